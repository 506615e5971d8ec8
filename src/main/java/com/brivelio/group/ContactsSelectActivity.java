/*
 * Shows the user's contacts as a checkable, letter-indexed list and returns the checked ones to
 * the caller. onCreate wires the side bar and row taps first, then reads the intent extras and
 * requests the contacts. Contacts whose hid matches a passed-in user are dropped, and the rest are
 * sorted by first spelling. Row taps keep each contact's isCheck flag and selectUid in step.
 */
package com.brivelio.group;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.brivelio.contact.adapter.ContactsAdapter;
import com.brivelio.dto.ReleationUser;
import com.zenlelin.opp.im.dialog.AlertDialog;
import com.zenlelin.opp.im.widget.slidebar.SideBar;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.norlalia.store.api.ApiContants;
import com.mall.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContactsSelectActivity extends BasicActivity {
	/**
	 * Relation type from the "type" extra, default 2; it is sent with the list request and to the
	 * adapter, and 3 makes sorting use userOfUid.
	 */
	private int type;
	private int from;
	private List<ReleationUser> datas;
	private ArrayList<ReleationUser> users;
	@InjectView(R.id.list)
	ListView contactsList;
	private ContactsAdapter adapter;
	@InjectView(com.norlalia.store.R.id.sidrbar)
	SideBar sideBar;
	@InjectView(com.norlalia.store.R.id.dialog)
	TextView dialog;
	private int CONTACTS = 0, UPDATE = 2;
	private AlertDialog alert;
	/**
	 * The checked contact objects in tap order; ReleationUser does not override equals, so removal
	 * matches the same object that was added.
	 */
	private List<ReleationUser> selectUid;

	@OnClick({ com.norlalia.store.R.id.back_btn, com.norlalia.store.R.id.title_complete })
	void onClicks(View v) {
		switch (v.getId()) {
		case com.norlalia.store.R.id.back_btn:
			finish();
			break;
		case com.norlalia.store.R.id.title_complete:
			// selectUid is created in initData, so this relies on onCreate having run first. A
			// selection goes back to the caller as "data" with result code 2.
			if (selectUid.size() <= 0) {
				showToast("请选择联系人");
			} else {
				setResult(2, new Intent().putExtra("data", new ArrayList<ReleationUser>(selectUid)));
				finish();
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(com.norlalia.store.R.layout.activity_contacts_select);
		initActivity();
		initData();
	}

	protected void initActivity() {

		sideBar.setTextView(dialog);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// A position of -1 is taken as no row for the touched letter, and the list then
				// stays where it is.
				int position = adapter.getPositionForSection(s.charAt(0));
				if (position != -1) {
					contactsList.setSelection(position);
				}
			}
		});
		contactsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes datas directly. The flag is read before it is flipped,
				// so checking adds the contact and unchecking removes it.
				ReleationUser d = datas.get(position);
				if (!d.isCheck) {
					selectUid.add(d);
				} else {
					selectUid.remove(d);
				}
				datas.get(position).isCheck = !datas.get(position).isCheck;
				ContactsAdapter.ViewHolder holder = (ContactsAdapter.ViewHolder) view.getTag();
				holder.check.setChecked(datas.get(position).isCheck);
			}
		});
	}

	protected void initData() {
		type = getIntent().getIntExtra("type", 2);
		from = getIntent().getIntExtra("from", CONTACTS);
		users = (ArrayList<ReleationUser>) getIntent().getSerializableExtra("users");
		// selectUid, datas and the adapter are created after initActivity has set the listeners
		// that use them; those listeners run only on later touches.
		selectUid = new ArrayList<ReleationUser>();
		datas = new ArrayList<ReleationUser>();
		adapter = new ContactsAdapter(context, datas, true, type);
		contactsList.setAdapter(adapter);

		getContactList();
	}

	/**
	 * The contacts, less the "users" already chosen (the members of the group being added to).
	 */
	private void getContactList() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", String.valueOf(type));
		addRequest(params, ApiContants.FRIEND_LIST, response -> {
			List<String> chosen = new ArrayList<String>();
			// Each passed-in user and each fetched contact must carry a nested user, since hids
			// are read through it; a null users list counts as empty.
			for (ReleationUser user : users == null ? new ArrayList<ReleationUser>() : users) {
				chosen.add(user.user.getHid());
			}
			// datas is the adapter's own list, so it is cleared and refilled in place rather than
			// replaced.
			datas.clear();
			for (ReleationUser contact : JsonUtil.<List<ReleationUser>>fromJson(response, new TypeToken<List<ReleationUser>>() {})) {
				if (!chosen.contains(contact.user.getHid())) {
					datas.add(contact);
				}
			}
			sortData(datas);
			adapter.notifyDataSetChanged();
		});
	}

	/**
	 * Sorts in place by first spelling. Entries whose spelling is null are placed after the
	 * others.
	 */
	public void sortData(List<ReleationUser> sortData) {
		Collections.sort(sortData, new Comparator<ReleationUser>() {

			@Override
			public int compare(ReleationUser lhs, ReleationUser rhs) {
				int result = 1;
				// Type 3 sorts on userOfUid and every other type on user; two present spellings
				// compare as strings, so "b" comes before "c".
				if (type == 3) {
					if (rhs.userOfUid.getFirstSpell() != null && lhs.userOfUid.getFirstSpell() != null) {
						result = lhs.userOfUid.getFirstSpell().compareTo(rhs.userOfUid.getFirstSpell());
					} else {
						result = compareNullSpells(lhs.userOfUid.getFirstSpell(), rhs.userOfUid.getFirstSpell());
					}
				} else {
					if (rhs.user.getFirstSpell() != null && lhs.user.getFirstSpell() != null) {
						result = lhs.user.getFirstSpell().compareTo(rhs.user.getFirstSpell());
					} else {
						result = compareNullSpells(lhs.user.getFirstSpell(), rhs.user.getFirstSpell());
					}
				}
				return result;
			}
		});
	}

	/**
	 * Puts a null spelling after a non-null one: null against "a" gives 1, "a" against null gives
	 * -1, and two nulls are equal.
	 */
	private static int compareNullSpells(String lhsSpell, String rhsSpell) {
		if (lhsSpell == null) {
			return rhsSpell == null ? 0 : 1;
		}
		return rhsSpell == null ? -1 : 0;
	}
}
