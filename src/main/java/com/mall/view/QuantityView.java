/*
 * Builds its three TextViews in code, and all of them send clicks to onClick. Every change, by tap
 * or by setQuantity, goes through change. It checks the new count against the current limits, then
 * stores the count, updates the text and tells the listener.
 */
package com.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mall.R;

/**
 * Quantity picker: a minus button, the count and a plus button. The buttons step the count inside
 * [min, max]; a step or setQuantity beyond the limits leaves the count and reports onLimitReached.
 * A tap on the count goes to the listener given to setQuantityClickListener (its view's parent is
 * this QuantityView). The layout may set the start values: qv_quantity, qv_minQuantity, qv_maxQuantity.
 */
public class QuantityView extends LinearLayout implements View.OnClickListener {
    /**
     * Defaults of 0 and Integer.MAX_VALUE, which the layout attributes may replace.
     */
    private int minQuantity = 0;
    private int maxQuantity = Integer.MAX_VALUE;
    private int quantity;
    private TextView tvRemove, tvQuantity, tvAdd;
    private OnClickListener quantityClickListener;
    private OnQuantityChangeListener onQuantityChangeListener;

    public QuantityView(Context context) {
        this(context, null);
    }

    public QuantityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fields' start values serve as defaults, so attributes left out keep 0,
        // Integer.MAX_VALUE and 0.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.QuantityView);
        minQuantity = a.getInt(R.styleable.QuantityView_qv_minQuantity, minQuantity);
        maxQuantity = a.getInt(R.styleable.QuantityView_qv_maxQuantity, maxQuantity);
        quantity = a.getInt(R.styleable.QuantityView_qv_quantity, quantity);
        a.recycle();
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 8 dp in pixels: at density 2 this is 16 px, so each child gets 16 px at the sides and 8
        // px above and below.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        tvRemove = newChild("-", pad);
        tvQuantity = newChild(String.valueOf(quantity), pad);
        tvAdd = newChild("+", pad);
    }

    /**
     * Children are added in call order, so the constructor's calls set the left-to-right order:
     * minus, count, plus.
     */
    private TextView newChild(String text, int pad) {
        TextView child = new TextView(getContext());
        child.setText(text);
        child.setGravity(Gravity.CENTER);
        child.setPadding(pad, pad / 2, pad, pad / 2);
        child.setOnClickListener(this);
        addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return child;
    }

    @Override
    public void onClick(View v) {
        if (v == tvAdd) {
            // At Integer.MAX_VALUE, adding 1 wraps to Integer.MIN_VALUE, which falls below the
            // minimum and reports a limit.
            change(quantity + 1, false);
        } else if (v == tvRemove) {
            change(quantity - 1, false);
        } else if (v == tvQuantity && quantityClickListener != null) {
            // A tap on the count is only forwarded and never changes the value.
            quantityClickListener.onClick(v);
        }
    }

    public void setQuantity(int newQuantity) {
        change(newQuantity, true);
    }

    private void change(int newQuantity, boolean programmatically) {
        // Out of range leaves the count and text untouched; with limits 1 and 5 and a count of 5,
        // a plus tap asks for 6 and only onLimitReached runs.
        if (newQuantity > maxQuantity || newQuantity < minQuantity) {
            if (onQuantityChangeListener != null) {
                onQuantityChangeListener.onLimitReached();
            }
            return;
        }
        // Stored and shown before the listener runs, so getQuantity inside the callback already
        // returns the new count.
        quantity = newQuantity;
        tvQuantity.setText(String.valueOf(quantity));
        if (onQuantityChangeListener != null) {
            onQuantityChangeListener.onQuantityChanged(this, quantity, programmatically);
        }
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * New limits do not move the current count; only later changes are checked against them.
     */
    public void setMinQuantity(int minQuantity) {
        this.minQuantity = minQuantity;
    }

    public void setMaxQuantity(int maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public void setQuantityClickListener(OnClickListener quantityClickListener) {
        this.quantityClickListener = quantityClickListener;
    }

    public void setOnQuantityChangeListener(OnQuantityChangeListener onQuantityChangeListener) {
        this.onQuantityChangeListener = onQuantityChangeListener;
    }

    public interface OnQuantityChangeListener {
        /** view is this QuantityView; programmatically is true for setQuantity, false for a tap. */
        void onQuantityChanged(View view, int newQuantity, boolean programmatically);

        void onLimitReached();
    }
}
