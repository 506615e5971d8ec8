package com.norlalia.store.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over ready-made page views (the detail screens' product photos); the caller fills the
 * list and calls notifyDataSetChanged.
 */
public class AdvertAdapter extends PagerAdapter {
    /**
     * Held by reference, not copied. A null list gives no pages.
     */
    private List<View> views;

    public AdvertAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so the page key is the view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each page is the list's own View, so a view can sit on only one page at a time.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // The list is rebuilt with new views, so every page is recreated on notifyDataSetChanged.
        return POSITION_NONE;
    }
}
