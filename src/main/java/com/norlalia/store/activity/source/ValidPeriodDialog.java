/*
 * A list dialog titled Validity Period that offers a fixed set of validity choices as key and
 * label pairs.
 */
package com.norlalia.store.activity.source;

import android.content.Context;

import com.zenlelin.opp.im.dialog.BaseListDialog;
import com.zenlelin.opp.im.dialog.MapModel;

import java.util.List;

public class ValidPeriodDialog extends BaseListDialog {

	public ValidPeriodDialog(Context context) {
		super(context);
		setTitle("Validity Period");
	}

	@Override
	protected void initData(List<MapModel> data) {
		// Fills the list it is given with seven pairs in display order: keys 1 to 6 are 7, 15, 30,
		// 60, 90 and 180 days, rising with the key, and key 0, added last, is the choice with no
		// expiry.
		MapModel _7days = new MapModel();
		_7days.key = "1";
		_7days.value = "7 days";
		data.add(_7days);

		MapModel _15days = new MapModel();
		_15days.key = "2";
		_15days.value = "15 days";
		data.add(_15days);

		MapModel _30days = new MapModel();
		_30days.key = "3";
		_30days.value = "30 days";
		data.add(_30days);

		MapModel _60days = new MapModel();
		_60days.key = "4";
		_60days.value = "60 days";
		data.add(_60days);

		MapModel _90days = new MapModel();
		_90days.key = "5";
		_90days.value = "90 days";
		data.add(_90days);

		MapModel _180days = new MapModel();
		_180days.key = "6";
		_180days.value = "180 days";
		data.add(_180days);

		MapModel neverInvalid = new MapModel();
		neverInvalid.key = "0";
		neverInvalid.value = "Never Invalid";
		data.add(neverInvalid);

	}

}
