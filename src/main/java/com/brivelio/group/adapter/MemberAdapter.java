/*
 * Lists group members as rows with an avatar and a name. Each list item is a String id used as a
 * key into the GroupUser map set through setMaps. holderView looks the id up in that map, shows
 * the user's name, loads the avatar and hides the check mark on every row.
 */
package com.brivelio.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlelin.opp.im.tool.chart.GroupUser;
import com.library.adapter.MBaseAdapter;
import com.library.widget.refreshlayout.CircleImageView;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;
import java.util.Map;

public class MemberAdapter extends MBaseAdapter {

    /**
     * Uses the same ids as keys that the list holds. Until setMaps is called the map is null, and
     * rows are bound without a name or picture.
     */
    private Map<String, GroupUser> maps;

    /**
     * A missing, loading or failed avatar shows icon_chart_avatar.
     */
    private DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.icon_chart_avatar)
            .showImageForEmptyUri(R.drawable.icon_chart_avatar)
            .showImageOnLoading(R.drawable.icon_chart_avatar)
            .showImageOnFail(R.drawable.icon_chart_avatar)
            .cacheInMemory(true)
            .cacheOnDisc(true).build();

    public MemberAdapter(Context context, List<?> list) {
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
        if (maps != null) {
            GroupUser user = maps.get(hid);
            holder.name.setText(user.name);
            ImageLoader.getInstance().displayImage(user.avatar, holder.photo, avatarOptions);
        }
        // Member rows never show the check mark here. It is hidden on every bind, so a reused view
        // cannot carry the mark over.
        holder.check.setVisibility(View.GONE);
    }

    public void setMaps(Map<String, GroupUser> maps) {
        this.maps = maps;
    }

    class ViewHolder {

        ImageView check;

        TextView name;

        CircleImageView photo;
    }
}
