/*
 * Clips the canvas to a circle centered in the padded area, lets the base ImageView draw inside
 * it, then restores the canvas.
 */
package com.library.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn clipped to the largest circle that fits its content area.
 */
public class CircleImageView extends ImageView {
    /**
     * Reused and reset on each draw rather than allocated per frame.
     */
    private final Path path = new Path();

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        path.reset();
        // Width 200 and height 120 with no padding give a circle at (100, 60) of radius 60, so the
        // image is cut at the left and right.
        path.addCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
