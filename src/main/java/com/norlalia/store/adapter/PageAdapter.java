package com.norlalia.store.adapter;

import android.view.View;

import java.util.List;

/**
 * Pager over the photo views of the product being published; it pages views like AdvertAdapter.
 */
public class PageAdapter extends AdvertAdapter {

    /**
     * Adds nothing, so pages are recreated on every notifyDataSetChanged, as in AdvertAdapter.
     */
    public PageAdapter(List<View> views) {
        super(views);
    }
}
