/* Stand-in for xUtils (com.lidroid.xutils): replaces com.lidroid.xutils.http.HttpHandler, a running download that can be cancelled. */
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HttpHandler implements Runnable {
    /**
     * Progress at most every 500 ms; xUtils' RequestCallBack defaults to 1000 ms and lets the
     * callback set its own rate.
     */
    private static final long RATE_MS = 500;
    private final String url;
    private final File target;
    private final boolean autoResume, autoRename;
    private final RequestCallBack<File> callBack;
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean cancelled;

    public HttpHandler(String url, File target, boolean autoResume, boolean autoRename, RequestCallBack<File> callBack) {
        this.url = url;
        this.target = target;
        this.autoResume = autoResume;
        this.autoRename = autoRename;
        this.callBack = callBack;
    }

    /** Stops the download; the callback then hears onCancelled instead of a result. */
    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        main.post(new Runnable() {
            public void run() {
                callBack.onStart();
            }
        });
        HttpURLConnection conn = null;
        try {
            long done = autoResume && target.exists() ? target.length() : 0;
            conn = (HttpURLConnection) new URL(url).openConnection();
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = conn.getResponseCode();
            if (code >= 300) {
                fail(new HttpException("response status " + code), conn.getResponseMessage());
                return;
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                done = 0;
            }
            File file = target;
            String disposition = conn.getHeaderField("Content-Disposition");
            if (autoRename && disposition != null) {
                Matcher m = Pattern.compile("filename=\"?([^\";]+)\"?").matcher(disposition);
                if (m.find()) {
                    file = new File(target.getParentFile(), m.group(1));
                }
            }
            if (file.getParentFile() != null) {
                file.getParentFile().mkdirs();
            }
            final long total = done + Math.max(0, conn.getContentLength());
            InputStream in = conn.getInputStream();
            OutputStream out = new FileOutputStream(file, done > 0);
            try {
                byte[] buf = new byte[8192];
                long last = 0;
                int n;
                while (!cancelled && (n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    if (now - last >= RATE_MS) {
                        last = now;
                        loading(total, done);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (cancelled) {
                main.post(new Runnable() {
                    public void run() {
                        callBack.onCancelled();
                    }
                });
                return;
            }
            loading(total, done);
            final ResponseInfo<File> info = new ResponseInfo<>(file);
            main.post(new Runnable() {
                public void run() {
                    callBack.onSuccess(info);
                }
            });
        } catch (Exception e) {
            fail(new HttpException(e), e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void loading(final long total, final long current) {
        main.post(new Runnable() {
            public void run() {
                callBack.onLoading(total, current, false);
            }
        });
    }

    private void fail(final HttpException error, final String msg) {
        main.post(new Runnable() {
            public void run() {
                callBack.onFailure(error, msg);
            }
        });
    }
}
