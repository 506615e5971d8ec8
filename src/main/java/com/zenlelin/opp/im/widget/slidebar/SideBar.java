/*
 * Draws a column of 27 index letters and tracks which letter the finger is over. onTouchEvent maps
 * the touch's y position to a letter index and stores it in choose. When the index changes it
 * notifies the listener, updates the optional preview TextView and redraws. onDraw colours the
 * chosen letter blue. Release or cancel resets choose to -1 and hides the preview.
 */
package com.zenlelin.opp.im.widget.slidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Vertical A–Z (then #) index bar. Touching or sliding over a letter highlights it, shows it in the
 * given TextView and reports it once per change; the TextView hides again on release.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Index of the highlighted letter, or -1 while nothing is touched.
     */
    private int choose = -1;
    private TextView textView;
    private OnTouchingLetterChangedListener listener;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each letter gets a square cell 1.5 times the text size, and the preferred height stacks
        // 27 of these cells.
        int letterHeight = (int) (paint.getTextSize() * 1.5f);
        setMeasuredDimension(
                resolveSize(letterHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(letterHeight * LETTERS.length + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawing divides the actual height evenly, so the letters spread out when the view is
        // taller than its preferred size.
        float letterHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.BLUE : Color.GRAY);
            // The baseline is the cell centre plus half the text size. Example: height 810 gives
            // cells 30 px tall; with text size 18, letter B sits at 30 + (30 + 18) / 2 = 54.
            canvas.drawText(LETTERS[i], getWidth() / 2f,
                    letterHeight * i + (letterHeight + paint.getTextSize()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Example: on a view 540 px tall, y 100 gives 100 / 540 * 27 = 5, letter F. A y far enough
        // outside the view gives an out-of-range index, which the check below ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Up and cancel are tested before the index, so releasing anywhere clears the highlight.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (textView != null) {
                textView.setVisibility(View.INVISIBLE);
            }
        } else if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (textView != null) {
                textView.setText(LETTERS[index]);
                textView.setVisibility(View.VISIBLE);
            }
        }
        invalidate();
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
