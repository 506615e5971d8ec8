/*
 * A static lookup of display strings by key, holding only two sex codes; any other key returns
 * null.
 */
package com.zenlelin.opp.im.tool;

import java.util.HashMap;
import java.util.Map;

public class CommonUtil {
    private static Map<String, String> commons = new HashMap<>();

    static {
        commons.put("sex0", "女");
        commons.put("sex1", "男");
    }

    public static String getValue(String key) {
        return commons.get(key);
    }
}
