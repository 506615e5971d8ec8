/*
 * A BaseListDialog titled Customization Type with two choices: key 0 for Customization-Buy and key
 * 1 for Customization-Sell.
 */
package com.norlalia.store.dialog;

import android.content.Context;

import com.zenlelin.opp.im.dialog.BaseListDialog;
import com.zenlelin.opp.im.dialog.MapModel;

import java.util.List;

public class CustomTypeDialog extends BaseListDialog {

    public CustomTypeDialog(Context context) {
        super(context);
        setTitle("Customization Type");
    }

    @Override
    protected void initData(List<MapModel> list) {
        MapModel mapModel = new MapModel();
        mapModel.key = "0";
        mapModel.value = "Customization-Buy";
        list.add(mapModel);

        MapModel mapModel1 = new MapModel();
        mapModel1.key = "1";
        mapModel1.value = "Customization-Sell";
        list.add(mapModel1);
    }
}
