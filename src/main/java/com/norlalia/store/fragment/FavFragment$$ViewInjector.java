/*
 * Binds FavFragment's title, list, refresh layout and toolbar fields to their views in the
 * inflated layout, and clears them again. inject must run before the fragment touches any of these
 * fields; each lookup fails with a message naming the field when the view is absent or of another
 * type. reset, driven by ButterKnife.reset in onDestroyView, nulls all four so the fragment stops
 * holding the destroyed view tree.
 */
package com.norlalia.store.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.swipe.SwipeMenuListView;
import com.norlalia.store.R;

public class FavFragment$$ViewInjector<T extends com.norlalia.store.fragment.FavFragment>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = (SwipeMenuListView) finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
        target.swipeRefresh = (RefreshLayout) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
        view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
        target.tool = (RelativeLayout) finder.castView(view, R.id.tool, "field 'tool'");
    }

    @Override
    public void reset(T target) {
        target.title = null;
        target.content = null;
        target.swipeRefresh = null;
        target.tool = null;
    }
}
