/*
 * Holds precompiled patterns for an email address, a six-digit Chinese postal code not starting
 * with 0, and an http, https or ftp URL. Each check returns false for null and otherwise needs the
 * whole text to match. The URL check is called through the shared instance from getInstance.
 */
package com.library.utils;

import java.util.regex.Pattern;

/**
 * Format checks by regular expression; a null text never matches.
 */
public class PatternUtils {
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    private static final Pattern ZIP_CHINA = Pattern.compile("^[1-9]\\d{5}$");
    private static final Pattern URL = Pattern.compile("^(https?|ftp)://[^\\s/$.?#][^\\s]*$", Pattern.CASE_INSENSITIVE);
    private static final PatternUtils INSTANCE = new PatternUtils();

    public static PatternUtils getInstance() {
        return INSTANCE;
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean checkZipCodeChina(String zip) {
        return zip != null && ZIP_CHINA.matcher(zip).matches();
    }

    public boolean checkURL(String url) {
        return url != null && URL.matcher(url).matches();
    }
}
