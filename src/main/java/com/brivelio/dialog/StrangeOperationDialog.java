/*
 * A PopDialog offering batch delete and batch follow, keyed by the strings "1" and "2" in that
 * order.
 */
package com.brivelio.dialog;

import android.content.Context;

import com.zenlelin.opp.im.dialog.MapModel;
import com.zenlelin.opp.im.dialog.PopDialog;

import java.util.List;

public class StrangeOperationDialog extends PopDialog {
	public StrangeOperationDialog(Context context) {
		super(context);
	}

	@Override
	protected void initData(List<MapModel> modelList) {
		MapModel mapModel = new MapModel();
		mapModel.key = "1";
		mapModel.value = "批量删除";
		modelList.add(mapModel);

		MapModel mapModel1 = new MapModel();
		mapModel1.key = "2";
		mapModel1.value = "批量关注";
		modelList.add(mapModel1);
	}
}
