/*
 * Wraps the Universal Image Loader singleton. initialize must run once before any display call: it
 * creates the instance and configures the global loader with a disk cache under the app's own
 * cache directory. The display methods then hand URLs to that global loader with one shared option
 * set. That set caches on disk only and shows the same placeholder while loading, for empty URLs
 * and on failure.
 */
package com.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.ImageView;

import com.library.R;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

/**
 * ImageLoader包装类
 */
public class ImageLoaderUtil {
    /**
     * Null until initialize runs, so reaching the display methods through it any earlier throws
     * NullPointerException.
     */
    public static ImageLoaderUtil instance = null;
    /**
     * Shared by both display methods. It uses EXACTLY scaling, RGB_565 (two bytes per pixel) and
     * no memory caching, so each redisplay reads from disk or the network.
     */
    DisplayImageOptions whiteOption = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.defalut_icon)
            .showImageForEmptyUri(R.drawable.defalut_icon)
            .showImageOnLoading(R.drawable.defalut_icon).showImageOnFail(R.drawable.defalut_icon)
            .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565)
            .cacheInMemory(false).cacheOnDisc(true).build();

    public static void initialize(Context context) {
        // Repeat calls do nothing, so the loader configuration is applied only once.
        if (instance == null) {
            instance = new ImageLoaderUtil();

            File cacheDir = StorageUtils.getOwnCacheDirectory(context, "nanda/images");
            Log.e("cacheDir", cacheDir.getPath());
            // Decoded images are capped at 480x800 in memory. Three threads take tasks
            // last-in-first-out, so the newest request loads first. Disk files are named by the
            // MD5 of the URL.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .memoryCacheExtraOptions(480, 800)
                    .threadPoolSize(3)
                    .threadPriority(3)
                    .diskCacheSize(50 * 1024 * 1024).memoryCache(new WeakMemoryCache())
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO)
                    .diskCacheFileCount(100).diskCache(new UnlimitedDiscCache(cacheDir))
                    .writeDebugLogs() // Remove for release app
                    .build();

            ImageLoader.getInstance().init(config);
        }
    }

    /**
     * Returns a fresh option set that, unlike whiteOption, also caches in memory and downsamples
     * by powers of two (IN_SAMPLE_INT).
     */
    public static DisplayImageOptions loadOption() {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showStubImage(R.drawable.defalut_icon)
                .showImageForEmptyUri(R.drawable.defalut_icon)
                .showImageOnLoading(R.drawable.defalut_icon).showImageOnFail(R.drawable.defalut_icon)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .bitmapConfig(Bitmap.Config.RGB_565).cacheInMemory(true).cacheOnDisc(true).build();
        return options;
    }

    private ImageLoaderUtil() {
    }

    public void displayDefaultWhite(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, whiteOption);

    }

    /**
     * 展示地图
     * 
     * @param url
     * @param imageView
     */
    public void displayMap(String url, ImageView imageView) {
        ImageLoader.getInstance().displayImage(url, imageView, whiteOption);
    }

}
