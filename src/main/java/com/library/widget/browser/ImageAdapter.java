/*
 * Grid adapter for picking up to nine images from one folder. The selection is a static list of
 * full paths (folder + "/" + file name) shared by every instance and read by the static getters.
 * It persists until clearPatch empties it. convert resets each recycled cell, loads its image,
 * wires a tap toggle, then redraws the checked state from that list.
 */
package com.library.widget.browser;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.library.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends CommonAdapter<String> {

	/**
	 * Static and overwritten by each constructor, so the newest adapter's folder applies to every
	 * instance.
	 */
	private static String mDirPath;
	private static String uri;
	// 用户选择的图片，存储为图片的完整路径
	public static List<String> mSelectedImage = new ArrayList<String>();
	private static Context context;

	public ImageAdapter(Context context, List<String> mDatas, int itemLayoutId, String dirPath) {
		super(context, mDatas, itemLayoutId);
		ImageAdapter.mDirPath = dirPath;
		ImageAdapter.context = context;
	}

	public static void clearPatch() {
		ImageAdapter.mSelectedImage.clear();
	}

	/**
	 * 获取Uri
	 */
	public static String getSingleSelectedPic() {
		// Returns the path only when exactly one image is chosen; any other count yields the
		// marker "MUSTONE".
		if (mSelectedImage.size() == 1) {
			if (mSelectedImage != null) {
				uri = mSelectedImage.get(0);
			}
			return uri;
		}
		return "MUSTONE";
	}

	/**
	 * 获取选择的图片信息
	 */
	public static List<String> getSelectedPic() {
		// Returns the live list itself, or null when nothing is chosen.
		return mSelectedImage.size() > 0 ? mSelectedImage : null;

	}

	@Override
	public void convert(final com.library.widget.browser.ViewHolder helper, final String item) {
		// 设置no_pic
		helper.setImageResource(R.id.id_item_image, R.drawable.pictures_no);
		// 设置no_selected
		helper.setImageResource(R.id.id_item_select, R.drawable.ati_check_normal);
		// 设置图片
		helper.setImageByUrl(R.id.id_item_image, mDirPath + "/" + item);
		final ImageView mImageView = (ImageView) helper.getView(R.id.id_item_image);
		final ImageView mSelect = (ImageView) helper.getView(R.id.id_item_select);

		// Clears dimming left on a recycled view; the check at the end reapplies it for selected
		// items.
		mImageView.setColorFilter(null);
		// 设置ImageView的点击事件
		mImageView.setOnClickListener(new View.OnClickListener() {
			// 选择，则将图片变暗，反之则反之
			@Override
			public void onClick(View v) {
				// 已经选择过该图片
				if (mSelectedImage.contains(mDirPath + "/" + item)) {
					mSelectedImage.remove(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.ati_check_normal);
					mImageView.setColorFilter(null);
				} else if (mSelectedImage.size() == 9) {
					// With nine already chosen, a tap on an unchosen image only shows a toast.
					Toast.makeText(context, "超出选择上限", Toast.LENGTH_SHORT).show();
				} else {
					// 未选择该图片
					mSelectedImage.add(mDirPath + "/" + item);
					mSelect.setImageResource(R.drawable.ati_check_press);
					mImageView.setColorFilter(Color.parseColor("#77000000"));
				}

			}
		});

		/**
		 * 已经选择过的图片，显示出选择过的效果
		 */
		if (mSelectedImage.contains(mDirPath + "/" + item)) {
			mSelect.setImageResource(R.drawable.ati_check_press);
			mImageView.setColorFilter(Color.parseColor("#77000000"));
		}

	}
}
