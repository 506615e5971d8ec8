/*
 * Lists shipping methods in a dialog and, on confirm, reports the adapter's selected id and text
 * to the callback before closing. setData appends the given methods to the list the adapter shares
 * and preselects the first one's id, so it needs a non-empty list; an empty list makes get(0)
 * throw IndexOutOfBoundsException.
 */
package com.norlalia.store.activity.order.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norlalia.store.R;
import com.norlalia.store.activity.order.adapter.ChooseCarryCompanyAdapter;
import com.norlalia.store.activity.order.bean.OrderDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseCarryCompanyDialog extends Dialog {
    /**
     * Raw list shared with the adapter, so items that setData adds here become visible once
     * notifyDataSetChanged runs.
     */
    List data;
    ChooseCarryCompanyAdapter adapter;
    @InjectView(R.id.listview)
    ListView listview;

    CallBack callBack;

    TextView tvFreightPrice;
    TextView tvDeliveryCompoName;

    public ChooseCarryCompanyDialog(Context context, CallBack callBack) {
        super(context, R.style.City_Dialog);
        this.setContentView(R.layout.dialog_choose_delivery_method);
        ButterKnife.inject(this);
        data = new ArrayList();
        adapter = new ChooseCarryCompanyAdapter(context, data, R.layout.item_choose_delivery_method);
        listview.setAdapter(adapter);
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(String id, String carryName);
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                ChooseCarryCompanyDialog.this.dismiss();
                break;
            case R.id.confirm:
                if (callBack != null)
                    callBack.callBack(adapter.curId, adapter.content);
                ChooseCarryCompanyDialog.this.dismiss();
                break;
        }
    }

    public void setData(List<OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity> carryCompany) {
        // addAll appends rather than replaces, so calling setData twice lists every method twice.
        data.addAll(carryCompany);
        // the first shipping method is selected by default
        adapter.curId = carryCompany.get(0).getShippingMethodId() + "";
        adapter.notifyDataSetChanged();
    }
}
