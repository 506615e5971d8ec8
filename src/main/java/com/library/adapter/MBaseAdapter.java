package com.library.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Like SBaseAdapter, but holderView gets no position.
 */
public abstract class MBaseAdapter extends BaseAdapter {
    protected Context context;
    protected List data;
    private final int layout;

    public MBaseAdapter(Context context, List<?> data, int layout) {
        this.context = context;
        this.data = data;
        this.layout = layout;
    }

    protected abstract void newView(View convertView);

    protected abstract void holderView(View convertView, Object itemObject);

    @Override
    public int getCount() {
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
            convertView = LayoutInflater.from(context).inflate(layout, parent, false);
            newView(convertView);
        }
        holderView(convertView, getItem(position));
        return convertView;
    }
}
