/* Stand-in for Trinea's android-auto-scroll-view-pager: replaces cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager, a ViewPager that turns its pages by itself. */
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * After startAutoScroll the pager moves to the next page every interval ms, from the last page
 * back to the first. The interval is read when each step is scheduled.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private DurationScroller scroller;
    private double autoScrollFactor = 1;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) {
                int next = getCurrentItem() + 1;
                if (scroller != null) {
                    scroller.factor = autoScrollFactor;
                }
                setCurrentItem(next >= count ? 0 : next, true);
                if (scroller != null) {
                    scroller.factor = 1;
                }
            }
            // The step reposts itself with no way to stop it; the library's stopAutoScroll ends
            // it, and by default a touch pauses it.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        handler.removeCallbacks(step);
        handler.postDelayed(step, interval);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    /** Makes each automatic page turn take factor times as long as a swipe's. */
    public void setAutoScrollDurationFactor(double factor) {
        if (scroller == null) {
            // ViewPager offers no setter for its scroller, so the field is replaced as the library does.
            try {
                Field field = ViewPager.class.getDeclaredField("mScroller");
                field.setAccessible(true);
                Field interpolator = ViewPager.class.getDeclaredField("sInterpolator");
                interpolator.setAccessible(true);
                scroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
                field.set(this, scroller);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        autoScrollFactor = factor;
    }

    private static class DurationScroller extends Scroller {
        double factor = 1;

        DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
