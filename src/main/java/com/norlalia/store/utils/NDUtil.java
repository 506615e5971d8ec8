/*
 * Helpers that look up the screen width and rewrite image URLs.
 */
package com.norlalia.store.utils;

import android.app.Activity;
import android.view.Display;

public class NDUtil {

	@SuppressWarnings("deprecation")
	public static int getWindowWidth(Activity context) {
		Display mDisplay = context.getWindowManager().getDefaultDisplay();
		int width = mDisplay.getWidth();
		mDisplay.getHeight();		
		return width;
	}
	
	/**
	 * 格式化URL地址
	 * @param imgUrl
	 * @return
	 */
	public static String formatImgUrl(String imgUrl) {
		// Encodes spaces as %20, then swaps a localhost prefix for the store server's upload path.
		// A null imgUrl throws NullPointerException.
		return imgUrl.replaceAll(" ", "%20").replace("http://localhost:8080/","http://www.store-host.example/StoreAdmin/appUpload/");
	}
	
}
