/*
 * Lists contacts sorted by first spell, with a letter side bar that jumps to the first row for a
 * letter. The intent supplies type and title. When it also carries a "userData" list, such as a
 * group's members from NewContactsActivity, that list is shown; otherwise the friend list of that
 * type is requested. Type 3 rows sort by userOfUid and others by user, and the adapter receives
 * false for type 3. initData must run before initActivity because the side bar listener reads the
 * adapter that initData creates.
 */
package com.brivelio.contact;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.brivelio.contact.adapter.SwipeListAdapter;
import com.brivelio.dto.ReleationUser;
import com.zenlelin.opp.im.dialog.AlertDialog;
import com.zenlelin.opp.im.widget.slidebar.SideBar;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.norlalia.store.api.ApiContants;
import com.library.dialog.DialogLoading;
import com.library.utils.CheckUtil;
import com.library.widget.swipe.SwipeMenuListView;
import com.mall.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsActivity extends BasicActivity {

	@InjectView(R.id.list)
	SwipeMenuListView contactsList;
	@InjectView(com.norlalia.store.R.id.sidrbar)
	SideBar sideBar;
	@InjectView(com.norlalia.store.R.id.dialog)
	TextView dialog;
	@InjectView(com.norlalia.store.R.id.title_str)
	TextView titleStr;
	@InjectView(R.id.title)
	RelativeLayout titleView;
	@InjectView(R.id.content)
	LinearLayout contentView;

	private AlertDialog alert;
	private List<ReleationUser> datas;

	private SwipeListAdapter adapter;
	private boolean OPEN_ANIM = false;
	private DialogLoading dialogLoading;
	private String title;
	/**
	 * From the intent: sent to the server as the friend list type and deciding which user field
	 * the rows sort on.
	 */
	private int type;
	
	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(com.norlalia.store.R.layout.fragments_new_contacts);

		initData();
		initActivity();

	}

	@OnClick({ com.norlalia.store.R.id.chat_search, com.norlalia.store.R.id.back_btn })
	public void onClick(View v) {
		switch (v.getId()) {
		case com.norlalia.store.R.id.chat_search:
			OPEN_ANIM = true;
			break;
		case com.norlalia.store.R.id.back_btn:
			finish();
			break;
		}
	}

	protected void initActivity() {
		// The side bar shows the touched letter in this text view.
		sideBar.setTextView(dialog);
		titleStr.setText(title);

		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// -1 means no row starts with that letter, so the list stays where it is.
				if (position != -1) {
					contactsList.setSelection(position);
				}
			}
		});
	}

	protected void initData() {
		Bundle data = getIntent().getExtras();
		type = data.getInt("type");
		title = data.getString("title");
		dialogLoading = new DialogLoading(context);

		datas = new ArrayList<ReleationUser>();
		// The last argument is false only for type 3.
		adapter = new SwipeListAdapter(context, datas, false, contactsList,
				type!=3?true:false);

		// 设置adapter
		contactsList.setAdapter(adapter);
		getContactList();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs on every resume, including the one right after onCreate, so the list is loaded
		// again each time the screen returns.
		getContactList();
	}

	/**
	 * 数据排序
	 */
	public void sortData(final List<ReleationUser> sortData) {
		Collections.sort(sortData, new Comparator<ReleationUser>() {
			@Override
			public int compare(ReleationUser lhs, ReleationUser rhs) {
				// Puts names with a non-letter first spell after letter names and sorts letters by
				// string order. Names that both start with non-letters compare as equal and keep
				// their order.
				if(type==3){
					// Example: if isLetter rejects lhs "#" and accepts rhs "b", this returns 1 and
					// "#" goes after "b"; "a" against "b" reaches the last branch and gives a
					// negative value.
					if (!CheckUtil.isLetter(lhs.userOfUid.getFirstSpell())) {
						return CheckUtil.isLetter(rhs.userOfUid.getFirstSpell()) ? 1 : 0;
					} else if (CheckUtil.isLetter(lhs.userOfUid
							.getFirstSpell())
							&& !CheckUtil.isLetter(rhs
									.userOfUid
									.getFirstSpell())) {
						return -1;
					} else {
						return lhs.userOfUid.getFirstSpell()
								.compareTo(rhs.userOfUid.getFirstSpell());
					}
				}else{
					if (!CheckUtil.isLetter(lhs.user.getFirstSpell())) {
						return CheckUtil.isLetter(rhs.user.getFirstSpell()) ? 1 : 0;
					} else if (CheckUtil.isLetter(lhs.user.getFirstSpell())
							&& !CheckUtil.isLetter(rhs
									.user.getFirstSpell())) {
						return -1;
					} else {
						return lhs.user.getFirstSpell()
								.compareTo(rhs.user.getFirstSpell());
					}
				}
				
			}
		});
	}

	private void getContactList() {
		// A group's long press hands on its members; they are shown instead of the friend list.
		List<ReleationUser> members = (List<ReleationUser>) getIntent().getSerializableExtra("userData");
		// Shown without a request; showContacts copies these rows into datas before sorting, so
		// the intent's list keeps its own order.
		if (members != null) {
			showContacts(members);
			return;
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", String.valueOf(type));
		// The request carries the intent's type, and the response is parsed as a list of
		// ReleationUser.
		addRequest(params, ApiContants.FRIEND_LIST, response ->
				showContacts(JsonUtil.<List<ReleationUser>>fromJson(response, new TypeToken<List<ReleationUser>>() {})));
	}

	private void showContacts(List<ReleationUser> contacts) {
		// Refills the same list the adapter was built on, so one notifyDataSetChanged refreshes
		// the view; assigning a new list to datas would leave the adapter on the old one.
		datas.clear();
		datas.addAll(contacts);
		sortData(datas);
		adapter.notifyDataSetChanged();
	}

}
