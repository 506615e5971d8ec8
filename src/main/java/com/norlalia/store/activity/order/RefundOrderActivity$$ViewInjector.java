/*
 * Binds the refund-order screen's views to a RefundOrderActivity. inject looks up each required
 * view by resource id in the source and casts it into the target's title, listview or swipeRefresh
 * field. Clicks on the back view go through a debouncing listener to the target's onClicks. reset
 * sets the three view fields back to null, and the description strings name the field or method
 * that a missing id would break.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;

public class RefundOrderActivity$$ViewInjector<T extends RefundOrderActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.expandablelistview, "field 'listview'");
        target.listview = finder.castView(view, R.id.expandablelistview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.back, "method 'onClicks'");
        // Only the back view gets a listener, and it is not stored in a field, so reset has
        // nothing to clear for it and the listener stays on the view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onClicks(p0);
            }
        });
    }

    @Override public void reset(T target) {
        target.title = null;
        target.listview = null;
        target.swipeRefresh = null;
    }
}
