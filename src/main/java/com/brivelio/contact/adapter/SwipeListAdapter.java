/*
 * Binds a list of ReleationUser records to swipeable contact rows and lets a fast-scroll index
 * jump between letters. The hasFocus flag picks which User of each relation is used: user or
 * userOfUid. Every row, header and index lookup reads that same side. newView builds a ViewHolder
 * once per inflated row and stores it in the row's tag, and holderView reads it back to fill the
 * name, avatar, tags, checkbox and letter header. Tapping a row's content opens ChartActivity for
 * that user. getSectionForPosition and getPositionForSection map between rows and first-letter
 * codes.
 */
package com.brivelio.contact.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.brivelio.dto.ReleationUser;
import com.brivelio.dto.User;
import com.brivelio.msg.ChartActivity;
import com.library.adapter.SBaseAdapter;
import com.library.dialog.DialogLoading;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.CircleImageView;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class SwipeListAdapter extends SBaseAdapter implements SectionIndexer {
	private SwipeMenuListView  mSwipeListView;
	private DialogLoading loading;
	/**
	 * When true, each row shows its checkbox, checked according to the row's isCheck flag; when
	 * false, the checkbox is hidden with GONE.
	 */
	private boolean visibleCheckBox;
	/**
	 * True reads ReleationUser.user and labels the button 取消关注; false reads userOfUid and labels
	 * it 关注.
	 */
	private boolean hasFocus;
    
	public SwipeListAdapter(Context context ,List<ReleationUser> datas ,boolean visibleCheckBox,SwipeMenuListView mSwipeListView,boolean hasFocus) {
		super(context, datas, R.layout.item_swipe_layout);
		this.mSwipeListView = mSwipeListView;
		// The stub, empty-URI, loading and failure states all use the same head drawable, and
		// loaded avatars are cached both in memory and on disk.
		options = new DisplayImageOptions.Builder().showStubImage(R.drawable.im_kupai_head)
				.showImageForEmptyUri(R.drawable.im_kupai_head)
				.showImageOnLoading(R.drawable.im_kupai_head)
				.showImageOnFail(R.drawable.im_kupai_head)
				.cacheInMemory(true) // 加载图片时会在内存中加载缓存true表示是
				.cacheOnDisc(true) // 加载图片时会在磁盘中加入缓存
				
				.build();
		this.visibleCheckBox = visibleCheckBox;
		loading = new DialogLoading(context);
		this.hasFocus = hasFocus;
	}
 
	@Override
	protected void newView(View itemview) {
		// Runs once per inflated row; the holder kept in the tag is what holderView reads back
		// each time the row is reused.
		ViewHolder holder = new ViewHolder();
		holder.name = (TextView) itemview.findViewById(R.id.applicant_name);
		holder.icon = (CircleImageView) itemview.findViewById(com.mall.R.id.icon);
		holder.title = (TextView)itemview.findViewById(R.id.catalog);
		holder.msgCount = (TextView)itemview.findViewById(R.id.msg_count);
		holder.check = (CheckBox) itemview.findViewById(R.id.whether_selected);
		holder.tab1 = (TextView)itemview.findViewById(R.id.tab1);
		holder.tab2 = (TextView)itemview.findViewById(R.id.tab2);
		holder.tab3 = (TextView)itemview.findViewById(R.id.tab3);
		holder.remove = (TextView)itemview.findViewById(R.id.remove);
		holder.layoutContent = (LinearLayout) itemview.findViewById(R.id.layout_content);
		itemview.setTag(holder);
	}
	   /**
	    * These are scratch values for the header check and are recomputed from the data on every
	    * bind, so rows can be bound in any order.
	    */
	   private String pre = "", cur = "";
	   private DisplayImageOptions options;
	@Override
	protected void holderView(final View itemview, Object itemObject,int position) {
		final ReleationUser releationUser = (ReleationUser)itemObject;
		ViewHolder holder = (ViewHolder) itemview.getTag();
		User user;
		// Rows are recycled, so the button text and the chosen user are set again on every bind.
		if (hasFocus) {
			holder.remove.setText("取消关注");
			user = releationUser.user;
		}else {
			holder.remove.setText("关注");
			user = releationUser.userOfUid;
		}

		user.getUid();
		holder.name.setText(user.getNickname());

		holder.icon.setVisibility(View.VISIBLE);
		ImageLoader.getInstance().displayImage(user.getAvatar(), holder.icon, options);

		holder.title.setVisibility(View.VISIBLE);
		setTab(holder,releationUser);
		if ( visibleCheckBox ) {
			holder.check.setVisibility(View.VISIBLE);
			// Both checked states are set explicitly, because a recycled checkbox keeps whatever
			// the previous row left in it.
			if ( releationUser.isCheck ) {
				holder.check.setChecked(true);
			}else {
				holder.check.setChecked(false);
			}
		}else {
			holder.check.setVisibility(View.GONE);
		}
		// 首字母与上一项不同时显示分组标题
		cur = letterAt(position);
		pre = position > 0 ? letterAt(position - 1) : "";
		if (!CheckUtil.checkEquels(pre, cur)) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(cur);
		}else {
			holder.title.setVisibility(View.GONE);
		}

		// The user is resolved again from hasFocus at click time. The bundle carries uid, username
		// from getHid, nickname, avatar and chartType 1.
		holder.layoutContent.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				User user;
				if (hasFocus) {
					user = releationUser.user;
				}else {
					user = releationUser.userOfUid;
				}
				Intent intent = new Intent(context, ChartActivity.class);
				Bundle bundle = new Bundle();
				bundle.putLong("uid", Long.valueOf(user.getUid()));
				bundle.putString("username", user.getHid());
				bundle.putString("nickname", user.getNickname());
				bundle.putString("avatar", user.getAvatar());
				bundle.putInt("chartType", 1);
				intent.putExtras(bundle);					
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Splits marks on commas and shows one tab per piece for one to three pieces; for example,
	 * "a,b" fills tab1 and tab2 and hides tab3. If CheckUtil.isNull reports the marks as empty,
	 * all three tabs are hidden.
	 */
	private void setTab(ViewHolder holder,ReleationUser rel) {

		if ( !CheckUtil.isNull(rel.marks) ) {
			String[] markArr = rel.marks.split(",");
			if ( markArr.length == 1 ) {
				setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.VISIBLE, View.GONE, View.GONE);
				holder.tab1.setText(markArr[0]);
			}

			if ( markArr.length == 2 ) {
			    setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.VISIBLE, View.VISIBLE, View.GONE);
			    holder.tab1.setText(markArr[0]);
			    holder.tab2.setText(markArr[1]);
			}

			if ( markArr.length == 3 ) {
			    setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.VISIBLE, View.VISIBLE, View.VISIBLE);
			    holder.tab1.setText(markArr[0]);
			    holder.tab2.setText(markArr[1]);
			    holder.tab3.setText(markArr[2]);
			}
		}else {
			setTabVisible(holder.tab1, holder.tab2, holder.tab3, View.GONE, View.GONE, View.GONE);
		}
	}

	/**
	 * Only the first character is kept and upper-cased, so "zhang" and "Zhao" share the header
	 * "Z"; a null or empty pinyin gives "#".
	 */
	private String letterAt(int position) {
		// Reads the same side of the relation as holderView, so each header matches the names
		// shown below it.
		ReleationUser rel = (ReleationUser) data.get(position);
		User u = hasFocus ? rel.user : rel.userOfUid;
		String s = u.getPingYing();
		return (s != null && s.length() > 0) ? s.substring(0, 1).toUpperCase() : "#";
	}

	private void setTabVisible(View tab11,View tab22,View tab33,int v1,int v2,int v3){
		tab11.setVisibility(v1);
		tab22.setVisibility(v2);
		tab33.setVisibility(v3);
	}

	/**
	 * Per-row cache of child views, created in newView and kept in the row view's tag.
	 */
	public  class ViewHolder {
		TextView name;//好友名称
		CircleImageView icon;//好友头像
		TextView title;//首字母内容
		public CheckBox check;//是否可以勾选
		TextView remove;
		TextView msgCount;
		LinearLayout layoutContent;
		TextView tab1,tab2,tab3;
	}

  	 
   	@Override
   	public int getSectionForPosition(int position) {
   		ReleationUser itemData = (ReleationUser)data.get(position);
		User user;
		if (hasFocus) {
			user = itemData.user;
		}else {
			user = itemData.userOfUid;
		}
   		// Returns the first character of getFirstSpell as its char code, so a spelling starting
   		// with z gives 122.
   		String sortStr = user.getFirstSpell();
   		return sortStr.charAt(0);
   	}
 
   	@Override
   	public int getPositionForSection(int section) {
   		// Scans rows in order and returns the first one whose getFirstSpell, upper-cased, starts
   		// with the character whose code is section. Rows with a null or empty spelling are
   		// skipped, and -1 means no match. For example, section 66 ('B') matches a row spelled bai.
   		for (int i = 0; i < getCount(); i++) {
   			ReleationUser itemData = (ReleationUser)data.get(i);
   			User user;
			if (hasFocus) {
				user = itemData.user;
			}else {
				user = itemData.userOfUid;
			}
   			String sortStr = user.getFirstSpell();
   			if (sortStr != null && sortStr.length() > 0) {
   	   			char firstChar = sortStr.toUpperCase().charAt(0);
   	   			if (firstChar == section) {   		
   	   				return i;
   	   			}
   			}		
   		}
   		return -1;
   	}
 
   	@Override
   	public Object[] getSections() {
   		return null;
   	}
 
   }
