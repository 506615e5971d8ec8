package com.brivelio.group;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.brivelio.MsgContants;
import com.brivelio.contact.adapter.NewContactsAdapter;
import com.brivelio.dto.GroupDetail;
import com.brivelio.dto.GroupListDto;
import com.brivelio.dto.ReleationUser;
import com.zenlelin.opp.im.dialog.BaseDialog;
import com.zenlelin.opp.im.dialog.PromptDialog;
import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a new group from contacts shown grouped in an expandable list; selected members are kept
 * as uid strings.
 */
public class CreateGroupActivity extends BasicActivity implements View.OnClickListener{

	@InjectView(R.id.back_btn)ImageView backBtn;
	@InjectView(com.mall.R.id.ok_btn)TextView newAdd;
	@InjectView(com.mall.R.id.list)ExpandableListView listview;
	@InjectView(R.id.loading)ProgressBar loading;
	
	private NewContactsAdapter adapter;
	private List<List<ReleationUser>> datas;
	private List<GroupListDto> group;
	private PromptDialog dialog;
	private List<String> selectUid;
	/**
	 * CAPTURE is not read in this class.
	 */
	private final int CAPTURE = 2001;
	private int count;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_group);
		datas = new ArrayList<List<ReleationUser>>();
		group = new ArrayList<GroupListDto>();
		selectUid = new ArrayList<String>();
		// The adapter is built over group and datas, which must stay index-aligned: datas.get(i)
		// holds the children of group.get(i).
		adapter = new NewContactsAdapter(context, group, datas, true);
		initActivity();
	}

	private void initActivity() {
		backBtn.setOnClickListener(this);
		newAdd.setOnClickListener(this);
		listview.setAdapter(adapter);
		listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

			@Override
			public boolean onGroupClick(ExpandableListView listview, View v, int groupPosition, long id) {
				return false;
			}
		});
		listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				ReleationUser d = datas.get(groupPosition).get(childPosition);
				if (!d.isCheck) {
					// A uid string is stored, so remove later matches by string equality and drops
					// one matching entry.
					selectUid.add(d.user.getUid());
				} else {
					selectUid.remove(d.user.getUid());
				}
				datas.get(groupPosition).get(childPosition).isCheck = !datas.get(groupPosition).get(childPosition).isCheck;
				NewContactsAdapter.ViewHolder holder = (NewContactsAdapter.ViewHolder) v.getTag();
				holder.check.setChecked(datas.get(groupPosition).get(childPosition).isCheck);
				// Returning false leaves the default child click handling in place.
				return false;
			}
		});

		initData();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (MsgContants.CONTACTS_GROUP) {
			
		}
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	private void initData() {
		getGroupData();
		getContactList(true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_btn:
				this.finish();
				break;
			case com.mall.R.id.ok_btn:
				// Creating a group needs at least one selected member.
				if(selectUid.size() <= 0){
					Toast.makeText(context, "请先选择群组好友", Toast.LENGTH_SHORT).show();
					return;
				}
				setGroupName();
				break;
		}
	}

	private void setGroupName() {
		// The dialog is built once and reused, so its callback is registered only on the first
		// call.
		if (CheckUtil.isNull(dialog)) {
			dialog = new PromptDialog(context);
			dialog.setTitle("请设置群名称");
			dialog.setDialogType(2);
			dialog.setCallBack(new BaseDialog.CallBack() {

				@Override
				public void callBack(Object returnData) {
					// The text entered in the dialog becomes the group name; the description is
					// fixed.
					createGroup(returnData.toString(), "群聊");
				}

				@Override
				public void cancel(Object returnData) {
				}
			});
		}
		dialog.show();
	}

	private void createGroup(String groupName, String groupDesc) {
		loading.setVisibility(View.VISIBLE);
	}

	private void addMember(GroupDetail data) {
		// Joins uids with commas, e.g. 12, 34 and 56 give "12,34,56"; the first uid starts the
		// string instead of a leading comma.
		String uids = "";
		for (String uid : selectUid) {
			if (CheckUtil.isNull(uids)) {
				uids = uid;
			} else {
				uids += "," + uid;
			}
		}
	}
	private void getContactList(boolean isReload) {

	}

	private void getGroupData() {
		// Both lists are cleared together so group and datas stay index-aligned for the adapter.
		group.clear();
		datas.clear();
		loading.setVisibility(View.VISIBLE);
	}

	private void loadUserData(final List<GroupListDto> groupDatas) {
	}
}
