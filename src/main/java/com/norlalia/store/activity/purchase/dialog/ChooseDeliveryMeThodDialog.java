/*
 * Dialog that lists shipping methods for the user to choose from. The constructor creates an empty
 * list shared by reference with the adapter, so setNewData refills that same list and notifies the
 * adapter rather than replacing it. setNewData also stores two TextViews owned by the caller and
 * seeds the adapter's current id from the first entry already marked checked. On confirm, the
 * entries matching that id are marked checked and their carrier name and fee are written into
 * those views. setNewData must run before confirm is tapped, because until then those two views
 * are null.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.adapter.ChooseDeliveryMethodAdapter;
import com.norlalia.store.activity.purchase.bean.ConfirmPurchaseBean;

import java.util.ArrayList;
import java.util.List;

public class ChooseDeliveryMeThodDialog extends Dialog {

    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.cancel)
    TextView cancel;
    @InjectView(R.id.confirm)
    TextView confirm;

    /**
     * Raw list shared with the adapter; it holds ShippingMethodsEntity items, which onClicks casts
     * back to that type.
     */
    List data;
    ChooseDeliveryMethodAdapter adapter;
    CallBack callBack;
    TextView tvDeliveryCompoName;
    TextView tvFreightPrice;

    public ChooseDeliveryMeThodDialog(Context context,CallBack callBack) {
        super(context, R.style.City_Dialog);
        setContentView(R.layout.dialog_choose_delivery_method);
        ButterKnife.inject(this);
        data=new ArrayList();
        adapter=new ChooseDeliveryMethodAdapter(context,data,R.layout.item_choose_delivery_method,this);
        listview.setAdapter(adapter);
        this.callBack=callBack;
    }

    @OnClick({R.id.cancel, R.id.confirm})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.confirm:
                ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity shipEntity;

                // Mark the chosen method and show its carrier and fee
                for(int i=0;i<data.size();i++){
                    shipEntity= (ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity) data.get(i);
                    // Every entry whose id equals the adapter's current id is checked and updates
                    // the views, so with duplicate ids the later match's carrier name and fee stay
                    // on screen.
                    if(shipEntity.getShippingMethodId()==adapter.curDeliveryMethodId){
                        shipEntity.setIsCheck(true);
                       tvDeliveryCompoName.setText(shipEntity.getCarrierName());
                        // The fee is shown as a dollar sign followed by the value's default text
                        // form, with no further formatting.
                        tvFreightPrice.setText("$"+shipEntity.getCarrierFree());
                    }else{
                        // Unchecking every non-matching entry clears the previous choice, so the
                        // flags follow the latest confirm.
                        shipEntity.setIsCheck(false);
                    }
                }


                dismiss();
                break;
        }
    }

    public void setNewData(List<ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity> bean,TextView tvDeliveryCompoName,TextView tvFreightPrice) {
        // Clearing and refilling keeps the same list instance the adapter was built with, so the
        // adapter sees the new entries.
        data.clear();
        data.addAll(bean);
        this.tvDeliveryCompoName=tvDeliveryCompoName;
        this.tvFreightPrice=tvFreightPrice;
        ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity b1;
        // Stops at the first checked entry. If no entry is checked, the adapter's current id keeps
        // its earlier value.
        for(int i=0;i<bean.size();i++){
            b1 = bean.get(i);
            if(b1.isCheck()){
                adapter.curDeliveryMethodId=b1.getShippingMethodId();
                break;
            }
        }
        // Notifies the adapter after the list and the current id have both changed, so the
        // ListView redraws with the new rows and selection.
        adapter.notifyDataSetChanged();
    }
    public interface CallBack{
        void callBack();
    }
}
