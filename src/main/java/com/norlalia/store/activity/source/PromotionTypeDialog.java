/*
 * Fills the list dialog with two fixed promotion choices, keyed "1" and "2", under the title
 * Promotion Type.
 */
package com.norlalia.store.activity.source;

import android.content.Context;

import com.zenlelin.opp.im.dialog.BaseListDialog;
import com.zenlelin.opp.im.dialog.MapModel;

import java.util.List;

/**
 * 促销类型选择对话框
 */
public class PromotionTypeDialog extends BaseListDialog {

    public PromotionTypeDialog(Context context) {
        super(context);
        setTitle("Promotion Type");
    }

    @Override
    protected void initData(List<MapModel> list) {
        MapModel m1 = new MapModel();
        m1.key = "1";
        m1.value = "Newest";
        list.add(m1);
        MapModel m2 = new MapModel();
        m2.key = "2";
        m2.value = "Hot";
        list.add(m2);
    }
}
