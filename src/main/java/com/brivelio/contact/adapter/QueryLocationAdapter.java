/*
 * Binds User rows for an address-book list and serves SectionIndexer lookups by pinyin. Rows whose
 * username is "item_new_friends" or "item_groups" are left unbound by holderView. Every other row
 * shows its nickname, avatar and a letter header.
 */
package com.brivelio.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.zenlelin.opp.im.tool.chart.User;
import com.library.adapter.SBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.CircleImageView;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 通讯录信息适配器
 *
 */
public class QueryLocationAdapter extends SBaseAdapter implements SectionIndexer {
    private DisplayImageOptions options;
    public QueryLocationAdapter(Context context, List<User> data) {
        super(context, data, R.layout.item_location_contact);
        // Every placeholder state uses default_avg; images are cached in memory and on disk.
        this.options = new DisplayImageOptions.Builder().showStubImage(R.drawable.default_avg).showImageForEmptyUri(R.drawable.default_avg).showImageOnLoading(R.drawable.default_avg).showImageOnFail(R.drawable.default_avg).cacheInMemory(true).cacheOnDisc(true).build();
    }

    @Override
    protected void newView(View itemview) {
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) itemview.findViewById(R.id.applicant_name);
        holder.icon = (CircleImageView) itemview.findViewById(com.mall.R.id.icon);
        holder.shake = (TextView) itemview.findViewById(R.id.shake);
        holder.teacherMark = (TextView) itemview.findViewById(R.id.teacher_mark);
        holder.title = (TextView) itemview.findViewById(R.id.catalog);
        itemview.setTag(holder);
    }

    @Override
    protected void holderView(View itemview, Object itemObject, int position) {
        User itemData = (User) itemObject;
        String username = itemData.getUsername();
        ViewHolder holder = (ViewHolder) itemview.getTag();
        // The two marker usernames are matched first, and their views are left untouched.
        if("item_new_friends".equals(username)){

        }else if("item_groups".equals(username)){

        }else {
            holder.name.setText(itemData.getNick());
            holder.icon.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(itemData.getAvatar(), holder.icon, options);

            holder.title.setVisibility(View.VISIBLE);
            // pre is a fresh empty string on every bind and cur is never empty, so every ordinary
            // row shows its letter header. For example, pinyin "zhang" shows "Z" and a null pinyin
            // shows "#".
            String pre = "";
            String cur = itemData.getPingYing();
            if (cur != null && cur.length() > 0) {
                cur = cur.substring(0, 1).toUpperCase();
            } else {
                cur = "#";
            }
            if (!CheckUtil.checkEquels(pre, cur)) {
                holder.title.setVisibility(View.VISIBLE);
                holder.title.setText(cur);
            } else {
                holder.title.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        User itemData = (User) data.get(position);
        // Returns the code of the first pinyin character without uppercasing it, or '#' when the
        // pinyin is null or empty.
        String pinyin = itemData.getPingYing();
        if (pinyin == null || pinyin.length() == 0) {
            return '#';
        }
        return pinyin.charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose uppercased pinyin starts with section; rows with a
        // null or empty pinyin are skipped, and -1 means none matched. For example, section 'Z'
        // (90) matches the first row with "zhang".
        for (int i = 0; i < getCount(); i++) {
            User itemData = (User) data.get(i);
            String sortStr = itemData.getPingYing();
            if(sortStr!=null && sortStr.length() > 0){
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }

        return -1;
    }

    class ViewHolder {
        TextView name;
        TextView teacherMark;
        TextView title;
        TextView shake;
        CircleImageView icon;
    }
}
