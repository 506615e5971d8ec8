/*
 * Draws product lines for eight different item bean types through one row layout,
 * item_confirm_purchase_pro. holderView checks the item's runtime type and hands it to the setter
 * for that type. Each setter fills the holder from that type's getters, tags the row container
 * with its position, and sets a click listener. The listener reads the item at that position from
 * data and starts MallIntroduceActivity with the item's product id as a "productId" string in a
 * Bundle. The constructor requires the context to be a BasicActivity, and setNewData replaces the
 * list's contents in place.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.adapter.SBaseAdapter;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.order.bean.BuyerOrderBean;
import com.norlalia.store.activity.order.bean.DisputeDetailBean;
import com.norlalia.store.activity.order.bean.DisputeOrderBean;
import com.norlalia.store.activity.order.bean.OrderDetailBean;
import com.norlalia.store.activity.order.bean.RefundDetailBean;
import com.norlalia.store.activity.order.bean.RefundOrderBean;
import com.norlalia.store.activity.order.bean.WithdrawCashBean;
import com.norlalia.store.activity.purchase.bean.ConfirmPurchaseBean;

import java.util.List;

public class ConfirmPurchaseProAdapter extends SBaseAdapter {
    /**
     * Every click listener uses this field to open the product page through BasicActivity's
     * startActivity(Bundle, Class).
     */
    BasicActivity activity;

    public ConfirmPurchaseProAdapter(Context context, List<?> data, int resourceId) {
        super(context, data, R.layout.item_confirm_purchase_pro);
        // The cast throws ClassCastException if the adapter is built with a context that is not a
        // BasicActivity. As in the other constructor, resourceId is not used.
        activity = (BasicActivity) context;
    }

    @Override
    protected void newView(View convertView) {
        // holderView reads this tag back without a null check, so every row must pass through here
        // first.
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    /**
     * Empties data, refills it from list, then notifies so visible rows rebind. Passing the very
     * list held as data would clear it before addAll, leaving it empty.
     */
    public void setNewData(List<ConfirmPurchaseBean.ProductsEntity.ItemsEntity> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // The checks run in order and the first type that matches is used. An item of none of
        // these types leaves a recycled row showing its previous content and click listener.
        if (itemObject instanceof ConfirmPurchaseBean.ProductsEntity.ItemsEntity) {
            setConfirmOrderData(holder, itemObject, position);
        } else if (itemObject instanceof BuyerOrderBean.OrdersEntity.OrderSkusEntity) {
            setMyOrderData(holder, itemObject, position);
        } else if (itemObject instanceof OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) {
            setOrderDetailData(holder, itemObject, position);
        } else if (itemObject instanceof WithdrawCashBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) {
            setWithDrawCashData(holder, itemObject, position);
        } else if (itemObject instanceof RefundOrderBean.OrdersEntity.OrderSkusEntity) {
            setRefundData(holder, itemObject, position);
        } else if (itemObject instanceof DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity) {
            setDisputeData(holder, itemObject, position);
        } else if (itemObject instanceof DisputeDetailBean.OrderShipmentsEntity.OrderSkusEntity) {
            setDisputeDetailData(holder, itemObject, position);
        } else if (itemObject instanceof RefundDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) {
            setRefundDetailData(holder, itemObject, position);
        }
    }

    /**
     * Dispute-detail items take the image from getImageUrl and the code column from
     * getProductCode.
     */
    private void setDisputeDetailData(ViewHolder holder, Object itemObject, int position) {
        DisputeDetailBean.OrderShipmentsEntity.OrderSkusEntity bean = (DisputeDetailBean.OrderShipmentsEntity.OrderSkusEntity) itemObject;
        // The listener uses the position tag rather than the bean captured here. Rebinding a
        // recycled row replaces both the tag and the listener.
        holder.llImgProNameQtySkuPri.setTag(position);
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        // Appending "" turns the value into a String. For an int value, this avoids setText(int),
        // which would treat the number as a string resource id.
        holder.tvQuantity.setText(bean.getQuantity() + "");
        holder.tvSkus.setText(bean.getProductCode() + "");
        // The price is appended without formatting, so a double 12.5 would show as "$12.5".
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                // The item is read again from data at click time, so it reflects the list as it is
                // then, for example after setNewData.
                DisputeDetailBean.OrderShipmentsEntity.OrderSkusEntity bean = (DisputeDetailBean.OrderShipmentsEntity.OrderSkusEntity) data.get(index);
                Bundle bundle = new Bundle();
                // The product id travels as a String under the key "productId".
                bundle.putString("productId", bean.getProductId() + "");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }

    /**
     * Refund-detail items use the same getters as dispute-detail items: getImageUrl and
     * getProductCode.
     */
    private void setRefundDetailData(ViewHolder holder, Object itemObject, int position) {
        RefundDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity bean = (RefundDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) itemObject;
        holder.llImgProNameQtySkuPri.setTag(position);
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText(bean.getQuantity() + "");
        holder.tvSkus.setText(bean.getProductCode() + "");
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                RefundDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity bean = (RefundDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) data.get(index);
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getProductId() + "");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }

    /**
     * Dispute-order items are filled with getImageUrl and getProductCode, the same as the detail
     * types.
     */
    private void setDisputeData(ViewHolder holder, Object itemObject, int position) {
        DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity bean = (DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity) itemObject;
        holder.llImgProNameQtySkuPri.setTag(position);
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText(bean.getQuantity() + "");
        holder.tvSkus.setText(bean.getProductCode() + "");
        Log.e("devtag", "SKU COde " + bean.getProductCode());
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity bean = (DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity) data.get(index);
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getProductId() + "");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }

    /**
     * Refund-order items differ: the image comes from getImage and the code column from
     * getProductSkuCode.
     */
    private void setRefundData(ViewHolder holder, Object itemObject, int position) {
        RefundOrderBean.OrdersEntity.OrderSkusEntity bean = (RefundOrderBean.OrdersEntity.OrderSkusEntity) itemObject;
        holder.llImgProNameQtySkuPri.setTag(position);
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImage(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText(bean.getQuantity() + "");
        holder.tvSkus.setText(bean.getProductSkuCode() + "");
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                RefundOrderBean.OrdersEntity.OrderSkusEntity bean = (RefundOrderBean.OrdersEntity.OrderSkusEntity) data.get(index);
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getProductId() + "");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }

    /**
     * Withdraw-cash items use getImageUrl and getProductCode.
     */
    private void setWithDrawCashData(ViewHolder holder, Object itemObject, int position) {
        WithdrawCashBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity bean = (WithdrawCashBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) itemObject;
        holder.llImgProNameQtySkuPri.setTag(position);
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText(bean.getQuantity() + "");
        holder.tvSkus.setText(bean.getProductCode() + "");
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                WithdrawCashBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity bean = (WithdrawCashBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) data.get(index);
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getProductId() + "");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }

    /**
     * Order-detail items use getImageUrl and getProductCode. The click opens the product page for
     * the item at the tagged position.
     */
    private void setOrderDetailData(ViewHolder holder, Object itemObject, int position) {
        OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity bean = (OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) itemObject;
        holder.llImgProNameQtySkuPri.setTag(position);
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText(bean.getQuantity() + "");
        holder.tvSkus.setText(bean.getProductCode() + "");
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity bean = (OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity) data.get(index);
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getProductId() + "");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }

    /**
     * Confirm-purchase items are the type that ConfirmPurchaseAdapter supplies through getItems().
     */
    private void setConfirmOrderData(ViewHolder holder, Object itemObject, int position) {
        ConfirmPurchaseBean.ProductsEntity.ItemsEntity bean = (ConfirmPurchaseBean.ProductsEntity.ItemsEntity) itemObject;
        holder.llImgProNameQtySkuPri.setTag(position);
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText(bean.getQuantity() + "");
        // For this type the code column shows getProductSkuId rather than a product or SKU code.
        holder.tvSkus.setText(bean.getProductSkuId() + "");
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (Integer) v.getTag();
                ConfirmPurchaseBean.ProductsEntity.ItemsEntity bean = (ConfirmPurchaseBean.ProductsEntity.ItemsEntity) data.get(index);
                Bundle bundle = new Bundle();
                bundle.putString("productId", bean.getProductId() + "");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }

    private void setMyOrderData(ViewHolder holder, Object itemObject, int position) {
        // This repeats holderView's type check, so a call with any other object leaves the row
        // untouched. Like setRefundData, it reads getImage and getProductSkuCode.
        if (itemObject instanceof BuyerOrderBean.OrdersEntity.OrderSkusEntity) {
            BuyerOrderBean.OrdersEntity.OrderSkusEntity bean = (BuyerOrderBean.OrdersEntity.OrderSkusEntity) itemObject;
            holder.llImgProNameQtySkuPri.setTag(position);
            ImageLoaderUtil.instance.displayDefaultWhite(bean.getImage(), holder.ivPro);
            holder.tvProName.setText(bean.getProductName());
            holder.tvQuantity.setText(bean.getQuantity() + "");
            holder.tvSkus.setText(bean.getProductSkuCode() + "");
            holder.tvProPrice.setText("$" + bean.getPrice());
            holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    BuyerOrderBean.OrdersEntity.OrderSkusEntity bean = (BuyerOrderBean.OrdersEntity.OrderSkusEntity) data.get(index);
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", bean.getProductId() + "");
                    activity.startActivity(bundle, MallIntroduceActivity.class);
                }
            });
        }
    }

    /**
     * Being static, the holder keeps no reference to the adapter. Its six fields are filled by
     * ButterKnife.inject through ConfirmPurchaseProAdapter$ViewHolder$$ViewInjector, which refers
     * to them by these names.
     */
    static class ViewHolder {
        @InjectView(R.id.iv_pro)
        ImageView ivPro;
        @InjectView(R.id.tv_pro_name)
        TextView tvProName;
        @InjectView(R.id.tv_quantity)
        TextView tvQuantity;
        @InjectView(R.id.tv_skus)
        TextView tvSkus;
        @InjectView(R.id.tv_pro_price)
        TextView tvProPrice;
        @InjectView(R.id.ll_img_pro_name_qty_sku_pri)
        LinearLayout llImgProNameQtySkuPri;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
