/*
 * Dialog anchored to the bottom of the screen that lists key/label entries supplied by a subclass
 * and reports the index of the tapped row. The constructor inflates the layout and wires the
 * cancel button and background so that tapping either dismisses the dialog. It then attaches a
 * TotalPopAdapter over an empty list, calls initListData to fill that list, and refreshes the
 * adapter. Subclasses only add entries; what a selection does is decided by the listener given to
 * setClickListener.
 */
package com.brivelio.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zenlelin.opp.im.dialog.MapModel;
import com.zenlelin.opp.im.dialog.adapter.TotalPopAdapter;
import com.mall.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPickup extends Dialog implements View.OnClickListener {
	
    /**
     * Receives the zero-based position of the tapped row, which follows the order in which
     * initListData added the entries.
     */
    public interface ClickListener{
        void selectBtn(int index);
    }

    private List<MapModel> modelList;

    private ListPickup.ClickListener alertDo;

    /**
	 * 蒙板
	 */
	private RelativeLayout bg;

	public void setClickListener(ClickListener list) {
		alertDo = list;
	}

    public ListPickup(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);

        setContentView(R.layout.dialog_pickup);

        initDialog(context);
    }

    private void initDialog(Context context) {
        Button cancel = (Button) findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(this);

        ListView listView = (ListView) findViewById(R.id.model_list);
        // The adapter holds this same list object, so entries added later by initListData appear
        // once notifyDataSetChanged runs.
        modelList = new ArrayList<>();
        listView.setAdapter(new TotalPopAdapter(context, modelList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                alertDo.selectBtn(position);
            }
        });

        bg = (RelativeLayout) findViewById(R.id.container_dialog);
        bg.setOnClickListener(this);
		Window window = getWindow();

        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.norlalia.store.R.style.photo_dialog_style);

        // This runs inside the ListPickup constructor, before a subclass's own field initialisers
        // and constructor body, so overrides can only rely on the list passed in.
        initListData(modelList);

        ((TotalPopAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

	@Override
	public void onClick(View v) {
	    dismiss();
	}

	public abstract void initListData(List<MapModel> modelList);
	
}
