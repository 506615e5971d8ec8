package com.norlalia.store.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports every scroll position change to its listener.
 */
public class ObservableScrollView extends ScrollView {
    private IScrollViewListener iScrollViewListener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIScrollViewListener(IScrollViewListener listener) {
        this.iScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (iScrollViewListener != null) {
            iScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface IScrollViewListener {
        void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
