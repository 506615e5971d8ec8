/*
 * Binds the order list fragment's expandable list and refresh layout to their views in the
 * inflated layout, and clears both references again on reset.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;

public class MyOrderFragment$$ViewInjector<T extends MyOrderFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // both fields are non-null once inject returns; castView then converts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    }

    @Override
    public void reset(T target) {
        target.listview = null;
        target.swipeRefresh = null;
    }
}
