/*
 * Reports the progress of an APK download to a Handler as message codes: 0 for start, 1 for
 * progress with a percentage in arg1, and 2 for success. When the file arrives, it opens the
 * package installer only if the archive has this app's package name and the same signing
 * certificates. Failure and cancel only log.
 */
package com.norlalia.store.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.Arrays;

public class LoadFileCallBack extends RequestCallBack<File>{
	private Context context;
	private Handler handler;
	/**
	 * Expected total size in bytes, used as the divisor for the progress percentage.
	 */
	private long fileSize = 1;
	public LoadFileCallBack(Context context,Handler handler,String fileSize) {
		this.context = context;
		this.handler = handler;
		// Long.valueOf throws NumberFormatException if the size string is null or not a number.
		this.fileSize = Long.valueOf(fileSize);
	}
	
	/*
	 * 开始
	 */
	public void onStart() {
		Message msg = Message.obtain();
		msg.what = 0;
		handler.sendMessage(msg);
	}
	/*
	 * 正在加载中
	 */
	public void onLoading(long total, long current, boolean isUploading) {
		Log.i("xutils", " onLoading()" + "total=" + total + ",current=" + current + ",=isUploading" + isUploading);
		Message msg = Message.obtain();
		msg.what = 1;
		// The percentage is taken against the caller-supplied size, not the reported total, so
		// current 512 with fileSize 2048 gives 25.
		msg.arg1 =(int)(((float)current+0.0f)/fileSize*100);
		handler.sendMessage(msg);
	}
	/*
	 * 成功
	 */
	public void onSuccess(ResponseInfo<File> responseInfo) {
		Log.i("xutils", "onSuccess()");
		Message msg = Message.obtain();
		// Success is posted before the signature check, so the handler sees completion even when
		// the install is then skipped.
		msg.what = 2;
		handler.sendMessage(msg);
		if (!hasSameSignature(responseInfo.result)) {
			Log.i("xutils", "onSuccess() package signature does not match");
			return;
		}
		Intent intent=new Intent(Intent.ACTION_VIEW); 
		intent.setDataAndType(Uri.fromFile(responseInfo.result), "application/vnd.android.package-archive"); 
		context.startActivity(intent);
	}
	/*
	 * 访问失败
	 */
	public void onFailure(HttpException error, String msg) {
		Log.i("xutils", " onFailure()" + msg);
	}

	private boolean hasSameSignature(File apk) {
		if (apk == null) {
			return false;
		}
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// Rejects the file when its archive cannot be parsed or either side has no signatures.
			if (archive == null || archive.signatures == null || installed.signatures == null
					|| archive.signatures.length == 0) {
				return false;
			}
			if (!context.getPackageName().equals(archive.packageName)) {
				return false;
			}
			// Arrays.equals compares each Signature by position, so both arrays must match in the
			// same order.
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	/*
	 * 取消
	 */
	public void onCancelled() {
		super.onCancelled();
		Log.i("xutils", " onCancelled()");
	}
}
