/*
 * Shows one row per ConfirmPurchaseBean.ProductsEntity in the data list of SBaseAdapter: the
 * seller store name, the selected shipping method with its fee, and a nested list of that entry's
 * items drawn by ConfirmPurchaseProAdapter. newView attaches a ViewHolder to each new row as its
 * tag, and holderView reads that tag back to fill the row. Tapping a row's delivery area opens a
 * single ChooseDeliveryMeThodDialog, shared by all rows, loaded with that entry's shipping methods
 * and the row's name and fee views. The dialog's callback calls notifyDataSetChanged, which
 * rebinds every row.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.bean.ConfirmPurchaseBean;
import com.norlalia.store.activity.purchase.dialog.ChooseDeliveryMeThodDialog;

import java.util.List;

public class ConfirmPurchaseAdapter extends SBaseAdapter {
    /**
     * Created once in the constructor. Each tap loads new data into it with setNewData before
     * show.
     */
    ChooseDeliveryMeThodDialog dialog;


    public ConfirmPurchaseAdapter(Context context, List<?> data, int resourceId) {
        // The resourceId argument is not used: the row layout is always item_confirm_purchase.
        super(context, data, R.layout.item_confirm_purchase);
        dialog = new ChooseDeliveryMeThodDialog(context, new ChooseDeliveryMeThodDialog.CallBack() {
            @Override
            public void callBack() {
                // Rebinding every row runs the selection loop in holderView again, so each row
                // shows whichever shipping method is now marked checked.
                ConfirmPurchaseAdapter.this.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        ConfirmPurchaseBean.ProductsEntity bean = (ConfirmPurchaseBean.ProductsEntity) itemObject;

        // The position is stored on the delivery view so the click listener reads the index from
        // the view it was given. When a recycled row is bound again, this tag is overwritten with
        // the new position.
        holder.llDelivery.setTag(position);
        holder.tvSelerOrBuyerName.setText(bean.getSellerStoreName());
        holder.ivArrow.setVisibility(View.VISIBLE);

        // Show the checked shipping method; if none is checked, select the first one.
        List<ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity> shippingMethods = bean.getShippingMethods();
        // Example with methods [A, B, C]. If B is checked, i=0 skips A, and i=1 shows B and
        // breaks. If none is checked, i=2 is the last index, so A is marked checked in the bean
        // and shown, and later binds then find A checked. With an empty list the body never runs
        // and both text views keep their earlier text.
        for (int i = 0; i < shippingMethods.size(); i++) {
            ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity ship = shippingMethods.get(i);
            if (ship.isCheck()) {
                holder.tvDeliveryCompoName.setText(ship.getCarrierName());
                // The fee is shown as "$" followed by the value of getCarrierFree as Java string
                // conversion renders it.
                holder.tvFreightPrice.setText("$" + ship.getCarrierFree());
                break;
            } else {
                if (i == shippingMethods.size() - 1) {
                    shippingMethods.get(0).setIsCheck(true);
                    holder.tvDeliveryCompoName.setText(shippingMethods.get(0).getCarrierName());
                    holder.tvFreightPrice.setText("$" + shippingMethods.get(0).getCarrierFree());
                }
            }
        }
        ConfirmPurchaseProAdapter adapter = null;
        if (adapter == null) {
            // A new ConfirmPurchaseProAdapter over this entry's getItems() list is set on the
            // nested list each time the row is bound.
            adapter = new ConfirmPurchaseProAdapter(context, bean.getItems(), 0);
            holder.listview.setAdapter(adapter);
        } else {
            adapter.setNewData(bean.getItems());
        }

        holder.llDelivery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                // The entry is looked up at click time from the tagged position. The dialog gets
                // that entry's shipping-method list and this row's two text views.
                List<ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity> list = ((ConfirmPurchaseBean.ProductsEntity) data.get(index)).getShippingMethods();
                dialog.setNewData(list, holder.tvDeliveryCompoName, holder.tvFreightPrice);
                dialog.show();

            }
        });
    }

    /**
     * The fields are filled by ButterKnife.inject through
     * ConfirmPurchaseAdapter$ViewHolder$$ViewInjector, which refers to them by these names.
     */
    public class ViewHolder {
        @InjectView(R.id.tv_supplier_type)
        TextView tvSupplierType;
        @InjectView(R.id.tv_seler_or_buyer_name)
        TextView tvSelerOrBuyerName;
        @InjectView(R.id.listview)
        NListView listview;
        @InjectView(R.id.tv_delivery_compo_name)
        TextView tvDeliveryCompoName;
        @InjectView(R.id.tv_freight_price)
        TextView tvFreightPrice;
        @InjectView(R.id.iv_arrow)
        ImageView ivArrow;
        @InjectView(R.id.ll_delivery)
        LinearLayout llDelivery;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
