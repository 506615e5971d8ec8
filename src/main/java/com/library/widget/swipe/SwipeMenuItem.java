/*
 * Holds the look of one swipe menu button, which SwipeMenuListView reads when it builds the menu;
 * fields never set stay null or 0. Resource ids are turned into drawables at once through the
 * constructor's context.
 */
package com.library.widget.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: background, width in pixels, and an icon and/or a title.
 */
public class SwipeMenuItem {
    private final Context context;
    private Drawable background;
    /**
     * In pixels; used as the button's layout width and summed to place the menu, so 0 leaves the
     * button with no width.
     */
    private int width;
    private Drawable icon;
    private String title;
    /**
     * Applied only when above 0, in sp as TextView.setTextSize takes it; otherwise the default
     * text size stays.
     */
    private int titleSize;
    private int titleColor;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setBackground(int resId) {
        this.background = context.getResources().getDrawable(resId);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public Drawable getIcon() {
        return icon;
    }

    /**
     * The icon is drawn above the title.
     */
    public void setIcon(int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
