/*
 * Adapts SBaseAdapter for subclasses that need no position: the three-argument holderView, which
 * getView calls, drops the position and forwards to the two-argument one.
 */
package com.library.adapter;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Like SBaseAdapter, but holderView gets no position.
 */
public abstract class MBaseAdapter extends SBaseAdapter {

    public MBaseAdapter(Context context, List<?> data, int layout) {
        super(context, data, layout);
    }

    protected abstract void holderView(View convertView, Object itemObject);

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        holderView(convertView, itemObject);
    }
}
