/*
 * A list dialog whose entries are only those passed to the two-argument constructor, added to the
 * inherited data list; initData adds none.
 */
package com.norlalia.store.activity.source;

import android.content.Context;

import com.zenlelin.opp.im.dialog.BaseListDialog;
import com.zenlelin.opp.im.dialog.MapModel;

import java.util.List;

public class UnitDialog extends BaseListDialog {

	public UnitDialog(Context context) {
		super(context);
	}

	public UnitDialog(Context context, List<MapModel> pars) {
		super(context);
		data.addAll(pars);

	}

	@Override
	protected void initData(List<MapModel> data) {

	}

}
