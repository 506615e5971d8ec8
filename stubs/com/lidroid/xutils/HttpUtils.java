/* Stand-in for xUtils (com.lidroid.xutils): replaces com.lidroid.xutils.HttpUtils, here only its file download. */
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class HttpUtils {

    /**
     * Downloads url into the file target on a background thread. autoResume continues a partial
     * file with a Range request; autoRename saves under the name the server gives in
     * Content-Disposition (same folder). The callback hears onStart, onLoading, then onSuccess,
     * onFailure or onCancelled, on the main thread.
     */
    public HttpHandler download(String url, String target, boolean autoResume, boolean autoRename,
                                      RequestCallBack<File> callBack) {
        HttpHandler handler = new HttpHandler(url, new File(target), autoResume, autoRename, callBack);
        // One new thread per download; xUtils runs downloads on a shared pool.
        new Thread(handler, "xutils-download").start();
        return handler;
    }
}
