package com.norlalia.store.view.cloudtag;

/**
 * One tag of a TagView. tagTextColor is a colour resource id, layoutColor a colour value (ARGB);
 * a changed field shows after TagView.drawTags().
 */
public class Tag {
    public String text;
    public int tagTextColor;
    /** Text size in millimetres. */
    public float tagTextSize;
    public int layoutColor;
    public boolean isDeletable;
    /** Corner radius of the background, in pixels. */
    public float radius = 100;

    public Tag(String text, int tagTextColor, int tagTextSize, int layoutColor, boolean isDeletable) {
        this.text = text;
        this.tagTextColor = tagTextColor;
        this.tagTextSize = tagTextSize;
        this.layoutColor = layoutColor;
        this.isDeletable = isDeletable;
    }

    public Tag(String text, int tagTextColor, int tagTextSize, int layoutColor, boolean isDeletable, int radius) {
        this(text, tagTextColor, tagTextSize, layoutColor, isDeletable);
        this.radius = radius;
    }
}
