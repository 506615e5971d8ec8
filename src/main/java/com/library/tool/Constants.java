/*
 * Holds process-wide values: a mutable session slot, the server base address and the app init
 * endpoint built from it.
 */
package com.library.tool;

import com.library.dto.SessionDto;

/**
 * 常量
 */
public class Constants {
    public static SessionDto sessionDto = null;

    public final static String HOST = "http://203.0.113.1:9064";

    public final static String APP_INIT = HOST + "/api/auths/init";// app初始化接口
}
