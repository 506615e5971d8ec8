/*
 * Binds the shipment list screen's list, refresh layout, back view and title to a
 * ShippedListActivity. Each id is found as a required view in the source and cast into the target
 * field. The back view also gets a debouncing click listener that forwards to onClicks. reset
 * clears the four fields but leaves the listener on the view.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;

public class ShippedListActivity$$ViewInjector<T extends ShippedListActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        // One lookup serves both the back field and its click listener.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClicks'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
    }

    @Override public void reset(T target) {
        target.listview = null;
        target.swipeRefresh = null;
        target.back = null;
        target.title = null;
    }
}
