/*
 * A bottom ListPickup with three choices: send this card, report and add to desktop, keyed
 * send_postcard, report and add_to_desk. A tap reaches the ClickListener as index 0, 1 or 2.
 */
package com.brivelio.dialog;

import android.content.Context;

import com.zenlelin.opp.im.dialog.MapModel;

import java.util.List;

public class FunctionDialog extends ListPickup {
	public FunctionDialog(Context context) {
		super(context);
	}

	@Override
	public void initListData(List<MapModel> modelList) {
		MapModel mapModel = new MapModel();
		mapModel.key = "send_postcard";
		mapModel.value = "发送该名片";
		modelList.add(mapModel);

		MapModel mapModel1 = new MapModel();
		mapModel1.key = "report";
		mapModel1.value = "举报";
		modelList.add(mapModel1);

		MapModel mapModel2 = new MapModel();
		mapModel2.key = "add_to_desk";
		mapModel2.value = "添加到桌面";
		modelList.add(mapModel2);
	}
}
