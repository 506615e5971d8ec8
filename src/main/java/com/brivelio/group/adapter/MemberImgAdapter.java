/*
 * Shows member avatars from ReleationUser items. Status -1 marks an add tile, -2 a remove tile,
 * and any other status a real member. holderView first normalises items that carry a user object,
 * writing avatar, status and uid back into the item. It then picks the tile image and finally sets
 * the check mark from the delete flag.
 */
package com.brivelio.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brivelio.dto.ReleationUser;
import com.library.adapter.MBaseAdapter;
import com.library.tool.Preference;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.CircleImageView;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class MemberImgAdapter extends MBaseAdapter {

    private boolean delete;

    /**
     * Loading, empty-URI and failed avatars show default_avg.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_avg)
            .showImageForEmptyUri(R.drawable.default_avg).showImageOnLoading(R.drawable.default_avg)
            .showImageOnFail(R.drawable.default_avg)
            .cacheInMemory(true)
            .cacheOnDisc(true).build();

    public MemberImgAdapter(Context context, List<?> list) {
        super(context, list, R.layout.item_contact_image);

    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder();
        holder.circleImageView = (CircleImageView) convertView.findViewById(R.id.iv_head);
        holder.check = (ImageView) convertView.findViewById(R.id.check);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View view, Object itemObject) {
        ViewHolder holder = (ViewHolder) view.getTag();
        ReleationUser member = (ReleationUser) itemObject;
        // Items that carry a user are rewritten in place on every bind. For example, an item with
        // status -1 and a user becomes status 0, so it is drawn as that member rather than as the
        // add tile.
        if (!CheckUtil.isNull(member.user)) {
            member.avatarUrl = member.user.getAvatar();
            member.status = 0;
            member.uid = Long.valueOf(member.user.getUid());
        }
        // The two negative statuses show fixed drawables, with no download.
        if (member.status == -1) {
            holder.circleImageView.setImageResource(R.drawable.add_item_2);
        } else if (member.status == -2) {
            holder.circleImageView.setImageResource(R.drawable.remove_item_1);
        } else {
            ImageLoader.getInstance().displayImage(member.avatarUrl, holder.circleImageView, options);
        }
        // In delete mode, only real members other than the signed-in user ("userid" in
        // Preference) get the check mark.
        if (delete && member.status != -1 && member.status != -2) {
            if (String.valueOf(member.uid).equals(Preference.getInstance().getString("userid"))) {
                holder.check.setVisibility(View.GONE);
            } else {
                holder.check.setVisibility(View.VISIBLE);
            }
        } else {
            holder.check.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag and does not refresh the list itself; the new value applies when rows
     * are next bound.
     */
    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    class ViewHolder {

        ImageView check;

        CircleImageView circleImageView;
    }
}
