package com.zenlelin.opp.im.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.zenlelin.opp.im.R;
import com.zenlelin.opp.im.dialog.adapter.TotalPopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down list of MapModel rows filled by initData; a tap on a row closes it.
 */
public abstract class PopDialog {

    protected Context context;
    protected List<MapModel> data;
    protected PopupWindow popupWindow;
    private CallBack callBack;

    public PopDialog(Context context) {
        this.context = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_total_model, null);
        popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Needs a background for outside touches to dismiss the window.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        data = new ArrayList<MapModel>();
        initData(data);
        ListView modelList = (ListView) contentView.findViewById(R.id.model_list);
        // The adapter reads data itself, so lists swapped in by subclasses show on the next show.
        modelList.setAdapter(new TotalPopAdapter(context, data));
        modelList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                popupWindow.dismiss();
                if (callBack != null) {
                    callBack.callBack(data.get(position));
                }
            }
        });
    }

    protected abstract void initData(List<MapModel> data);

    /**
     * Told which row was tapped.
     */
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(MapModel model);
    }

    /**
     * Shows the list under the anchor, as wide as the anchor.
     */
    public void showAsDropDown(View anchor) {
        popupWindow.setWidth(anchor.getWidth());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
    }
}
