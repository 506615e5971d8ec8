/*
 * Wraps one shared Volley RequestQueue. initHttp must run with a Context before the static http
 * instance is used. addRequest and addGet both add a userId parameter, wrap the call in a
 * MapRequest and tag it so cancel can drop it. Neither method retries a request. Only one userId
 * is held, and every later request sends it.
 */
package com.library.http;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.library.utils.CheckUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 生成请求队列
 */
public class Http {
    //超时时间
    private int requestTimeOut = 20000;
    /**
     * Set through setUserId and written into the params of every later request.
     */
    private String userId;
    /**
     * Shared instance; it stays null until initHttp is called.
     */
    public static Http http;
    public RequestQueue mRequestQueue;

    public static void initHttp(Context context) {
        http = new Http(context);
    }

    public Http(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    public void addRequest(Map<String, String> params, String url, String tag, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // This writes into the caller's map. When CheckUtil.isNull reports userId as missing, an
        // empty string is sent instead.
        params.put("userId", CheckUtil.isNull(userId) ? "" : userId);
        MapRequest mapRequest = new MapRequest(Request.Method.POST, url, errorListener, listener, params);
        mapRequest.setTag(tag);
        // Each attempt times out after 20000 ms. With zero retries, the backoff multiplier never
        // takes effect.
        mapRequest.setRetryPolicy(new DefaultRetryPolicy(requestTimeOut, 0, 1.0f));//不要重新请求
        mRequestQueue.add(mapRequest);
    }

    public void addGet(Map<String, String> params, String url, String tag, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // Unlike addRequest, a null userId is stored as null, and appendParams then skips it, so
        // the query string has no userId.
        params.put("userId", userId);
        MapRequest mapRequest = new MapRequest(Request.Method.GET, appendParams(url, params), errorListener, listener, params);
        mapRequest.setTag(tag);
        mapRequest.setRetryPolicy(new DefaultRetryPolicy(requestTimeOut, 0, 1.0f));//不要重新请求
        mRequestQueue.add(mapRequest);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Appends the params to the URL as an encoded query string. For example, "/list?page=1" with
     * {q: "a b"} becomes "/list?page=1&q=a+b", because URLEncoder turns a space into '+'.
     */
    private static String appendParams(String url, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(url);
        // Starts with '&' when the URL already has a query, otherwise with '?'.
        char sep = url.contains("?") ? '&' : '?';
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (e.getKey() == null || e.getValue() == null) continue;
            try {
                sb.append(sep).append(URLEncoder.encode(e.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                // Java always supports UTF-8, so this only satisfies the checked exception.
                throw new RuntimeException(ex);
            }
            sep = '&';
        }
        return sb.toString();
    }

    /**
     * Cancels queued and running requests whose tag matches the one given to addRequest or addGet.
     * Volley then delivers nothing for them.
     */
    public void cancel(String tag) {
        mRequestQueue.cancelAll(tag);
    }

    public String getUserId() {
        return userId;
    }
}
