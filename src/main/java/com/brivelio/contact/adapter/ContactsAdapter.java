/*
 * Binds ReleationUser rows for a contact list with a letter header, an optional check box and up
 * to three mark tabs, and serves SectionIndexer lookups. When type is 3, both binding and indexing
 * read each row's userOfUid; any other type reads user. holderView compares the row's letter with
 * the letter of the row above to decide whether to show a header, so the list must be sorted by
 * that letter for each letter to appear once.
 */
package com.brivelio.contact.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brivelio.dto.ReleationUser;
import com.brivelio.dto.User;
import com.library.adapter.SBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.CircleImageView;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 联系人适配器
 *
 */
public class ContactsAdapter extends SBaseAdapter implements SectionIndexer {
    private boolean visibleCheckBox;
    /**
     * Selects which User of a row is shown: 3 uses userOfUid and any other value uses user.
     */
    private int type;

    /**
     * These hold the section letter of the row above and of the bound row. A header shows only
     * when the letter differs from the row above.
     */
    private String pre="";
    private String cur="";

    /**
     * Every placeholder state (stub, empty URI, loading and failure) uses the same head image;
     * images are cached in memory and on disk.
     */
    private DisplayImageOptions options;

    /**
     * @param context
     * @param data
     * @param visibleCheckBox
     * @param type 1 聊天列表 2 创建群l广播组 3 通讯录
     */
    public ContactsAdapter(Context context, List<ReleationUser> data,boolean visibleCheckBox, int type) {
        super(context, data, R.layout.item_contacts_info);
        this.visibleCheckBox = visibleCheckBox;
        this.type = type;
        options = new DisplayImageOptions.Builder().showStubImage(R.drawable.im_kupai_head).showImageForEmptyUri(R.drawable.im_kupai_head).showImageOnLoading(R.drawable.im_kupai_head).showImageOnFail(R.drawable.im_kupai_head).cacheInMemory(true).cacheOnDisc(true).build();
    }

    @Override
    protected void newView(View itemview) {
        ViewHolder holder = new ViewHolder();
        holder.name = (TextView) itemview.findViewById(R.id.applicant_name);
        holder.icon = (CircleImageView) itemview.findViewById(com.mall.R.id.icon);
        holder.title = (TextView) itemview.findViewById(R.id.catalog);
        holder.msgCount = (TextView) itemview.findViewById(R.id.msg_count);
        holder.check = (CheckBox) itemview.findViewById(R.id.whether_selected);
        holder.tab1 = (TextView) itemview.findViewById(R.id.tab1);
        holder.tab2 = (TextView) itemview.findViewById(R.id.tab2);
        holder.tab3 = (TextView) itemview.findViewById(R.id.tab3);
        itemview.setTag(holder);
    }

    @Override
    protected void holderView(View itemview, Object itemObject, int position) {
        ReleationUser item = (ReleationUser) itemObject;
        User itemData=null;
        if(type==3){
            itemData=item.userOfUid;
        }else{
            itemData=item.user;
        }
        String destHid=item.destHid;
        ViewHolder holder = (ViewHolder) itemview.getTag();
        holder.name.setText(itemData.getNickname());
        holder.icon.setVisibility(View.VISIBLE);
        ImageLoader.getInstance().displayImage(itemData.getAvatar(), holder.icon, options);
        holder.title.setVisibility(View.VISIBLE);
        setTab(holder,item);
        if (visibleCheckBox) {
            holder.check.setVisibility(View.VISIBLE);
            if(item.isCheck){
                holder.check.setChecked(true);
            }else{
                holder.check.setChecked(false);
            }
        } else {
            holder.check.setVisibility(View.GONE);
        }
        // Headers come from getPingYing. For example, if the row above has "li" and this row has
        // "liu", both give "L" and the header is hidden; a following row with "wang" gives "W" and
        // shows one. At position 0, pre is empty, which never equals a letter or "#", so the first
        // row always has a header.
        cur=sectionLetter(itemData);
        if(position>0){
            // The row above is read from data on every bind, because views can be bound in any
            // order while scrolling.
            ReleationUser preItem=(ReleationUser) data.get(position-1);
            pre=sectionLetter(type==3?preItem.userOfUid:preItem.user);
        }else{
            pre="";
        }
        if(!CheckUtil.checkEquels(pre,cur)){
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(cur);
        }else{
            holder.title.setVisibility(View.GONE);
        }
    }

    /**
     * Only changes the flag; rows already drawn keep their check box state until they are bound
     * again.
     */
    public void setCheckBoxVisible(boolean isVisible) {
        this.visibleCheckBox = isVisible;
    }

    /**
     * Returns the uppercased first character of the pinyin, or "#" when it is null or empty, so
     * the result is never an empty string.
     */
    private String sectionLetter(User user) {
        String s=user.getPingYing();
        return (s!=null&&s.length()>0)?s.substring(0,1).toUpperCase():"#";
    }

    /**
     * 方法描述....<br>
     * 设置标签
     *
     * @param holder
     * @param item
     */
    private void setTab(ViewHolder holder, ReleationUser item) {
        if (!CheckUtil.isNull(item.marks)) {
            // String.split drops trailing empty parts, so "VIP," fills one tab, while "VIP,New"
            // fills tab1 and tab2 and hides tab3.
            String[] mark = item.marks.split(",");
            if (mark.length == 1) {
                setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.VISIBLE, View.GONE, View.GONE);
                holder.tab1.setText(mark[0]);
            }
            if (mark.length == 2) {
                setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.VISIBLE, View.VISIBLE, View.GONE);
                holder.tab1.setText(mark[0]);
                holder.tab2.setText(mark[1]);
            }
            if (mark.length == 3) {
                setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.VISIBLE, View.VISIBLE, View.VISIBLE);
                holder.tab1.setText(mark[0]);
                holder.tab2.setText(mark[1]);
                holder.tab3.setText(mark[2]);
            }
        } else {
            // Marks that CheckUtil.isNull reports as empty hide all three tabs.
            setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.GONE, View.GONE, View.GONE);
        }
    }

    /**
     * 方法描述....<br>
     * 设置标签是否可见
     *
     * @param view1
     * @param view2
     * @param view3
     * @param visible1
     * @param visible2
     * @param visible3
     */
    private void setTabVisible(View view1, View view2, View view3, int visible1, int visible2, int visible3) {
        view1.setVisibility(visible1);
        view2.setVisibility(visible2);
        view3.setVisibility(visible3);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Uses getFirstSpell, not the getPingYing used for headers, and returns the code of its
        // first character unchanged, so 'w' gives 119, not 87.
        ReleationUser itemData = (ReleationUser) data.get(position);
        User itemUser=null;
        if(type==3){
            itemUser=itemData.userOfUid;
        }else{
            itemUser=itemData.user;
        }
        return itemUser.getFirstSpell().charAt(0);
    }

    @Override
    public int getPositionForSection(int section) {
        // Linear scan for the first row whose getFirstSpell, after uppercasing, starts with
        // section; rows with a null or empty spell are skipped, and -1 means no match. For
        // example, section 'W' (87) matches the first row spelled "wang".
        for (int i = 0; i < getCount(); i++) {
            ReleationUser itemData = (ReleationUser) data.get(i);
            User itemUser=null;
            if(type==3){
                itemUser=itemData.userOfUid;
            }else{
                itemUser=itemData.user;
            }
            String sortStr = itemUser.getFirstSpell();
            if(sortStr!=null && sortStr.length() > 0){
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }

        return -1;
    }

    public class ViewHolder{
        TextView name;
        TextView msgCount;
        TextView title;
        CircleImageView icon;
        TextView tab1;
        TextView tab2;
        TextView tab3;
        public CheckBox check;
    }
}
