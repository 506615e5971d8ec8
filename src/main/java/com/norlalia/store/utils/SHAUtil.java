package com.norlalia.store.utils;

import java.security.MessageDigest;

public class SHAUtil {

    /**
     * Lower-case hex SHA-1 of the UTF-8 bytes of str.
     */
    public static String shaEncode(String str) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-1").digest(str.getBytes("UTF-8"));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b & 0xff));
        }
        return hex.toString();
    }
}
