/*
 * Base list adapter: getView inflates the layout only when the list offers no recycled row, runs
 * newView on it once, then calls holderView with getItem(position) on every call. Subclasses may
 * override getCount and getItem, as RemarkImgAdapter does for its trailing add cell, since getView
 * goes through both.
 */
package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * List adapter over one row layout. newView runs once per inflated row (it usually sets a holder
 * as the tag); holderView fills the row for each position.
 */
public abstract class SBaseAdapter extends BaseAdapter {
    protected Context context;
    protected List data;
    private final int layout;

    public SBaseAdapter(Context context, List<?> data, int layout) {
        this.context = context;
        this.data = data;
        this.layout = layout;
    }

    protected abstract void newView(View convertView);

    protected abstract void holderView(View convertView, Object itemObject, int position);

    public List getData() {
        return data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView and getItem are never called for it.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Not attached to the parent, because the list view adds the row itself; the parent
            // still supplies layout params.
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            newView(convertView);
        }
        holderView(convertView, getItem(position), position);
        return convertView;
    }
}
