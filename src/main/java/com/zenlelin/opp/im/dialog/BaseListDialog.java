package com.zenlelin.opp.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zenlelin.opp.im.R;
import com.zenlelin.opp.im.dialog.adapter.TotalPopAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Titled bottom dialog listing MapModel rows from initData; a tap reports the row to whichever
 * callbacks are set and closes the dialog.
 */
public abstract class BaseListDialog extends Dialog {

    protected List<MapModel> data;
    private TextView tvTitle;
    private TotalPopAdapter adapter;
    private CallBack call;
    private CallBackReturnModel callReturnModel;

    public BaseListDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_base_list);
        setCanceledOnTouchOutside(true);
        getWindow().setGravity(Gravity.BOTTOM);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        data = new ArrayList<MapModel>();
        initData(data);
        adapter = new TotalPopAdapter(context, data);
        ListView listView = (ListView) findViewById(R.id.model_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MapModel model = data.get(position);
                if (call != null) {
                    call.callBack(position, model.value);
                }
                if (callReturnModel != null) {
                    callReturnModel.callBack(position, model);
                }
                dismiss();
            }
        });
    }

    protected abstract void initData(List<MapModel> data);

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setCall(CallBack call) {
        this.call = call;
    }

    public void setCallReturnModel(CallBackReturnModel callReturnModel) {
        this.callReturnModel = callReturnModel;
    }

    /**
     * Subclasses may add rows to data after construction, so the list is refreshed on each show.
     */
    @Override
    public void show() {
        adapter.notifyDataSetChanged();
        super.show();
    }

    public interface CallBack {
        void callBack(int position, String value);
    }

    public interface CallBackReturnModel {
        void callBack(int position, MapModel model);
    }
}
