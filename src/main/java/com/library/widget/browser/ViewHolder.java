package com.library.widget.browser;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.utils.ImageLoaderUtil;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Row holder for CommonAdapter: inflates the row once and caches its views by id.
 */
public class ViewHolder {
    private final SparseArray<View> views = new SparseArray<View>();
    private final View convertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get finds this holder again for a recycled row.
        convertView.setTag(this);
    }

    /**
     * The holder of convertView, or a new one with a freshly inflated row when it is null.
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // convertView must have been inflated here; any other tag fails the cast.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        // Views are cached by id, so findViewById runs once per row. A missing id caches null and
        // is searched again.
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ((ImageView) getView(viewId)).setImageResource(drawableId);
        return this;
    }

    /**
     * Loads the local image file at path into the ImageView.
     */
    public ViewHolder setImageByUrl(int viewId, String path) {
        ImageLoader.getInstance().displayImage("file://" + path, (ImageView) getView(viewId), ImageLoaderUtil.loadOption());
        return this;
    }
}
