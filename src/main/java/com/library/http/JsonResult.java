package com.library.http;

import com.google.gson.reflect.TypeToken;

/**
 * A JSON response body that is read into a typed value on demand.
 */
public class JsonResult {
    private final String json;

    public JsonResult(String json) {
        this.json = json;
    }

    /**
     * The body parsed as the token's type, or null when it does not parse.
     */
    public <T> T get(TypeToken<T> token) {
        // Parsed again on each call; the text is kept, not the result.
        return JsonUtil.fromJson(json, token);
    }
}
