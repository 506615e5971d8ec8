/*
 * Shows a list of GroupListDto rows, each with the group's name and count plus a composite avatar
 * built from up to four member pictures. newView builds a ViewHolder and stores it in the view's
 * tag, and holderView reads it back. holderView writes the title and picks one of four avatar
 * layouts by the size of users. It then loads the images through the ImageLoader singleton with
 * the shared options.
 */
package com.brivelio.group.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.brivelio.dto.GroupListDto;
import com.library.adapter.MBaseAdapter;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GroupAdapter extends MBaseAdapter {

    /**
     * While loading, for an empty URI and on failure, every image in this adapter shows the app
     * icon. Results are cached in memory and on disc.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showStubImage(R.mipmap.app_icon)
            .showImageForEmptyUri(R.mipmap.app_icon)
            .showImageOnFail(R.mipmap.app_icon)
            .cacheInMemory(true)
            .cacheOnDisc(true).build();

    /**
     * Rows are inflated from item_contacts_group, which must contain every id that ViewHolder
     * injects.
     */
    public GroupAdapter(Context context, List<?> list) {
        super(context, list, R.layout.item_contacts_group);

    }

    @Override
    protected void newView(View convertView) {
        ViewHolder viewHolder = new ViewHolder(convertView);
        convertView.setTag(viewHolder);
    }

    @Override
    protected void holderView(View view, Object itemObject) {
        ViewHolder holder = (ViewHolder) view.getTag();
        GroupListDto model = (GroupListDto) itemObject;
        // For a group named Sales with count 12, the title reads Sales(12). The count comes from
        // the DTO, not from the size of users.
        holder.name.setText(model.name + "(" + model.count + ")");
        // When CheckUtil.isNull judges users to be null, the avatar views are left as they were.
        if (!CheckUtil.isNull(model.users)) {
            // An empty member list still uses the single-picture layout, filled with the app icon
            // instead of a download.
            if (model.users.size() == 0) {
                setHeadTypeVisible(holder, holder.headOne);
                holder.oneImageOne.setImageResource(R.mipmap.app_icon);
            } else if (model.users.size() == 1) {
                setHeadTypeVisible(holder, holder.headOne);
                ImageLoader.getInstance().displayImage(model.users.get(0).getAvatar(), holder.oneImageOne, options);
            } else if (model.users.size() == 2) {
                // Each branch matches one exact size. For two users, user 0 goes to twoImageOne
                // and user 1 to twoImageTwo, and the three- and four-user branches follow the same
                // pattern.
                setHeadTypeVisible(holder, holder.headTwo);
                ImageLoader.getInstance().displayImage(model.users.get(0).getAvatar(), holder.twoImageOne, options);
                ImageLoader.getInstance().displayImage(model.users.get(1).getAvatar(), holder.twoImageTwo, options);
            } else if (model.users.size() == 3) {
                setHeadTypeVisible(holder, holder.headThree);
                ImageLoader.getInstance().displayImage(model.users.get(0).getAvatar(), holder.threeImageOne, options);
                ImageLoader.getInstance().displayImage(model.users.get(1).getAvatar(), holder.threeImageTwo, options);
                ImageLoader.getInstance().displayImage(model.users.get(2).getAvatar(), holder.threeImageThree, options);
            } else if (model.users.size() == 4) {
                setHeadTypeVisible(holder, holder.headFour);
                ImageLoader.getInstance().displayImage(model.users.get(0).getAvatar(), holder.fourImageOne, options);
                ImageLoader.getInstance().displayImage(model.users.get(1).getAvatar(), holder.fourImageTwo, options);
                ImageLoader.getInstance().displayImage(model.users.get(2).getAvatar(), holder.fourImageThree, options);
                ImageLoader.getInstance().displayImage(model.users.get(3).getAvatar(), holder.fourImageFour, options);
            }
        }
    }

    /**
     * Hides all four avatar layouts, then shows only the given one. Hiding all of them first
     * matters because row views are reused. A row that last showed a four-picture group and is now
     * bound to a two-picture group would otherwise show both layouts.
     */
    private void setHeadTypeVisible(ViewHolder holder, View view) {
        holder.headOne.setVisibility(View.GONE);
        holder.headTwo.setVisibility(View.GONE);
        holder.headThree.setVisibility(View.GONE);
        holder.headFour.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    class ViewHolder {

        @InjectView(R.id.name)
        TextView name;

        @InjectView(R.id.head_one)
        LinearLayout headOne;
        @InjectView(R.id.one_image_one)
        ImageView oneImageOne;

        @InjectView(R.id.head_two)
        LinearLayout headTwo;
        @InjectView(R.id.two_image_one)
        ImageView twoImageOne;
        @InjectView(R.id.two_image_two)
        ImageView twoImageTwo;

        @InjectView(R.id.head_three)
        LinearLayout headThree;
        @InjectView(R.id.three_image_one)
        ImageView threeImageOne;
        @InjectView(R.id.three_image_two)
        ImageView threeImageTwo;
        @InjectView(R.id.three_image_three)
        ImageView threeImageThree;

        @InjectView(R.id.head_four)
        LinearLayout headFour;
        @InjectView(R.id.four_image_one)
        ImageView fourImageOne;
        @InjectView(R.id.four_image_two)
        ImageView fourImageTwo;
        @InjectView(R.id.four_image_three)
        ImageView fourImageThree;
        @InjectView(R.id.four_image_four)
        ImageView fourImageFour;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
