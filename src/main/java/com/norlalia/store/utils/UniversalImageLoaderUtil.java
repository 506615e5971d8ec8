/*
 * Holds two option sets for Universal Image Loader. One is a plain set with a default icon that
 * caches on disk only, and the other is a rounded set that caches in memory and on disk.
 * initImageLoader also sets up the global ImageLoader and must run before either getter is used.
 */
package com.norlalia.store.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class UniversalImageLoaderUtil {
	
	private static DisplayImageOptions options;
	private static DisplayImageOptions defaultIcon;

	public static void initImageLoader(Context context) {
		// This set is rebuilt on every initImageLoader call, unlike the rounded options.
		defaultIcon = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.defalut_icon)          //设置图片下载期间显示的图片
		.showImageForEmptyUri(R.drawable.defalut_icon)  //设置图片Uri为空或是错误的时候显示的图片
		.showImageOnFail(R.drawable.defalut_icon)       //设置图片加载或解码过程中发生错误显示的图片       
		.imageScaleType(ImageScaleType.IN_SAMPLE_INT)  //设置图片按比例缩放
		.bitmapConfig(Bitmap.Config.RGB_565)        //设置图片的解码类型
		.cacheInMemory(false)                       //设置下载的图片是否缓存在内存中
		.cacheOnDisc(true)                         //设置下载的图片是否缓存在SD卡中
		.build();                                  //创建配置过得DisplayImageOption对象
		
		ImageLoaderConfiguration config = ImageLoaderConfiguration
				.createDefault(context);
		// Sets up the process-wide ImageLoader singleton with default settings; the option sets
		// here only take effect when passed to its display calls.
		ImageLoader.getInstance().init(config);
		// 圆角控件配置
		initOptions();
	}
	public static void initOptions() {
		
		// The null check means later calls keep the options that were built first.
		if (options == null) {
			options = new DisplayImageOptions.Builder()
					//设置图片下载期间显示的图片
					.showStubImage(R.drawable.defalut_icon)
					//设置图片Uri为空或是错误的时候显示的图片
					.showImageForEmptyUri(R.drawable.defalut_icon)
					//设置图片加载或解码过程中发生错误显示的图片
					.showImageOnFail(R.drawable.defalut_icon)
					//设置下载的图片是否缓存在内存中
					.cacheInMemory(true)
					//设置下载的图片是否缓存在SD卡中
					.cacheOnDisc(true)
					//设置成圆角图片
					.displayer(new RoundedBitmapDisplayer(360))
					//创建配置过得DisplayImageOption对象
					.build();
		}
	}

	public static DisplayImageOptions getInstance() {
		// Throws IllegalStateException until initOptions or initImageLoader has run.
		if (options == null) {
			throw new IllegalStateException(UniversalImageLoaderUtil.class
					.getSimpleName()
					+ " is not initialized, call getInstance(..) method first.");
		}
		return options;
	}
	public static DisplayImageOptions getDefaultIcon() {
		// Only initImageLoader sets defaultIcon, so calling initOptions alone leaves this getter
		// throwing.
		if (defaultIcon == null) {
			throw new IllegalStateException(UniversalImageLoaderUtil.class
					.getSimpleName()
					+ " is not initialized, call getInstance(..) method first.");
		}
		return defaultIcon;
	}

}
