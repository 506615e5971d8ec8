/*
 * Binds a list of MapModel entries into rows inflated from the category item layout, each row
 * showing its entry's value. newView runs once per inflated row and caches the message TextView in
 * the row's tag, so holderView can reuse that view on every bind without looking it up again.
 */
package com.zenlelin.opp.im.dialog.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zenlelin.opp.im.R;
import com.zenlelin.opp.im.dialog.MapModel;
import com.library.adapter.SBaseAdapter;

import java.util.List;

/**
 * One text row per MapModel, showing its value.
 */
public class TotalPopAdapter extends SBaseAdapter {

    public TotalPopAdapter(Context context, List<MapModel> data) {
        super(context, data, R.layout.popuwindow_category_item);
    }

    @Override
    protected void newView(View convertView) {
        convertView.setTag(convertView.findViewById(R.id.tv_msg));
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        MapModel model = (MapModel) itemObject;
        TextView tvMsg = (TextView) convertView.getTag();
        tvMsg.setText(model.value);
    }
}
