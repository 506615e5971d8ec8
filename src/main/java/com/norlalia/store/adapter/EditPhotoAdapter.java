/*
 * Pages through a list of ImageBeans in a ViewPager, using the PhotoView each bean already holds
 * as its page. instantiateItem first shows the default drawable, then loads the image from a
 * remote URL or from a local file. Remote images go through the Universal Image Loader singleton;
 * local files go through ClippingPicture.resizeBitmap at 320 by 320. Tapping a photo finishes the
 * hosting Activity. getItemPosition returns POSITION_NONE, so the pager rebuilds every page after
 * notifyDataSetChanged, and destroyItem removes the view that instantiateItem added.
 */
package com.norlalia.store.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zenlelin.opp.im.widget.photoview.PhotoView;
import com.zenlelin.opp.im.widget.photoview.PhotoViewAttacher;
import com.library.utils.ClippingPicture;
import com.library.utils.PatternUtils;
import com.norlalia.store.bean.ImageBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.util.List;

/**
 * 查看图片
 * 
 */
public class EditPhotoAdapter extends PagerAdapter {
	public static String TAG = EditPhotoAdapter.class.getSimpleName();
	private Context mContext;
	private int mDefaultPic;
	private List<ImageBean> imageBeans;

	public EditPhotoAdapter(Context context, List<ImageBean> beans,
			int defaultPicId) {
		this.mContext = context;
		this.imageBeans = beans;
		this.mDefaultPic = defaultPicId;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page view comes from the bean instead of being created here. It must therefore have
		// no parent when added below, or ViewGroup.addView throws IllegalStateException.
		PhotoView mPhotoView = imageBeans.get(position).getPhotoView();
		String imagePath = imageBeans.get(position).getImagePath();
		// The default picture stays visible while a remote image loads, and stays for good if a
		// local file is missing.
		mPhotoView.setImageResource(mDefaultPic);
		// A path counts as remote if checkURL accepts it or it starts with "http". Anything else
		// is treated as a local file path.
		if (PatternUtils.getInstance().checkURL(imagePath)
				|| imagePath.startsWith("http")) {
			Log.i(TAG, "网络图片" + imagePath);
			// displayImage needs an initialised loader, so a default configuration built from
			// mContext is used if none was set up earlier.
			if (!ImageLoader.getInstance().isInited()) {
				ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
						mContext).build();
				ImageLoader.getInstance().init(config);
			}
			ImageLoader.getInstance().displayImage(imagePath, mPhotoView);
		} else {
			Log.i(TAG, "本地图片" + imagePath);
			File mFile = new File(imagePath);
			if (mFile.exists()) {
				Bitmap mBitmap = ClippingPicture.resizeBitmap(imagePath, 320,
						320);
				mPhotoView.setImageBitmap(mBitmap);
			}
		}
		container.addView(mPhotoView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		mPhotoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

			@Override
			public void onViewTap(View view, float x, float y) {
				((Activity) mContext).finish();
			}
		});
		return mPhotoView;
	}

	@Override
	public int getCount() {
		Log.i("xuensheng", "imageBeans.size=" + (imageBeans != null ? imageBeans.size() : 0));
		// A null list gives zero pages instead of an exception.
		return imageBeans != null ? imageBeans.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
		Log.i("xuensheng", "销毁");
	}
	
	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE marks every page as changed, so the pager destroys and recreates pages on
		// each data change instead of keeping the old views.
		return POSITION_NONE;
	}
}
