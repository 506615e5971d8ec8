package com.brivelio.bottom.function.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.brivelio.dto.VideoPic;
import com.library.adapter.SBaseAdapter;
import com.library.utils.PatternUtils;
import com.norlalia.store.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * Images of a remark followed by one add cell; AddRemarkActivity opens the picker when the cell
 * at data.size() is tapped.
 */
public class RemarkImgAdapter extends SBaseAdapter {

    public RemarkImgAdapter(Context context, List<VideoPic> data, int layout) {
        super(context, data, layout);
    }

    @Override
    public int getCount() {
        // One row more than the images, for the add cell, so an empty list still shows it.
        return data.size() + 1;
    }

    /**
     * null for the add cell.
     */
    @Override
    public Object getItem(int position) {
        return position < data.size() ? data.get(position) : null;
    }

    @Override
    protected void newView(View convertView) {
        // The tag is the ImageView itself, which holderView casts back.
        convertView.setTag(convertView.findViewById(R.id.iv_icon));
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        ImageView image = (ImageView) convertView.getTag();
        if (itemObject == null) {
            // A recycled row may still show a picture, so the add icon replaces it.
            image.setImageResource(R.drawable.icon_addphoto);
            return;
        }
        // Paths are URLs of saved remarks or local files of new pictures.
        String path = ((VideoPic) itemObject).getPicPath();
        ImageLoader.getInstance().displayImage(PatternUtils.getInstance().checkURL(path) ? path : "file://" + path, image);
    }
}
