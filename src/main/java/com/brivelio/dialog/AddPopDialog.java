/*
 * Fills the inherited PopDialog's list with seven entries. Each entry pairs a fixed key string
 * (chart_group, add_search, shake, scan, see_minit, front, single) with Chinese text, in the order
 * they are added here.
 */
package com.brivelio.dialog;

import android.content.Context;

import com.zenlelin.opp.im.dialog.MapModel;
import com.zenlelin.opp.im.dialog.PopDialog;

import java.util.List;

public class AddPopDialog extends PopDialog {
	public AddPopDialog(Context context) {
		super(context);
	}

	@Override
	protected void initData(List<MapModel> modelList) {
		MapModel mapModel0 = new MapModel();
		mapModel0.key = "chart_group";
		mapModel0.value = "发起群聊";
		modelList.add(mapModel0);
		MapModel mapModel = new MapModel();
		mapModel.key = "add_search";
		mapModel.value = "添加搜索";
		modelList.add(mapModel);
		
		MapModel mapModel2 = new MapModel();
		mapModel2.key = "shake";
		mapModel2.value = "摇一摇";
		modelList.add(mapModel2);
		
		MapModel mapModel3 = new MapModel();
		mapModel3.key = "scan";
		mapModel3.value = "扫一扫";
		modelList.add(mapModel3);
		

		MapModel mapModel4 = new MapModel();
		mapModel4.key = "see_minit";
		mapModel4.value = "偶遇";
		modelList.add(mapModel4);
		
		MapModel mapModel5 = new MapModel();
		mapModel5.key = "front";
		mapModel5.value = "潮星";
		modelList.add(mapModel5);
		
		MapModel mapModel6 = new MapModel();
		mapModel6.key = "single";
		mapModel6.value = "单身";
		modelList.add(mapModel6);
	}
}
