/*
 * Keeps the selected index and a pixel offset; together these decide where the rows are drawn.
 * Finger moves and the Scroller's fling pass pixel deltas to doScroll. doScroll keeps the offset
 * within half an item by stepping the current item through changeItem, which is what notifies the
 * listeners. computeScroll drives the fling frame by frame, and if the fling stops between rows it
 * starts a short scroll that cancels the remaining offset. setCurrentItem jumps directly, stopping
 * any motion and clearing the offset.
 */
package com.zenlelin.opp.im.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker: shows visibleItems rows of the adapter with the current item in the middle
 * between two lines. Dragging or flinging moves the current item, and every change is reported to
 * the changing listeners; when the motion ends the rows settle on the nearest item.
 */
public class WheelView extends View {

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Fixed row height, twice the text size, set once at construction.
     */
    private final int itemHeight;
    /** Pixel offset of the rows from their resting place, within half an item. */
    private int offset;
    private float lastY;
    /**
     * The Scroller y already applied, so computeScroll passes on only the change since the
     * previous frame.
     */
    private int lastScrollY;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = (int) (paint.getTextSize() * 2);
        scroller = new Scroller(context);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        offset = 0;
        int count = itemsCount();
        // When the new adapter has fewer items, the selection moves to the last item, or to 0 when
        // the adapter is empty, and the listeners hear of the change.
        if (currentItem >= count) {
            changeItem(Math.max(count - 1, 0));
        }
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes wrap round on a cyclic wheel and are ignored otherwise.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Example: with 10 items, -3 gives (-3 % 10 + 10) % 10 = 7 and 23 gives 3; adding
            // count corrects Java's negative remainder.
            index = (index % count + count) % count;
        }
        // Stops any fling so that computeScroll does not move the wheel away from the index just
        // set.
        scroller.forceFinished(true);
        offset = 0;
        changeItem(index);
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeItem(int index) {
        // Listeners hear only real changes, each with the old and new index, in the order they
        // were added.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, index);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        // The preferred width is the widest item text plus one row height of margin.
        for (int i = 0; i < itemsCount(); i++) {
            String item = adapter.getItem(i);
            if (item != null) {
                width = Math.max(width, paint.measureText(item));
            }
        }
        setMeasuredDimension(
                resolveSize((int) width + itemHeight + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(itemHeight * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        float centerY = getHeight() / 2f;
        // Shifts the text so it sits roughly centred on its row instead of resting its baseline on
        // the row's middle.
        float baseline = (paint.getTextSize() - paint.descent()) / 2;
        // Draws one extra row past each edge, so rows sliding in during a drag are already drawn;
        // with 5 visible items, i runs from -3 to 3.
        for (int i = -visibleItems / 2 - 1; i <= visibleItems / 2 + 1; i++) {
            int index = currentItem + i;
            if (cyclic && count > 0) {
                index = (index % count + count) % count;
            }
            // On a non-cyclic wheel, slots before the first item or after the last item are left
            // blank.
            if (index < 0 || index >= count) {
                continue;
            }
            String item = adapter.getItem(index);
            if (item != null) {
                paint.setColor(i == 0 ? Color.BLACK : Color.GRAY);
                canvas.drawText(item, getWidth() / 2f, centerY + i * itemHeight + offset + baseline, paint);
            }
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any fling or settle scroll, so the wheel follows the finger at
                // once.
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                doScroll((int) (event.getY() - lastY));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // The fling starts at y 0, so lastScrollY is reset to match and computeScroll's
                // first delta is measured from there.
                lastScrollY = 0;
                // Only the vertical velocity, in pixels per second, is used. The near-unbounded
                // limits let the fling run freely, and doScroll enforces the ends of a non-cyclic
                // wheel.
                scroller.fling(0, 0, 0, (int) velocityTracker.getYVelocity(), 0, 0,
                        -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                velocityTracker.recycle();
                velocityTracker = null;
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Moves the rows by delta pixels (down is positive), stepping the current item each time a
     * row passes the middle; a non-cyclic wheel stops at its first and last items.
     */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        offset += delta;
        // Example: with itemHeight 60 and offset 0, a delta of +100 makes the offset 100; the loop
        // steps back twice, leaving an offset of -20 and the current item two items earlier.
        while (offset > itemHeight / 2 && (cyclic || currentItem > 0)) {
            offset -= itemHeight;
            changeItem(currentItem == 0 ? count - 1 : currentItem - 1);
        }
        while (offset < -itemHeight / 2 && (cyclic || currentItem < count - 1)) {
            offset += itemHeight;
            changeItem(currentItem == count - 1 ? 0 : currentItem + 1);
        }
        // At an end of a non-cyclic wheel, the offset toward the missing item is dropped, so the
        // rows cannot be pulled past the edge.
        if (!cyclic && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
            offset = 0;
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            doScroll(scroller.getCurrY() - lastScrollY);
            lastScrollY = scroller.getCurrY();
            // The 200 ms scroll starts at 0 with lastScrollY reset, so its frame deltas add up to
            // exactly -offset and the rows come to rest on a row.
            if (scroller.isFinished() && offset != 0) {
                // Settle on the nearest item.
                lastScrollY = 0;
                scroller.startScroll(0, 0, 0, -offset, 200);
            }
            // Requests another frame so computeScroll keeps being called while the scroller runs.
            invalidate();
        }
    }
}
