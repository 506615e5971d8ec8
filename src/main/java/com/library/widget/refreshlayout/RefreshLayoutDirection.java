/*
 * Refresh direction codes with lookup from an int. getFromInt falls back to BOTH for any unmatched
 * value, so 5 gives BOTH.
 */
package com.library.widget.refreshlayout;

public enum RefreshLayoutDirection {
    TOP(0), BOTTOM(1), BOTH(2);
    
    public static RefreshLayoutDirection getFromInt(int value) {
        for (RefreshLayoutDirection direction : RefreshLayoutDirection.values()) {
            if (direction.mValue == value) {
                return direction;
            }
        }
        return BOTH;
    }

    private RefreshLayoutDirection(int value) {
        mValue = value;
    }

    private int mValue;
}
