/*
 * Binds each EMConversation in the list to an item_thread row through SBaseAdapter. newView stores
 * a ViewHolder as the row's tag once per inflated row, and holderView then resolves a title and
 * avatar from the group or user cache and shows the last message and its time. Every row shares
 * one DisplayImageOptions built in the constructor.
 */
package com.brivelio.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.library.adapter.SBaseAdapter;
import com.library.widget.refreshlayout.CircleImageView;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;
import com.norlalia.store.utils.IMTimeUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zenlelin.opp.im.tool.ChartManager;
import com.zenlelin.opp.im.tool.GroupManager;
import com.zenlelin.opp.im.tool.chart.Group;
import com.zenlelin.opp.im.tool.chart.User;

import java.util.Date;
import java.util.List;

/**
 * Rows of the recent conversations: name and avatar of the user or group, the last message and
 * its time. A conversation whose user or group is not cached yet shows its chat name.
 */
public class ThreadAdapter extends SBaseAdapter {
    private SwipeMenuListView listView;
    private DisplayImageOptions options;

    public ThreadAdapter(Context context, List<EMConversation> data, SwipeMenuListView listView) {
        super(context, data, R.layout.item_thread);
        this.listView = listView;
        // Every stub, empty, loading and failure case shows the same default head, so a
        // conversation whose avatar stays null still gets a placeholder; loaded images are cached
        // in memory and on disk.
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.im_kupai_head).showImageForEmptyUri(R.drawable.im_kupai_head).showImageOnLoading(R.drawable.im_kupai_head).showImageOnFail(R.drawable.im_kupai_head).cacheInMemory(true).cacheOnDisc(true).build();
    }

    @Override
    protected void newView(View itemview) {
        ViewHolder holder = new ViewHolder();
        holder.icon = (CircleImageView) itemview.findViewById(R.id.iv_head);
        holder.name = (TextView) itemview.findViewById(R.id.tv_name);
        holder.content = (TextView) itemview.findViewById(R.id.tv_content);
        holder.time = (TextView) itemview.findViewById(R.id.tv_time);
        itemview.setTag(holder);
    }

    @Override
    protected void holderView(View itemview, Object itemObject, int position) {
        EMConversation conversation = (EMConversation) itemObject;
        ViewHolder holder = (ViewHolder) itemview.getTag();
        // The conversation's user name is the lookup key for both caches, and it stays the title
        // when the lookup finds nothing.
        String name = conversation.getUserName();
        // Stays null unless the cache has the group or user, and the options then show the default
        // head.
        String avatar = null;
        if (conversation.isGroup()) {
            Group group = GroupManager.getInstance(context).getById(name);
            if (group != null) {
                name = group.name;
                // The group avatar holds the members' avatars joined with commas; the first is shown.
                avatar = group.avatar == null ? null : group.avatar.split(",")[0];
            }
        } else {
            User user = ChartManager.getInstance().getKey(name);
            if (user != null) {
                name = user.getNickname();
                avatar = user.getAvatar();
            }
        }
        holder.name.setText(name);
        // Called for every row, even with a null avatar, so a recycled row never keeps the
        // previous conversation's image.
        ImageLoader.getInstance().displayImage(avatar, holder.icon, options);
        EMMessage last = conversation.getLastMessage();
        // A conversation without messages clears both texts, so a recycled row does not show the
        // previous conversation's last message or time.
        if (last != null) {
            holder.content.setText(last.getBody().getMessage());
            holder.time.setText(IMTimeUtil.getTimestampString(new Date(last.getMsgTime())));
        } else {
            holder.content.setText("");
            holder.time.setText("");
        }
    }

    /**
     * Kept as the row's tag by newView, so holderView reads the views without findViewById on
     * recycled rows.
     */
    class ViewHolder {
        CircleImageView icon;
        TextView name;
        TextView content;
        TextView time;
    }
}
