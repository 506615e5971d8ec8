/*
 * Lets the user pick people and create a chat group with them. On start, two requests run: the
 * friend list, which becomes the first section, and the user's existing groups, each added as a
 * further section of its members. group and datas are parallel lists, with section i's header in
 * one and its rows in the other. Confirming with at least one pick asks for a name, creates the
 * group, adds the picked uids, records the group locally and opens its chat. The spinner shows
 * during loading and during creation.
 */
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
import com.brivelio.dto.User;
import com.brivelio.msg.ChartActivity;
import com.library.activity.BasicActivity;
import com.google.gson.reflect.TypeToken;
import com.library.http.JsonUtil;
import com.norlalia.store.api.ApiContants;
import com.zenlelin.opp.im.tool.GroupManager;
import com.zenlelin.opp.im.tool.chart.Group;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CreateGroupActivity extends BasicActivity implements View.OnClickListener{

	@InjectView(R.id.back_btn)ImageView backBtn;
	@InjectView(com.mall.R.id.ok_btn)TextView newAdd;
	@InjectView(com.mall.R.id.list)ExpandableListView listview;
	@InjectView(R.id.loading)ProgressBar loading;
	
	private NewContactsAdapter adapter;
	/**
	 * Rows per section, index-matched with group; the adapter holds both lists, so they are
	 * changed in place.
	 */
	private List<List<ReleationUser>> datas;
	private List<GroupListDto> group;
	private PromptDialog dialog;
	/**
	 * Uid strings of the picked rows in tap order. A person checked both under friends and under a
	 * group is added twice, because each row is its own object.
	 */
	private List<String> selectUid;
	private final int CAPTURE = 2001;
	private int count;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_group);
		datas = new ArrayList<List<ReleationUser>>();
		group = new ArrayList<GroupListDto>();
		selectUid = new ArrayList<String>();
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
				// Returning false keeps the list's own expand and collapse on header taps.
				return false;
			}
		});
		listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
				ReleationUser d = datas.get(groupPosition).get(childPosition);
				if (!d.isCheck) {
					// The flag is read before it is flipped: an unchecked row adds its uid, and a
					// checked row removes the first equal uid.
					selectUid.add(d.user.getUid());
				} else {
					selectUid.remove(d.user.getUid());
				}
				datas.get(groupPosition).get(childPosition).isCheck = !datas.get(groupPosition).get(childPosition).isCheck;
				NewContactsAdapter.ViewHolder holder = (NewContactsAdapter.ViewHolder) v.getTag();
				holder.check.setChecked(datas.get(groupPosition).get(childPosition).isCheck);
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
				if(selectUid.size() <= 0){
					Toast.makeText(context, "请先选择群组好友", Toast.LENGTH_SHORT).show();
					return;
				}
				setGroupName();
				break;
		}
	}

	private void setGroupName() {
		// The prompt is built once and reused on later confirms.
		if (CheckUtil.isNull(dialog)) {
			dialog = new PromptDialog(context);
			dialog.setTitle("请设置群名称");
			dialog.setDialogType(2);
			dialog.setCallBack(new BaseDialog.CallBack() {

				@Override
				public void callBack(Object returnData) {
					// The typed name becomes the group name, and the description is the fixed text
					// passed here.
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
		Map<String, String> params = new HashMap<String, String>();
		params.put("name", groupName);
		params.put("desc", groupDesc);
		// The new group's id is needed before members can be added, so the member request is made
		// only from this response.
		addRequest(params, ApiContants.GROUP_CREATE, response -> addMember(JsonUtil.fromJson(response, GroupDetail.class)));
	}

	private void addMember(GroupDetail data) {
		String uids = "";
		// Joins the picked uids with commas into one uids parameter, in pick order.
		for (String uid : selectUid) {
			if (CheckUtil.isNull(uids)) {
				uids = uid;
			} else {
				uids += "," + uid;
			}
		}
		Map<String, String> params = new HashMap<String, String>();
		// The server id names the group for the member request, while openChat uses the hid as the
		// chat's groupId.
		params.put("groupId", String.valueOf(data.getId()));
		params.put("uids", uids);
		addRequest(params, ApiContants.GROUP_MEMBER_ADD, response -> openChat(JsonUtil.fromJson(response, GroupDetail.class)));
	}

	/**
	 * Keeps the new group for the chats list and opens its chat with the extras that the chats list
	 * puts.
	 */
	private void openChat(GroupDetail detail) {
		loading.setVisibility(View.GONE);
		GroupManager.getInstance(context).addGroup(new Group(detail.getId(), detail.getHid(), detail.getName(), "", detail.getType()));
		Bundle args = new Bundle();
		args.putString("groupId", detail.getHid());
		args.putLong("serverId", detail.getId());
		args.putString("groupName", detail.getName());
		args.putInt("chartType", 2);
		args.putInt("groupType", detail.getType());
		startActivity(args, ChartActivity.class);
		finish();
	}

	private void getContactList(boolean isReload) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "1");
		addRequest(params, ApiContants.FRIEND_LIST, response -> {
			List<ReleationUser> friends = JsonUtil.fromJson(response, new TypeToken<List<ReleationUser>>() {});
			// The friends come first, whether their answer arrives before the groups' or after.
			group.add(0, new GroupListDto("Friends", friends.size(), null));
			datas.add(0, friends);
			adapter.notifyDataSetChanged();
		});
	}

	private void getGroupData() {
		// Both lists are emptied before either request is sent, so the friends section inserted
		// later is not cleared away.
		group.clear();
		datas.clear();
		loading.setVisibility(View.VISIBLE);
		addRequest(new HashMap<String, String>(), ApiContants.GROUP_LIST, response ->
				loadUserData(JsonUtil.<List<GroupListDto>>fromJson(response, new TypeToken<List<GroupListDto>>() {})));
	}

	private void loadUserData(final List<GroupListDto> groupDatas) {
		// Each chat group of the user follows, its members as its rows.
		for (GroupListDto g : groupDatas) {
			List<ReleationUser> users = new ArrayList<ReleationUser>();
			// Each group's users must be non-null; members are wrapped in fresh, unchecked
			// relations that hold only the user.
			for (User u : g.users) {
				ReleationUser member = new ReleationUser();
				member.user = u;
				users.add(member);
			}
			group.add(g);
			datas.add(users);
		}
		loading.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}
}
