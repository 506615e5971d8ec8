package com.norlalia.store.api;

import com.android.volley.Response;
import com.library.http.JsonResult;

public class ChatApi {
    public static void requestUserData(String users, String tag, Response.Listener<JsonResult> success, Response.ErrorListener error){
    }

    public static void requestGroupData(String users, String tag, Response.Listener<JsonResult> success, Response.ErrorListener error){
    }
}
