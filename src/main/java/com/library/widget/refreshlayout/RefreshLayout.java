/*
 * Adds pull-up detection to SwipeRefreshLayout by watching touches in dispatchTouchEvent. An
 * upward move beyond the touch slop, while the content cannot scroll further down, shows the
 * spinner and calls onPullUpToRefresh at most once per gesture. Pull down stays with the base
 * class, and canChildScrollUp blocks it for BOTTOM. Neither pull is reported before
 * setOnRefreshListener.
 */
package com.library.widget.refreshlayout;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that also reports a pull up at the bottom of its content. The direction
 * (BOTH by default) says which pulls are reported. With no child view only the pull down works.
 */
public class RefreshLayout extends SwipeRefreshLayout {
    private RefreshLayoutDirection direction = RefreshLayoutDirection.BOTH;
    private OnRefreshListener listener;
    private final int touchSlop;
    private final View spinner;
    private float downY;
    private boolean pulledUp;

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The base constructor has already added its own spinner view, so child 0 here is that
        // spinner; getTarget skips it.
        spinner = getChildAt(0);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        this.listener = listener;
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onPullDownToRefresh();
            }
        });
    }

    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
    }

    /**
     * The content view: the first child other than the spinner SwipeRefreshLayout adds itself.
     */
    private View getTarget() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != spinner) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean canChildScrollUp() {
        View target = getTarget();
        // The base class allows a pull down only when this returns false, so BOTTOM turns pull
        // down off; with no target the result is false.
        return direction == RefreshLayoutDirection.BOTTOM
                || target != null && ViewCompat.canScrollVertically(target, -1);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // Reset on each new touch, so one gesture reports at most one pull up.
            pulledUp = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !pulledUp && listener != null
                && direction != RefreshLayoutDirection.TOP && !isRefreshing() && downY - ev.getY() > touchSlop) {
            // With a slop of 16 px, a finger going from y 500 to 480 passes (20 > 16); the pull
            // then counts only if the content cannot scroll any further down.
            View target = getTarget();
            if (target != null && !ViewCompat.canScrollVertically(target, 1)) {
                pulledUp = true;
                setRefreshing(true);
                listener.onPullUpToRefresh();
            }
        }
        // Every event still reaches the base class, so scrolling and pull down keep working.
        return super.dispatchTouchEvent(ev);
    }
}
