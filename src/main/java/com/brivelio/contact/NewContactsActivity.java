/*
 * Shows contacts as an expandable list: a "Friends" group first, then each chat group with its
 * members as rows. initData clears both lists and sends two requests. The group response appends
 * groups, and the friend response inserts friends at index 0, keeping group and datas aligned so
 * group i owns datas[i]. A child tap opens a chat with that user; a group long press or the "new"
 * button opens ContactsActivity with the group's members or the type 3 followers. A sticky
 * EventBus map with "updata" true reloads everything.
 */
package com.brivelio.contact;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.brivelio.MsgContants;
import com.brivelio.contact.adapter.NewContactsAdapter;
import com.brivelio.dto.GroupListDto;
import com.brivelio.dto.ReleationUser;
import com.brivelio.dto.User;
import com.brivelio.msg.ChartActivity;
import com.library.activity.BasicActivity;
import com.google.gson.reflect.TypeToken;
import com.library.http.JsonUtil;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewContactsActivity extends BasicActivity implements View.OnClickListener{
	
	private NewContactsAdapter adapter;

	@InjectView(R.id.back_btn)
	ImageView backBtn;
	@InjectView(com.mall.R.id.list)
	ExpandableListView listview;
	@InjectView(R.id.loading)
	ProgressBar loading;
	@InjectView(R.id.new_add)
	TextView newAdd;
	
	/**
	 * One row list per entry of group at the same index; both lists are filled in place and the
	 * adapter is told through notifyDataSetChanged.
	 */
	private List<List<ReleationUser>> datas;
	private List<GroupListDto> group;
	private int count;
	private final int CAPTURE=2001;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_contacts_expand);
		datas=new ArrayList<List<ReleationUser>>();
		group=new ArrayList<GroupListDto>();
		adapter = new NewContactsAdapter(context, group, datas,false);
		// Registered sticky, so a map posted before creation is delivered right away; this needs
		// the loading view that setContentView has already created, and the lists above.
		EventBus.getDefault().registerSticky(this);

    	MsgContants.updateContacts=true;
		initActivity();

	}
	
	private void initActivity() {
		
		backBtn.setOnClickListener(this);
		newAdd.setOnClickListener(this);
		listview.setAdapter(adapter);
		listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning false keeps the default expand and collapse on a group tap.
				return false;
			}
		});
		listview.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				openChatActivity(groupPosition,childPosition);
				// Returning false leaves the list's own child click handling in place after the
				// chat opens.
				return false;
			}
			
		});
		listview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					int position, long id) {
				boolean flag=false;
				int type = ExpandableListView.getPackedPositionType(id);
				// Long presses on a child or a group both return true, so no plain click follows.
				// A group's long press opens its contacts under the group's name.
				if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {//子节点
					flag=true;
					
				} else if (type == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {//组节点
					flag=true;
					int groupPosition = ExpandableListView.getPackedPositionGroup(id);
					Bundle data=new Bundle();
					GroupListDto gl=group.get(groupPosition);
					// The group's rows travel as "userData", which ContactsActivity shows instead
					// of requesting a list; type 1 there makes it sort by user.
					ArrayList<ReleationUser> users=(ArrayList<ReleationUser>) datas.get(groupPosition);
					data.putInt("type", 1);
					data.putSerializable("groupData", gl);
					data.putSerializable("userData", users);
					data.putString("title", gl.name);
					startActivity(data, ContactsActivity.class);

				}
				return flag;
			
			}
		});
		initData();
	}
	
	private void openChatActivity(int group,int position){
		// Rows are read through user, which loadUserData sets for group members.
		User u=datas.get(group).get(position).user;
		Intent intent=new Intent(context, ChartActivity.class);
		Bundle mBundle = new Bundle();
		// The uid is converted to a long for the chat screen; every chat opened here passes
		// chartType 1.
		mBundle.putLong("uid", Long.valueOf(u.getUid()));
		mBundle.putString("username", u.getHid());
		mBundle.putString("nickname", u.getNickname());
		mBundle.putString("avatar", u.getAvatar());
		mBundle.putInt("chartType", 1);
		intent.putExtras(mBundle);
		startActivity(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	private void initData() {

		// getGroupData runs first because it clears both lists before either request is sent, so
		// the friends insert cannot be wiped by it.
		getGroupData();
        getContactList(true);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.new_add:
			Bundle followers = new Bundle();
			// Type 3 makes ContactsActivity request that list type and sort its rows by userOfUid.
			followers.putInt("type", 3);
			followers.putString("title", getString(R.string.im_new_followers));
			startActivity(followers, ContactsActivity.class);
			break;
		}
		
	}
	
	private void getContactList(boolean init) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "1");
		addRequest(params, ApiContants.FRIEND_LIST, response -> {
			List<ReleationUser> friends = JsonUtil.fromJson(response, new TypeToken<List<ReleationUser>>() {});
			// Sorting reads user.getFirstSpell, so each friend parsed here must have user set.
			sortData(friends);
			// The friends come first, whether their answer arrives before the groups' or after.
			group.add(0, new GroupListDto("Friends", friends.size(), null));
			datas.add(0, friends);
			adapter.notifyDataSetChanged();
		});
	}
	
	/**
	 * Runs on the main thread for any posted Map<String,Boolean>, including a sticky one delivered
	 * at registration; true under "updata" reloads both lists.
	 */
	public void onEventMainThread(Map<String,Boolean> notice){
		if(notice.get("updata"))
			initData();
	}
	private void getGroupData(){
		group.clear();
		datas.clear();
		// Shown until the groups arrive; loadUserData hides it, and the friends response does not
		// touch it.
		loading.setVisibility(View.VISIBLE);
		addRequest(new HashMap<String, String>(), ApiContants.GROUP_LIST, response ->
				loadUserData(JsonUtil.<List<GroupListDto>>fromJson(response, new TypeToken<List<GroupListDto>>() {})));
	}
	private void loadUserData(List<GroupListDto>group){
		// Each chat group of the user follows, its members as its rows.
		for (GroupListDto g : group) {
			List<ReleationUser> users = new ArrayList<ReleationUser>();
			for (User u : g.users) {
				// Each member is wrapped in a new ReleationUser with only user set, matching what
				// openChatActivity and sortData read.
				ReleationUser member = new ReleationUser();
				member.user = u;
				users.add(member);
			}
			this.group.add(g);
			datas.add(users);
		}
		loading.setVisibility(View.GONE);
		adapter.notifyDataSetChanged();
	}
	
	/**
	 * 数据排序
	 */
	public void sortData(final List<ReleationUser> sortData) {
		Collections.sort(sortData, new Comparator<ReleationUser>() {
			@Override
			public int compare(ReleationUser lhs, ReleationUser rhs) {
				// A null spell sorts after any non-null spell; two null spells compare equal.
				if(rhs.user.getFirstSpell()==null||lhs.user.getFirstSpell()==null){
					// One side is null here, so == is true only when both are; example: spells
					// "b", null, "a" sort to "a", "b", null.
					if(rhs.user.getFirstSpell()==lhs.user.getFirstSpell()) return 0;
					return lhs.user.getFirstSpell()==null ? 1 : -1;
				}else{
					return lhs.user.getFirstSpell().compareTo(rhs.user.getFirstSpell());
				}
			}
			
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with registerSticky in onCreate, so the bus stops delivering events to this
		// destroyed screen.
		EventBus.getDefault().unregister(this);
	}
	
}
