/*
 * Holds one child view per adapter item and lays the children side by side. The children are
 * rebuilt in onMeasure whenever the data-changed flag is set, and they are placed in onLayout.
 * Sideways movement uses scrollTo, clamped to the laid-out content width. A GestureDetector fed
 * from dispatchTouchEvent turns drags into scrolling, and turns taps and long presses into item
 * callbacks by hit-testing the children. setAdapter and adapter notifications set the flag and
 * request a new layout pass.
 */
package com.zenlelin.opp.im.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Lays the adapter's rows out left to right and scrolls them sideways by drag. Rows are rebuilt
 * whenever the adapter's data changes, so it suits short lists.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

    private ListAdapter adapter;
    /**
     * The observer sets this flag; onMeasure clears it once the children are rebuilt.
     */
    private boolean dataChanged;
    /**
     * The width of all rows plus the horizontal padding, set in onLayout and used as the upper
     * bound for scrolling.
     */
    private int contentWidth;
    private final GestureDetector gesture;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps a scrolling parent from taking over the gesture once a drag starts here.
                getParent().requestDisallowInterceptTouchEvent(true);
                // distanceX is positive when the finger moves left, so adding it to the scroll
                // position moves the content with the finger.
                scrollToClamped(getScrollX() + (int) distanceX);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Every item has its own child, so the child index is also the adapter position.
                int position = childAt(e);
                if (position >= 0) {
                    performItemClick(getChildAt(position), position, adapter.getItemId(position));
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                int position = childAt(e);
                if (position >= 0 && getOnItemLongClickListener() != null) {
                    getOnItemLongClickListener().onItemLongClick(HorizontalListView.this,
                            getChildAt(position), position, adapter.getItemId(position));
                }
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // Resets the scroll to the start so the new data is not shown at a stale offset.
        scrollTo(0, 0);
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
        if (position >= 0 && position < getChildCount()) {
            scrollToClamped(getChildAt(position).getLeft());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            removeAllViewsInLayout();
            int count = adapter == null ? 0 : adapter.getCount();
            for (int i = 0; i < count; i++) {
                // No convertView is passed, so every row is created afresh on each rebuild.
                View child = adapter.getView(i, null, this);
                LayoutParams lp = child.getLayoutParams();
                if (lp == null) {
                    lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // addViewInLayout adds the child without requesting another layout while this
                // measure pass is running.
                addViewInLayout(child, -1, lp, true);
            }
            dataChanged = false;
        }
        int padding = getPaddingTop() + getPaddingBottom();
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // An unspecified width lets each row take its natural width, so the content can be
            // wider than the view; each height is bounded by the parent spec minus the vertical
            // padding.
            child.measure(getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, padding, lp.height));
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(maxHeight + padding, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
        contentWidth = left + getPaddingRight();
        // Re-clamps the scroll after relayout, for example when the rows shrank and the old
        // position would now be past the end.
        scrollToClamped(getScrollX());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees every event first; children still get the event, and it counts as
        // handled if either side used it.
        boolean handled = gesture.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev) || handled;
    }

    private void scrollToClamped(int x) {
        // Example: with contentWidth 900 and a view 300 wide, x is kept within 0 to 600; when the
        // content is narrower than the view, the outer max pins x at 0.
        scrollTo(Math.max(0, Math.min(x, contentWidth - getWidth())), 0);
    }

    /**
     * Position of the row under the touch, or -1.
     */
    private int childAt(MotionEvent e) {
        // Adds the scroll offset because child bounds are in content coordinates while the touch
        // is relative to the visible area.
        int x = (int) e.getX() + getScrollX();
        int y = (int) e.getY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x >= child.getLeft() && x < child.getRight() && y >= child.getTop() && y < child.getBottom()) {
                return i;
            }
        }
        return -1;
    }
}
