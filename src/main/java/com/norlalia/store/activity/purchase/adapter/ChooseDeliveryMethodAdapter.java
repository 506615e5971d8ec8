/*
 * Shows the shipping methods on offer as a single-choice radio list, with the carrier name and
 * price in each row. The chosen method's id is kept in curDeliveryMethodId. Tapping a radio button
 * stores that row's id and redraws every row. holderView then checks only the row whose id
 * matches, so at most one row is ever checked.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.bean.ConfirmPurchaseBean;

import java.util.List;

public class ChooseDeliveryMethodAdapter extends SBaseAdapter {



    /**
     * -1 means nothing is chosen yet, so no row starts checked. The field is public, so the owner
     * can read or preset the choice.
     */
    public int curDeliveryMethodId=-1;
    Dialog dialog;

    /**
     * The row layout is always item_choose_delivery_method.
     */
    public ChooseDeliveryMethodAdapter(Context context, List<?> data, int resourceId, Dialog dialog) {
        super(context, data, R.layout.item_choose_delivery_method);

    }

    @Override
    protected void newView(View convertView) {
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        ViewHolder holder = (ViewHolder) convertView.getTag();
        ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity bean = (ConfirmPurchaseBean.ProductsEntity.ShippingMethodsEntity) itemObject;
        // The id is kept in the button's tag, so the shared listener can recover it without
        // holding the item.
        holder.radiobutton.setTag(bean.getShippingMethodId());
        if (curDeliveryMethodId == bean.getShippingMethodId()) {
            holder.radiobutton.setChecked(true);
        } else
            holder.radiobutton.setChecked(false);
        holder.tvDeliveryCompoName.setText(bean.getCarrierName());
        // The price is shown as "$" followed by the value, with no rounding or formatting applied.
        holder.tvPrice.setText("$" + bean.getCarrierFree());
        holder.radiobutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Redrawing after storing the id unchecks the previously chosen row, because its
                // id no longer matches.
                curDeliveryMethodId = (int) v.getTag();
                notifyDataSetChanged();
            }
        });


    }

    /**
     * Holds one row's four views, bound by ButterKnife in the constructor and kept in the row's
     * tag by newView.
     */
    class ViewHolder {
        @InjectView(R.id.radiobutton)
        RadioButton radiobutton;
        @InjectView(R.id.tv_delivery_compo_name)
        TextView tvDeliveryCompoName;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.ll_item_delivery)
        LinearLayout llItemDelivery;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
