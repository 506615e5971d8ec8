/*
 * Volley request that carries a string parameter map. For POST, Volley encodes the map into the
 * body through getParams. The constructor logs a GET-style URL for debugging. The response is
 * decoded to text and handed to the listener, so the listener and the params must not be null.
 */
package com.library.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapRequest extends Request<String> {


    private Response.Listener<String> mListener;
    private Map<String, String> params;//请求参数

    public MapRequest(int method, String url, Response.ErrorListener errorListener, Response.Listener<String> listener, Map<String, String> params) {
        super(method, url, errorListener);
        this.mListener = listener;
        this.params = params;
        //debug get 请求 拼接
        Iterator<String> iterator=params.keySet().iterator();
        StringBuffer sber = new StringBuffer();//使用StringBuffer类
        sber.delete(0, sber.length()); //清空字符串
        int i=0;
        while(iterator.hasNext()){
            if(i!=0){sber.append("&");}
            i++;
            String key=iterator.next();
            String value=params.get(key);
            sber.append(key+"="+value);
        }
        Log.e("request",url+"?"+sber.toString());

    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Response<String> resultResponse;
        try {
            // The charset comes from the Content-Type header, and Volley's default is used when
            // none is given.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Log.e("data", parsed);
            resultResponse = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unsupported charset gives a successful response with a null body instead of an
            // error.
            resultResponse = Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        }
        return resultResponse;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        // Returns the map passed to the constructor, not a copy, so changes the caller makes
        // before the body is built are sent too.
        return params;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Built anew on each call; only the accept header is sent.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("accept", "application/json");
        return headers;
    }


    @Override
    protected void deliverResponse(String response) {
        // Runs on Volley's delivery thread and passes on the decoded text, which is null when its
        // charset was not supported.
        mListener.onResponse(response);
    }
}
