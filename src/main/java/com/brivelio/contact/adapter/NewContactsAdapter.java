/*
 * Adapts an expandable contact list whose group rows are GroupListDto headers and whose children
 * are ReleationUser contacts. Both kinds inflate item_user_group, so newGroup reuses the holder
 * from newChild. Each bind shows one of the layout's two sections, group or child, and hides the
 * other.
 */
package com.brivelio.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivelio.dto.GroupListDto;
import com.brivelio.dto.ReleationUser;
import com.library.adapter.MExpandAdapter;
import com.library.widget.refreshlayout.CircleImageView;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class NewContactsAdapter extends MExpandAdapter<ReleationUser> {
    private boolean visibleCheckBox;
    /**
     * Every placeholder state uses default_avg; images are cached in memory and on disk.
     */
    private DisplayImageOptions options;

    public NewContactsAdapter(Context context, List<GroupListDto> groupData,
                              List<List<ReleationUser>> childData, boolean visibleCheckBox) {
        super(context, groupData, childData, R.layout.item_user_group, R.layout.item_user_group);
        this.visibleCheckBox = visibleCheckBox;
        this.options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_avg).showImageForEmptyUri(R.drawable.default_avg).showImageOnLoading(R.drawable.default_avg).showImageOnFail(R.drawable.default_avg).cacheInMemory(true).cacheOnDisc(true).build();
    }

    @Override
    protected void newGroup(View view) {
        // Group and child rows share one layout, so one holder type serves both.
        newChild(view);
    }

    @Override
    protected void newChild(View view) {
        ViewHolder holder=new ViewHolder();
        holder.icon = (CircleImageView) view.findViewById(com.mall.R.id.icon);
        holder.name = (TextView) view.findViewById(R.id.name);
        holder.countView = (TextView) view.findViewById(R.id.count_bg);
        holder.expand= (ImageView) view.findViewById(R.id.groupIcon);
        holder.groupName= (TextView) view.findViewById(R.id.groupto);
        holder.check=(CheckBox) view.findViewById(R.id.whether_selected);
        holder.group= (LinearLayout) view.findViewById(R.id.group);
        holder.child= (LinearLayout) view.findViewById(R.id.child);
        view.setTag(holder);
    }

    @Override
    protected void holderGroup(View view, Object user, boolean expand, int groupPosition) {
        ViewHolder holder=(ViewHolder) view.getTag();
        GroupListDto dto= (GroupListDto) user;
        // The header shows the name followed by the count, as in "Friends(5)"; the count comes
        // from the dto, not from the size of the child list.
        holder.groupName.setText(dto.name+"("+dto.count+")");
        holder.group.setVisibility(View.VISIBLE);
        // Views are recycled between groups and children, so every bind sets the visibility of
        // both sections.
        holder.child.setVisibility(View.GONE);
    }

    @Override
    protected void holderChild(View view, ReleationUser itemObject) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (visibleCheckBox) {
            holder.check.setVisibility(View.VISIBLE);
            // The check box is set from isCheck on every bind, because a recycled view keeps the
            // previous row's state.
            if(itemObject.isCheck){
                holder.check.setChecked(true);
            }else{
                holder.check.setChecked(false);
            }
        } else {
            holder.check.setVisibility(View.GONE);
        }
        holder.group.setVisibility(View.GONE);
        holder.child.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the count badge's space in the layout while hiding it.
        holder.countView.setVisibility(View.INVISIBLE);
        if(itemObject!=null) {
            // Children always show the user field of ReleationUser, never userOfUid.
            holder.name.setText(itemObject.user.getNickname());
            ImageLoader.getInstance().displayImage(itemObject.user.getAvatar(), holder.icon, options);
        }
    }

    public class ViewHolder{
        TextView name;
        TextView countView;
        CircleImageView icon;
        public CheckBox check;
        public LinearLayout group;
        LinearLayout child;
        TextView groupName;
        ImageView expand;
    }
}
