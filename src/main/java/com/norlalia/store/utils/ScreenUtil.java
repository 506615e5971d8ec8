package com.norlalia.store.utils;

import android.content.Context;
import android.content.res.Resources;

public class ScreenUtil {

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Width of one of count equal cells across the screen, with a gap of spaceDp before, between
     * and after the cells.
     */
    public static int getAverageWidth(int spaceDp, Context context, float count) {
        return (int) ((getScreenWidth() - dip2px(spaceDp, context) * (count + 1)) / count);
    }

    public static int dip2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
