/*
 * Base class for list adapters. It holds the context, the data list and a LayoutInflater made from
 * that context; a null list counts as zero rows.
 */
package com.norlalia.store.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over a data list; subclasses build the rows in getView.
 */
public abstract class BasicAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data;
    protected LayoutInflater inflater;

    public BasicAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        // No bounds or null check; the list only asks for positions below getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }
}
