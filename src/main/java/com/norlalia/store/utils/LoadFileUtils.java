/*
 * Starts an APK download behind a progress dialog. After checking for storage and network, it
 * wires a LoadFileCallBack to the dialog's handler, begins the transfer and lets the dialog's
 * cancel action stop it.
 */
package com.norlalia.store.utils;

import android.content.Context;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.norlalia.store.dialog.LoadingFileDialog;

public class LoadFileUtils {

	private Context context;
	private HttpUtils mHttpUtils;
	private LoadingFileDialog dialog;
	private LoadFileCallBack loadFileCallBack;
	private LoadFileHandler mhandler;
	private HttpHandler handler;

	/**
	 * 下载文件
	 * 
	 * @param context
	 */
	private LoadFileUtils(Context context) {
		this.context = context;
		mHttpUtils = new HttpUtils();
		dialog = new LoadingFileDialog(context);
		mhandler = new LoadFileHandler(dialog);
	}

	private static LoadFileUtils loadFileUtils;

	public static LoadFileUtils getInstance(Context context) {
		// Each call builds a new instance and replaces the static field, so every caller gets its
		// own dialog and handler rather than a shared one.
		loadFileUtils = new LoadFileUtils(context);
		return loadFileUtils;
	}

	public void loadFile(String httpUrl, String filePath, String versionInfo,
			String fileSize) {
		if (!SDCardUtils.isSDCardEnable()) {
			Toast.makeText(context, "Memory card is not available",
					Toast.LENGTH_LONG).show();
		} else if (!NetUtils.isConnected(context)) {
			Toast.makeText(context, "The current network is not available",
					Toast.LENGTH_LONG).show();
		} else {
			loadFileCallBack = new LoadFileCallBack(context, mhandler, fileSize);
			dialog.setVersionInfo(versionInfo);
			dialog.show();
			// The returned HttpHandler is kept so the cancel callback below can stop this
			// transfer.
			handler = mHttpUtils
					.download(httpUrl, filePath, false, true, loadFileCallBack);
			dialog.setiCallBack(new LoadingFileDialog.ICallBack() {

				/*
				 * 取消下载文件
				 */
				@Override
				public void onCancel() {
					handler.cancel();
					dialog.dismiss();
				}
			});
		}
	}
}
