/*
 * Shows group members for editing, with two extra tiles keyed "addMembers" and "removeMembers"
 * alongside member ids that map to GroupUser entries. holderView fills real members from the map,
 * then sets the check mark from the delete flag. Last, it overrides either action tile with its
 * own icon and hides that tile's check mark and name. These overrides must come after the
 * check-mark step, since in delete mode that step would otherwise show the mark on the action
 * tiles.
 */
package com.brivelio.group.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlelin.opp.im.tool.ChartManager;
import com.zenlelin.opp.im.tool.chart.GroupUser;
import com.library.adapter.MBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.CircleImageView;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class MemberEditAdapter extends MBaseAdapter {

    private Map<String, GroupUser> maps;

    /**
     * While true, every member except the signed-in user shows a check mark. It is changed through
     * setDelete.
     */
    private boolean delete = false;

    private DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.icon_chart_avatar)
            .showImageForEmptyUri(R.drawable.icon_chart_avatar)
            .showImageOnLoading(R.drawable.icon_chart_avatar)
            .showImageOnFail(R.drawable.icon_chart_avatar)
            .cacheInMemory(true)
            .cacheOnDisc(true).build();

    public MemberEditAdapter(Context context, List<?> list) {
        super(context, list, R.layout.item_member_layout);

    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.photo = (CircleImageView) convertView.findViewById(R.id.photo);
        holder.check = (ImageView) convertView.findViewById(R.id.check);
        holder.name = (TextView) convertView.findViewById(R.id.name);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View view, Object itemObject) {
        ViewHolder holder = (ViewHolder) view.getTag();
        String hid = (String) itemObject;
        // The action keys are skipped here because they have no entry in the map.
        if (maps != null && !CheckUtil.checkEquels(hid, "addMembers") && !CheckUtil.checkEquels(hid, "removeMembers")) {
            // Made visible again because action tiles set the name to INVISIBLE, and their row
            // views can be reused for members.
            holder.name.setVisibility(View.VISIBLE);
            GroupUser user = maps.get(hid);
            holder.name.setText(user.name);
            ImageLoader.getInstance().displayImage(user.avatar, holder.photo, avatarOptions);
        }
        // The signed-in user is found by comparing ChartManager's userName with the row's id, so
        // that user's own row never gets the mark.
        if (delete && !CheckUtil.checkEquels(ChartManager.getInstance().userName, hid)) {
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.check.setVisibility(View.GONE);
        }

        if (CheckUtil.checkEquels(hid, "addMembers")) {
            // Decoded from resources on every bind of this tile, rather than loaded through
            // ImageLoader.
            holder.photo.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_member_add));
            holder.check.setVisibility(View.GONE);
            holder.name.setVisibility(View.INVISIBLE);
        }
        if (CheckUtil.checkEquels(hid, "removeMembers")) {
            holder.photo.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_member_delete));
            holder.check.setVisibility(View.GONE);
            holder.name.setVisibility(View.INVISIBLE);
        }
    }

    public void setMaps(Map<String, GroupUser> maps) {
        this.maps = maps;
    }

    /**
     * Only stores the flag; rows pick it up the next time they are bound.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    class ViewHolder {

        ImageView check;

        TextView name;

        CircleImageView photo;
    }
}
