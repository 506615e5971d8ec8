package com.library.utils;

/**
 * Null and format checks.
 */
public class CheckUtil {

    /**
     * True for null and for an empty CharSequence (String, Editable, StringBuilder...). Any other
     * object, a collection included, only counts when it is null.
     */
    public static boolean isNull(Object object) {
        if (object == null) {
            return true;
        }
        // Whitespace counts as text: a single space is not null.
        return object instanceof CharSequence && ((CharSequence) object).length() == 0;
    }

    /**
     * True when both are null or both hold the same text.
     */
    public static boolean checkEquels(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /**
     * True when the text starts with a Latin letter.
     */
    public static boolean isLetter(String text) {
        // Only the first character is tested: "a1" passes, "1a" fails.
        return text != null && text.matches("^[a-zA-Z].*");
    }

    /**
     * True when the text is too long, that is when it holds maxLength characters or more.
     */
    public static boolean checkLength(String text, int maxLength) {
        // Inclusive: with maxLength 10, ten characters already count as too long.
        return text != null && text.length() >= maxLength;
    }
}
