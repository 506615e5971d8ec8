/*
 * Lists the chat conversations held by EMChatManager, newest first, and opens ChartActivity when a
 * row is tapped. Each load in loadUsersWithRecentChat rebuilds the shared data list. It collects
 * one-to-one chats whose profile ChartManager lacks and group chats that GroupManager lacks.
 * updateUserData then fetches the missing users and, from that response or directly,
 * unpdateGroupData fetches the missing groups before the adapter is refreshed. The list reloads on
 * every onResume and whenever EventBus posts a non-null com.library.dto.User. A swipe menu deletes
 * a conversation from the chat store and from the list.
 */
package com.brivelio.contact;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.brivelio.dialog.AddPopDialog;
import com.brivelio.dto.GroupDetail;
import com.brivelio.group.CreateGroupActivity;
import com.brivelio.dto.ReleationUser;
import com.brivelio.msg.ChartActivity;
import com.brivelio.msg.adapter.ThreadAdapter;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.zenlelin.opp.im.dialog.PromptDialog;
import com.zenlelin.opp.im.tool.ChartManager;
import com.zenlelin.opp.im.tool.GroupManager;
import com.zenlelin.opp.im.tool.chart.Group;
import com.zenlelin.opp.im.tool.chart.User;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BaseFragment;
import com.library.http.JsonResult;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.swipe.SwipeMenu;
import com.library.widget.swipe.SwipeMenuCreator;
import com.library.widget.swipe.SwipeMenuItem;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.MainActivity;
import com.norlalia.store.api.ChatApi;
import com.norlalia.store.bean.HUserDto;
import com.norlalia.store.utils.ScreenUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人列表界面
 *
 */
public class ThreadContactsFragment extends BaseFragment {
    TextView title;
    SwipeMenuListView listview;
    ProgressBar loading;

    private ThreadAdapter adapter;
    /**
     * Conversation rows backing the adapter; the click and swipe handlers index into this list by
     * row position, so it must hold the rows the adapter shows.
     */
    private List<EMConversation> data;
    private boolean isCreate;
    /**
     * Comma-separated usernames of one-to-one chats whose profile is not cached; it is rebuilt on
     * each load and sent as appImIds in the user request.
     */
    private StringBuilder freshData;
    /**
     * Host activity, cast in onCreate; saveGroupData passes it as the context for GroupManager.
     */
    private MainActivity activity;
    private PromptDialog dialog;


    /**
     * 方法描述....<br>
     * 获取实例
     */
    public static ThreadContactsFragment getInstance() {
        // Returns a new fragment with no arguments; all state is built in the lifecycle methods.
        return new ThreadContactsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, or this cast throws ClassCastException.
        activity = (MainActivity) getActivity();
        // Registering here and unregistering in onDestroy keeps the event subscription for the
        // whole fragment lifetime, not only while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_thread_list, container, false);
        listview =(SwipeMenuListView) view.findViewById(com.mall.R.id.list);
        loading = (ProgressBar) view.findViewById(R.id.loading);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.main_layout);
        // A new list and adapter are made each time the view is created, so both are tied to the
        // current listview.
        data = new ArrayList<EMConversation>();
        adapter = new ThreadAdapter(context, data, listview);
        title = (TextView) view.findViewById(com.mall.R.id.title);
        final AddPopDialog addDialog = new AddPopDialog(context);
        // Only "chart_group" has a screen; the other entries do nothing.
        addDialog.setCallBack(model -> {
            if ("chart_group".equals(model.key)) startActivity(null, CreateGroupActivity.class);
        });
        // The add menu drops down anchored to the parent of the right-hand header button.
        view.findViewById(R.id.tv_right).setOnClickListener(v -> addDialog.showAsDropDown((View) v.getParent()));
        view.findViewById(R.id.contacts).setOnClickListener(v -> startActivity(null, NewContactsActivity.class));
        // initView uses listview, title and adapter, so it must run after they are assigned above.
        initView();
        return view;
    }

    /**
     * 方法描述....<br>
     * 初始化
     */
    private void initView(){
        if (!isCreate) {
            isCreate = true;
        }
        title.setText("Message Record");
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity().getApplication());
                // set item background
                deleteItem.setBackground(R.color.red_full);
                // set item width
                deleteItem.setWidth(ScreenUtil.dip2px(70.0F,
                        getActivity()));
                deleteItem.setTitle("Delete");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        listview.setMenuCreator(creator);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position, SwipeMenu menu,
                                        int index) {
                // The menu holds one item, so index 0 is the delete button; any other index is
                // ignored.
                switch (index) {
                    case 0: // delete
                        EMConversation signalUserBean = data
                                .get(position);
                        // The conversation is removed from the chat store and then from the list
                        // at the same position, so the stored conversation and its row go
                        // together.
                        EMChatManager.getInstance().deleteConversation(signalUserBean.getUserName(), false);
                        data.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                EMConversation conversation = data.get(position);
                conversation.getLastMessage();
                // Both lookups use the conversation's user name; only the one that matches isGroup
                // below is used.
                Group group= GroupManager.getInstance(context).getById(conversation.getUserName());
                User user= ChartManager.getInstance().getKey(conversation.getUserName());
                // A row whose group or user is not cached yet does nothing on tap; it becomes
                // usable once updateUserData or unpdateGroupData has loaded it.
                if(conversation.isGroup()){
                    if(group!=null){
                        // The unread count is cleared before the chat opens, so the redraw from
                        // the notify call below shows zero unread for this row.
                        conversation.resetUnreadMsgCount();
                        Intent intent=new Intent(context,ChartActivity.class);
                        Bundle args=new Bundle();
                        args.putString("groupId",group.groupId);
                        args.putLong("serverId",group.id);
                        args.putString("groupName",group.name);
                        // chartType 2 marks a group chat for ChartActivity and 1, below, marks a
                        // one-to-one chat.
                        args.putInt("chartType", 2);
                        args.putInt("groupType",group.type);
                        intent.putExtras(args);
                        adapter.notifyDataSetChanged();
                        context.startActivity(intent);
                    }
                }else{
                    if(user!=null){
                        conversation.resetUnreadMsgCount();
                        Intent intent=new Intent(context,ChartActivity.class);
                        Bundle args=new Bundle();
                        args.putLong("uid",user.getUid());
                        args.putString("username",user.getHid());
                        args.putString("nickname",user.getNickname());
                        args.putString("avatar",user.getAvatar());
                        args.putInt("chartType",1);
                        intent.putExtras(args);
                        adapter.notifyDataSetChanged();
                        context.startActivity(intent);
                    }
                }
            }
        });
        listview.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up messages and unread counts that changed while another
        // screen, such as ChartActivity, was in front.
        loadUsersWithRecentChat();
    }

    /**
     * 获取聊天记录
     */
    public void loadUsersWithRecentChat(){
        // data is cleared and refilled in place rather than replaced, because the adapter was
        // built around this list object.
        data.clear();
        freshData=new StringBuilder();
        Collection<EMConversation> convs =EMChatManager.getInstance().getAllConversations().values();
        String unLoadGroups="";
        // at counts the appended usernames so that a comma goes only between them: missing users a
        // and b give freshData "a,b".
        int at=0;
        for(EMConversation conversation:convs){
            // Only conversations with messages are checked for missing profiles, but all
            // conversations, empty ones included, are added to data below.
            if(conversation.getMsgCount()>0) {
                if(conversation.isGroup()){
                    Group group= GroupManager.getInstance(context).getById(conversation.getUserName());
                    if(group==null){
                        // Groups are joined the same way: missing groups g1 and g2 give "g1,g2".
                        if(CheckUtil.isNull(unLoadGroups)){
                            unLoadGroups=conversation.getUserName();
                        }else{
                            unLoadGroups=unLoadGroups+","+conversation.getUserName();
                        }
                    }
                }else {
                    User user= ChartManager.getInstance().getKey(conversation.getUserName());
                    if(user==null){
                        if(at!=0){
                            freshData.append(",");
                        }
                        at++;
                        freshData.append(conversation.getUserName());
                    }
                }
            }
        }
        data.addAll(convs);
        // 排序
        sortUserByLastChatTime(data);
        // Sorting happens before the network lookups, so the rows are ordered at once and names
        // fill in when the adapter is notified later.
        updateUserData(unLoadGroups);
    }

    /**
     * 获取未获取到的用户信息
     * @param unLoadGroups:未获取到的组信息
     */
    private void updateUserData(final String unLoadGroups){
        // Missing groups are requested from inside the user response, or at once when no user is
        // missing.
        if(!CheckUtil.isNull(freshData)){
            // The spinner shown here is hidden in the user response only when no groups are
            // pending; otherwise unpdateGroupData hides it on success or on error.
            loading.setVisibility(View.VISIBLE);
            Map<String,String> map=new HashMap<String, String>();
            map.put("doAction","getImUsers");
            map.put("appImIds",freshData.toString());
            // The form fields doAction=getImUsers and appImIds=freshData are posted through the
            // host's addRequest.
            context.addRequest(map, "http://app.store.example/app/account.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // A null parse result skips caching but still goes on to the group request or
                    // to the final refresh.
                    HUserDto result= JsonUtil.fromJson(response,new TypeToken<HUserDto>(){});
                    if(result!=null){
                        List<User> users=new ArrayList<User>();
                        for(HUserDto.UsersEntity hUser:result.users){
                            User user=new User();
                            user.setAvatar(hUser.imageUrl);
                            user.setHid(hUser.appImId);
                            user.setNickname(hUser.appImName);
                            // longValue unboxes userId, so each returned entry needs a non-null
                            // userId.
                            user.setUid(hUser.userId.longValue());
                            users.add(user);
                        }
                        // Caching the profiles in ChartManager lets the next getKey lookup for
                        // these names succeed, which makes the rows clickable.
                        ChartManager.getInstance().loadUserInfo(users);
                    }
                    if(!CheckUtil.isNull(unLoadGroups)) {
                        unpdateGroupData(unLoadGroups);
                    }else{
                        adapter.notifyDataSetChanged();
                        loading.setVisibility(View.GONE);
                    }
                }
            });
        }else if(!CheckUtil.isNull(unLoadGroups)){
            unpdateGroupData(unLoadGroups);
        }else{
            // Nothing is missing, so the sorted list is shown without any request.
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 获取之前服务器请求过来的信息
     * @param unLoadGroups 加载失败的群信息
     */
    private void unpdateGroupData(String unLoadGroups){
        // The comma-joined group names go to ChatApi, with this class's simple name as the request
        // tag.
        ChatApi.requestGroupData(unLoadGroups, getClass().getSimpleName(), new Response.Listener<JsonResult>() {
            @Override
            public void onResponse(JsonResult response) {
                List<GroupDetail> group= response.get(new TypeToken<List<GroupDetail>>() {});
                // Each returned group is cached in GroupManager before the refresh, so group rows
                // can then be opened.
                saveGroupData(group);
                loading.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                loading.setVisibility(View.GONE);
                // The error message is shown as a tip; the groups stay uncached and their rows
                // stay inert until the next load.
                showTip(volleyError.getMessage());
            }
        });
    }

    /**
     * 方法描述....<br>
     * 保存群组数据
     */
    private void saveGroupData(List<GroupDetail> data){
        // The parameter data hides the field of the same name, so this loop walks the server's
        // group list, not the conversations. Member avatar URLs are joined with commas: avatars u1
        // and u2 give "u1,u2".
        for(GroupDetail detial:data){
            String avatars="";
            for(ReleationUser user:detial.getMembers()){
                if(CheckUtil.isNull(avatars)){
                    avatars=user.avatarUrl;
                }else{
                    avatars=avatars+","+user.avatarUrl;
                }
            }
            Group group=new Group(detial.getId(),detial.getHid(),detial.getName(),avatars,detial.getType());
            GroupManager.getInstance(activity).addGroup(group);
        }
    }

    /**
     * 根据最后一条消息的时间排序
     */
    protected void sortUserByLastChatTime(List<EMConversation> usernames) {
        // Sorts newest first, because compare returns 1 when user2 is later. For times 100 and
        // 200, the conversation at 200 comes first. A conversation with no last message counts as
        // time 0.
        Collections.sort(usernames, new Comparator<EMConversation>() {
            @Override
            public int compare(final EMConversation user1, final EMConversation user2) {
                EMMessage user2LastMessage=user2.getLastMessage();
                EMMessage user1LastMessage=user1.getLastMessage();
                long user2Time = user2LastMessage == null ? 0 : user2LastMessage.getMsgTime();
                long user1Time = user1LastMessage == null ? 0 : user1LastMessage.getMsgTime();
                if (user2Time == user1Time) {
                    return 0;
                } else if (user2Time > user1Time) {
                    return 1;
                } else {
                    return -1;
                }
            }

        });
    }
    /**
     * 方法描述....<br>
     * 更新
     */
    public void refresh(){
        // A public alias for a full reload through loadUsersWithRecentChat.
        loadUsersWithRecentChat();
    }
    /**
     * EventBus calls this on the main thread because of its onEventMainThread name; a null user is
     * ignored.
     */
    public void onEventMainThread(com.library.dto.User user) {
        if (user != null) {
            refresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
