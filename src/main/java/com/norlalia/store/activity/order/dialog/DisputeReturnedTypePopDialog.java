/*
 * Supplies a drop-down list of keyed text choices, built from string resources, on top of
 * PopDialog. initData adds one set of three reasons to the list it is given. setReturnType,
 * setDisputeStep2Type and setDisputeStep3Type each clear the inherited data list and refill it
 * with another set, so the last of them called decides what data holds. Keys run from "1" in
 * display order, and the same key stands for a different choice in each set.
 */
package com.norlalia.store.activity.order.dialog;

import android.content.Context;
import android.view.View;

import com.zenlelin.opp.im.dialog.MapModel;
import com.zenlelin.opp.im.dialog.PopDialog;
import com.norlalia.store.R;

import java.util.List;

public class DisputeReturnedTypePopDialog extends PopDialog {
    public DisputeReturnedTypePopDialog(Context context) {
        super(context);
    }

    @Override
    protected void initData(List<MapModel> modelList) {
        MapModel mapModel1 = new MapModel();
        mapModel1.key = "1";
        mapModel1.value = context.getResources().getString(R.string.goods_not_received);

        modelList.add(mapModel1);

        MapModel mapModel2 = new MapModel();
        mapModel2.key = "2";
        mapModel2.value = context.getResources().getString(R.string.the_goods_do_not_agree_with_the_description);

        modelList.add(mapModel2);

        MapModel mapModel3 = new MapModel();
        mapModel3.key = "3";
        mapModel3.value = context.getResources().getString(R.string.other_problems);

        modelList.add(mapModel3);
    }

    public void setReturnType() {
        // Clearing first stops earlier choices from remaining ahead of the new ones; none of these
        // methods notifies an adapter, so refreshing the view has to happen outside them.
        data.clear();
        MapModel mapModel1 = new MapModel();
        mapModel1.key = "1";
        mapModel1.value = context.getResources().getString(R.string
                .goods_are_note_thee_samee_ase_ine_kind);

        data.add(mapModel1);

        MapModel mapModel2 = new MapModel();
        mapModel2.key = "2";

        mapModel2.value = context.getResources().getString(R.string.did_not_receive_the_goods);
        data.add(mapModel2);

        MapModel mapModel3 = new MapModel();
        mapModel3.key = "3";
        mapModel3.value = context.getResources().getString(R.string.other);

        data.add(mapModel3);

    }

    /**
     * Fills four choices, keyed "1" to "4".
     */
    public void setDisputeStep2Type() {
        data.clear();
        MapModel mapModel1 = new MapModel();
        mapModel1.key = "1";
        mapModel1.value = context.getResources().getString(R.string
                .already_ship);

        data.add(mapModel1);

        MapModel mapModel2 = new MapModel();
        mapModel2.key = "2";

        mapModel2.value = context.getResources().getString(R.string.all_or_part_refund);
        data.add(mapModel2);

        MapModel mapModel3 = new MapModel();
        mapModel3.key = "3";
        mapModel3.value = context.getResources().getString(R.string.change_pro);

        data.add(mapModel3);

        MapModel mapModel4 = new MapModel();
        mapModel4.key = "4";
        mapModel4.value = context.getResources().getString(R.string
                .communication_solution);

        data.add(mapModel4);
    }

    /**
     * Builds the same four keys and texts as setDisputeStep2Type, again starting from a cleared
     * list.
     */
    public void setDisputeStep3Type() {
        data.clear();
        MapModel mapModel1 = new MapModel();
        mapModel1.key = "1";
        mapModel1.value = context.getResources().getString(R.string
                .already_ship);

        data.add(mapModel1);

        MapModel mapModel2 = new MapModel();
        mapModel2.key = "2";

        mapModel2.value = context.getResources().getString(R.string.all_or_part_refund);
        data.add(mapModel2);

        MapModel mapModel3 = new MapModel();
        mapModel3.key = "3";
        mapModel3.value = context.getResources().getString(R.string.change_pro);

        data.add(mapModel3);

        MapModel mapModel4 = new MapModel();
        mapModel4.key = "4";
        mapModel4.value = context.getResources().getString(R.string
                .communication_solution);
        data.add(mapModel4);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // The width is matched to the anchor so the list lines up beneath it, and it is set before
        // showing; focusable and outside-touch are changed after showing, so update() is needed
        // for them to take effect on the open window.
        popupWindow.setWidth(anchor.getWidth());
        popupWindow.showAsDropDown(anchor);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
    }
}
