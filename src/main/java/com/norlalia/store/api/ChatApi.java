/*
 * Looks up user or group details for a string of hids. Both public methods pass that string, with
 * their own endpoint, to requestByHids, which posts it as the single hids parameter through the
 * shared Http.http client.
 */
package com.norlalia.store.api;

import com.android.volley.Response;
import com.library.http.Http;
import com.library.http.JsonResult;

import java.util.HashMap;
import java.util.Map;

public class ChatApi {
    public static void requestUserData(String users, String tag, Response.Listener<JsonResult> success, Response.ErrorListener error){
        requestByHids(ApiContants.USER_INFO_HID, users, tag, success, error);
    }

    public static void requestGroupData(String users, String tag, Response.Listener<JsonResult> success, Response.ErrorListener error){
        requestByHids(ApiContants.GROUP_INFO_HID, users, tag, success, error);
    }

    private static void requestByHids(String url, String hids, String tag, final Response.Listener<JsonResult> success, Response.ErrorListener error){
        Map<String, String> params = new HashMap<>();
        params.put("hids", hids);
        // The raw response is wrapped in a JsonResult before it reaches the caller's listener;
        // errors go to the error listener unchanged.
        Http.http.addRequest(params, url, tag, response -> success.onResponse(new JsonResult(response)), error);
    }
}
