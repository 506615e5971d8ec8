/*
 * Volley string request: on the network thread parseNetworkResponse turns the raw response bytes
 * into text, and Volley then passes that text to deliverResponse on its delivery thread. Each
 * request sends only an accept header asking for JSON.
 */
package com.library.http;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class FileRequest extends Request<String> implements MultiPartRequest{


    private Response.Listener<String> mListener;
    private Map<String, String> params;//请求参数

    public FileRequest(int method, String url, Response.ErrorListener listener, Map<String, String> params) {
        super(method, url, listener);
        this.mListener = mListener;
        this.params = params;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        Response<String> resultResponse;
        try {
            // The charset comes from the Content-Type response header, and HttpHeaderParser falls
            // back to Volley's default when the header names none.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            Log.e("data", parsed);
            // parseCacheHeaders builds the cache entry from the response's caching headers, so the
            // queue can store and reuse this response.
            resultResponse = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unsupported charset still counts as success, with a null body, so the error
            // listener is not called for it.
            resultResponse = Response.success(null, HttpHeaderParser.parseCacheHeaders(response));
        }
        return resultResponse;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // A new map is built on each call, so this request sends the accept header and no other
        // custom headers.
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("accept", "application/json");
        return headers;
    }

    @Override
    protected void deliverResponse(String response) {
        // mListener is never set by the constructor, so delivery is skipped while it is null.
        if (mListener != null) {
            mListener.onResponse(response);
        }
    }


    @Override
    public Map<String, String> getStringUploads() {
        return null;
    }

    @Override
    public Map<String, File> getFileUploads() {
        return null;
    }

    @Override
    public void addFileUpload(String param, File file) {

    }

    @Override
    public void addStringUpload(String param, String content) {

    }
}
