/*
 * A ListPickup with two choices, send to others (send_to_other) and save locally (save). The
 * ClickListener receives index 0 or 1, in that order.
 */
package com.brivelio.dialog;

import android.content.Context;

import com.zenlelin.opp.im.dialog.MapModel;

import java.util.List;

public class ImgSavePickup extends ListPickup {
	public ImgSavePickup(Context context) {
		super(context);
	}

	@Override
	public void initListData(List<MapModel> modelList) {
	    MapModel mapModel = new MapModel();
		mapModel.key = "send_to_other";
		mapModel.value = "发送给他人";
	    modelList.add(mapModel);

		MapModel mapModel1 = new MapModel();
		mapModel1.key = "save";
		mapModel1.value = "保存到本地";
		modelList.add(mapModel1);
	}
}
