/*
 * Shows advert images as ViewPager pages and opens a target screen when one is tapped.
 * instantiateItem builds a centre-cropped ImageView for each AdvertBean and makes sure the
 * Universal Image Loader singleton is initialised. It then adds the view and loads the bean's
 * media URL through ImageLoaderUtil. A tap reads the bean's redirect type and starts a product,
 * web page or supplier activity through the BasicActivity host. Because getItemPosition returns
 * POSITION_NONE, the pager rebuilds every page after a data change.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.activity.BasicActivity;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.SupplierDetailActivity;
import com.norlalia.store.activity.WebViewActivity;
import com.norlalia.store.bean.AdvertBean;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

/**
 * 广告图
 * 
 */
public class HomeAdvertAdapter extends PagerAdapter {
	public static String TAG = HomeAdvertAdapter.class.getSimpleName();
	private Context mContext;
	private BasicActivity activity;
	private List<AdvertBean> data;

	public HomeAdvertAdapter(Context context, List<AdvertBean> data) {
		this.mContext = context;
		// The context must be a BasicActivity, because its startActivity(Bundle, Class) is what
		// the click handler uses.
		activity = (BasicActivity) context;
		this.data = data;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		Log.e("xuensheng", data.get(position).toString());
		ImageView imageView = new ImageView(container.getContext());
		imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
					mContext).build();
			ImageLoader.getInstance().init(config);
		}
		// The position is stored on the view and read back on click, so the listener fetches the
		// bean from data at tap time.
		imageView.setTag(position);
		imageView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AdvertBean bean = data.get((Integer) v.getTag());
				// parseInt throws NumberFormatException if the redirect type is null or not a
				// number. For example, "2" opens WebViewActivity with the bean's redirect URL
				// under the key "url".
				int type = Integer.parseInt(bean.getRedirectType());
				switch (type) {
				case 1:// 内容详情
					Bundle bundle = new Bundle();
					bundle.putString("productId", bean.getObjectId());
					activity.startActivity(bundle, MallIntroduceActivity.class);
					break;
				case 2:// H5界面
					Bundle bundles = new Bundle();
					bundles.putString("url", bean.getRedirectUrl());
					activity.startActivity(bundles, WebViewActivity.class);
					break;
				case 3:// 供应商
					Bundle mBundle = new Bundle();
					mBundle.putString("storeId", bean.getObjectId());
					activity.startActivity(mBundle,
							SupplierDetailActivity.class);
					break;
				// Any other type, such as 0 or 4, makes the tap do nothing.
				default:
					break;
				}
			}
		});

		container.addView(imageView, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		ImageLoaderUtil.instance.displayDefaultWhite(data.get(position).getMediaUrl(),
				imageView);
		return imageView;
	}

	@Override
	public int getCount() {
		// A null list gives zero pages.
		return data != null ? data.size() : 0;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((ImageView) object);
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}
}
