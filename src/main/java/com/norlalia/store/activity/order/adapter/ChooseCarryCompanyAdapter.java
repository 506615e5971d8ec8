/*
 * List adapter for choosing a shipping method from an order's available methods. newView creates
 * one ViewHolder per row view and stores it in the tag; holderView reuses it and fills the row
 * only for ShippingMethodsEntity items. The public fields curId and content hold the chosen
 * method's id as a string and its name for callers to read. A radio button click stores that
 * selection and redraws the list, so each row rechecks itself against curId and at most one row
 * appears checked.
 */
package com.norlalia.store.activity.order.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.adapter.SBaseAdapter;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.OrderDetailBean;

import java.util.List;

/**
 * 选择物流公司
 */
public class ChooseCarryCompanyAdapter extends SBaseAdapter {
    /**
     * Until a click sets it, a row is checked only if its id string equals "-100".
     */
    public String curId = "-100";
    public String content="-100";
    public ChooseCarryCompanyAdapter(Context context, List<?> data, int resourceId) {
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
        // Items of any other type leave the row's views as they were last set.
        if (itemObject instanceof OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity) {
            setCarryCompanyData(holder, itemObject, position);
        }
    }

    /**
     * 物流公司
     */
    private void setCarryCompanyData(ViewHolder holder, Object itemObject, int position) {
        final OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity bean = (OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity) itemObject;
        // The freight tip is hidden on every bind.
        holder.ll_freight_tip.setVisibility(View.GONE);
        // Row views are reused, so the position in the tag must be refreshed on each bind for the
        // click handler to find the right item.
        holder.radiobutton.setTag(position);
        // Compares the id's string form, e.g. id 7 gives "7".
        if (curId.equals(bean.getShippingMethodId() + "")) {
            holder.radiobutton.setChecked(true);
        } else {
            holder.radiobutton.setChecked(false);
        }
        holder.tvDeliveryCompoName.setText(bean.getShippingMethodName());
        holder.radiobutton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks the item up by the tag's position in the inherited data list
                        // rather than using the captured bean, so it follows the row's latest
                        // binding.
                        int index = (int) v.getTag();
                        OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity bean = (OrderDetailBean.SalesOrderEntity.ShippingMethodsEntity) data.get(index);
                        curId = bean.getShippingMethodId() + "";
                        content=bean.getShippingMethodName();
                        // Rebinding every row clears the previous check and checks the new one.
                        notifyDataSetChanged();

                    }
                });
    }

    class ViewHolder {
        @InjectView(R.id.radiobutton)
        RadioButton radiobutton;
        //物流公司名字
        @InjectView(R.id.tv_delivery_compo_name)
        TextView tvDeliveryCompoName;
        //价格
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        //单个物流跟父布局
        @InjectView(R.id.ll_item_delivery)
        LinearLayout llItemDelivery;
        @InjectView(R.id.ll_freight_tip)
        LinearLayout ll_freight_tip;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
