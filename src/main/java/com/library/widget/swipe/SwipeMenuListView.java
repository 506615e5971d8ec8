/*
 * Decides on the up event whether the gesture was a left swipe on a data row. If so, the row gets
 * a cancel, and showMenu asks the creator for a fresh SwipeMenu. It turns the menu's items into
 * TextViews in a popup of the row's height over the row's right end. Nothing happens before
 * setMenuCreator is called.
 */
package com.library.widget.swipe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.List;

/**
 * A ListView whose rows show a menu when swiped to the left. The menu is built by the creator for
 * each swipe and shown over the right end of the row; tapping an item closes the menu and calls
 * the listener with the row position (headers not counted) and the item index.
 */
public class SwipeMenuListView extends ListView {
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener menuItemClickListener;
    private final int touchSlop;
    /**
     * Where the gesture went down; the swipe is measured from here, and the row is the one under
     * this point.
     */
    private float downX;
    private float downY;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && menuCreator != null) {
            float dx = downX - ev.getX();
            int row = pointToPosition((int) downX, (int) downY);
            // A left swipe must cover more than three touch slops and more distance across than up
            // or down. With a slop of 8, moving 30 px left and 10 px down counts, while 20 px left
            // does not. Headers never get a menu.
            if (dx > touchSlop * 3 && dx > Math.abs(ev.getY() - downY) && row != INVALID_POSITION
                    && row >= getHeaderViewsCount()) {
                // A swipe is not a click: the row gets a cancel instead of the up.
                ev.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(ev);
                showMenu(row);
                // Returning true ends handling here, so the original up is never dispatched.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void showMenu(int row) {
        // Position counted without headers, as the listener receives it; row 3 under one header is
        // position 2.
        final int position = row - getHeaderViewsCount();
        final SwipeMenu menu = new SwipeMenu();
        menuCreator.create(menu);
        // Child views cover only the visible rows, so the row is shifted by the first visible
        // position.
        View rowView = getChildAt(row - getFirstVisiblePosition());
        LinearLayout layout = new LinearLayout(getContext());
        // Height matches the row and width wraps the buttons; being focusable, the popup takes the
        // next touches.
        final PopupWindow popup = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, rowView.getHeight(), true);
        List<SwipeMenuItem> items = menu.getMenuItems();
        int total = 0;
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            TextView view = new TextView(getContext());
            view.setGravity(Gravity.CENTER);
            view.setBackgroundDrawable(item.getBackground());
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setText(item.getTitle());
            view.setTextColor(item.getTitleColor());
            if (item.getTitleSize() > 0) {
                view.setTextSize(item.getTitleSize());
            }
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    popup.dismiss();
                    if (menuItemClickListener != null) {
                        menuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                }
            });
            layout.addView(view, new LinearLayout.LayoutParams(item.getWidth(), ViewGroup.LayoutParams.MATCH_PARENT));
            // The summed widths give the menu's full width, used to right-align it.
            total += item.getWidth();
        }
        // A background together with outside touch lets a tap off the menu dismiss the popup.
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        // showAsDropDown places the popup below the row, so an offset of minus the row's height
        // lifts it onto the row; a 1080 px row with 300 px of buttons puts it at x 780.
        popup.showAsDropDown(rowView, rowView.getWidth() - total, -rowView.getHeight());
    }
}
