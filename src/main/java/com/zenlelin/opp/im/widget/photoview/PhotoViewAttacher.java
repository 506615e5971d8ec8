/*
 * Gives an ImageView single-tap reporting. The constructor registers this object as the view's
 * touch listener, and onTouch feeds every event to a GestureDetector. A confirmed single tap is
 * passed to the listener with the view and the tap position.
 */
package com.zenlelin.opp.im.widget.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Attaches tap detection to an ImageView and reports single taps to an OnViewTapListener.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private final GestureDetector gestureDetector;
    private OnViewTapListener viewTapListener;

    public PhotoViewAttacher(final ImageView imageView) {
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // onTouch returns the detector's result, so answering true here claims the down
                // event and lets the view receive the rest of the gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (viewTapListener != null) {
                    viewTapListener.onViewTap(imageView, e.getX(), e.getY());
                }
                return true;
            }
        });
        // This replaces any touch listener already set on the view.
        imageView.setOnTouchListener(this);
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Called with the view and the tap position within it.
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }
}
