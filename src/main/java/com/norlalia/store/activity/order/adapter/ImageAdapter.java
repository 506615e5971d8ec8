/*
 * Adapter for a grid or list of images given as string items. The item "add" shows the add-photo
 * icon; any other item is treated as a file path and decoded into a resized bitmap. Each row view
 * keeps its ViewHolder in the tag so binding skips repeated lookups.
 */
package com.norlalia.store.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.library.utils.ClippingPicture;
import com.norlalia.store.R;

import java.util.List;

/**
 * 图片展示
 */
public class ImageAdapter extends SBaseAdapter {
    public ImageAdapter(Context context, List<?> data, int resourceId) {
        super(context, data, R.layout.item_image);
    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        String path = (String) itemObject;
        // Literal on the left keeps a null item from throwing here; a null item goes to the else
        // branch.
        if ("add".equals(path)) {
            holder.ivIcon.setImageResource(R.drawable.icon_addphoto);
        } else {
            // Decoding runs on every bind, including when a reused row is rebound.
            holder.ivIcon.setImageBitmap(ClippingPicture.resizeBitmap(path, 320, 320));
        }
    }

    static class ViewHolder {
        @InjectView(R.id.iv_icon)
        ImageView ivIcon;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
