/*
 * Feeds an ExpandableListView of orders in which each group is one order and each child is one
 * product line of that order. The list may hold dispute, refund or ordinary order beans. Each
 * adapter method checks the runtime type of the group object, and ordinary orders are further
 * split into buyer or seller rows by the user type. The last child of a group shows the total and
 * the action buttons. Their handlers open screens, show confirmation or date dialogs, or send
 * order actions through the host activity and post a StateDto on EventBus when the action
 * succeeds.
 */
package com.norlalia.store.activity.order.adapter;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.order.DisputeAndReturnedActivity;
import com.norlalia.store.activity.order.DisputeDetailActivity;
import com.norlalia.store.activity.order.OrderDetailActivity;
import com.norlalia.store.activity.order.RefundDetailActivity;
import com.norlalia.store.activity.order.ShippingActivity;
import com.norlalia.store.activity.order.WithdrawCashActivity;
import com.norlalia.store.activity.order.bean.BuyerOrderBean;
import com.norlalia.store.activity.order.bean.DisputeOrderBean;
import com.norlalia.store.activity.order.bean.RefundOrderBean;
import com.norlalia.store.activity.order.dialog.CancelOrderDialog;
import com.norlalia.store.activity.order.enums.DisputeAndReturnedEnum;
import com.norlalia.store.activity.order.enums.OrderTypeEnum;
import com.norlalia.store.activity.purchase.ChoosePayModeActivity;
import com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseProAdapter;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.enums.UserTypeEnum;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MyOrderExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * The caller's list reference is stored, not copied, so changes to that list show up on the
     * next refresh. Entries of any type other than the three bean types handled below give a group
     * with no children and headers that are not filled.
     */
    private List<?> data;
    Context context;
    ExpandableListView listview;
    /**
     * The same object as context, cast in the constructor. It provides the loading indicator,
     * toasts, startActivity with a Bundle, and addRequest for server calls.
     */
    BasicActivity activity;
    private UserTypeEnum userTypeEnum;
    private CancelOrderDialog cancelOrderDialog;
    /**
     * Today's date, read once when the adapter is created. It seeds the date picker and is the
     * lower bound in DatePickerListener, so every later check compares against the day the adapter
     * was built.
     */
    final Calendar objTime = Calendar.getInstance();
    int iYear = objTime.get(Calendar.YEAR);
    int iMonth = objTime.get(Calendar.MONTH);
    int iDay = objTime.get(Calendar.DAY_OF_MONTH);
    /**
     * The order id of the row whose confirm-payment button was tapped last. The seller click
     * handler writes it and DatePickerListener reads it once a date is chosen, so the tap must
     * come before the date is set.
     */
    int curOrderNo;
    /**
     * Created on the first confirm-payment tap and reused after that, which is why its date is
     * reset before each show.
     */
    DatePickerDialog datePickerDialog;
    private ConfirmPurchaseProAdapter proAdapter;
    /**
     * The list filter from the five-argument constructor, and null with the four-argument one. It
     * is passed to OrderDetailActivity, and seller rows use it to hide or relabel buttons for
     * completed orders.
     */
    private OrderTypeEnum orderTypeEnum;

    /**
     * @param data         数据
     * @param userTypeEnum 用户类型，买家为BUYER
     */
    public MyOrderExpandableAdapter(ExpandableListView listview, Context context, List<?> data, UserTypeEnum userTypeEnum) {

        this.data = data;
        this.context = context;
        this.userTypeEnum = userTypeEnum;
        this.listview = listview;
        // A context that is not a BasicActivity throws ClassCastException here, so the adapter can
        // only be built inside such an activity.
        activity = (BasicActivity) context;
    }


    /**
     * Delegates the shared setup to the four-argument constructor, then stores the filter.
     */
    public MyOrderExpandableAdapter(ExpandableListView listview, Context context, List<?> data, UserTypeEnum userTypeEnum, OrderTypeEnum orderTypeEnum) {
        this(listview, context, data, userTypeEnum);
        this.orderTypeEnum = orderTypeEnum;
    }

    @Override
    public int getGroupCount() {
        // A null list counts as no groups. The child and refresh methods still index data
        // directly.
        return data == null ? 0 : data.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A dispute counts only the products of its first shipment, so each dispute needs at least
        // one shipment. Refund and ordinary orders count their own product list. Example: a refund
        // order with three SKUs yields children 0 to 2.
        Object object = getGroup(groupPosition);
        if (object instanceof DisputeOrderBean.OrderDisputesEntity) {
            return ((DisputeOrderBean.OrderDisputesEntity) data.get(groupPosition)).getOrderShipments().get(0).getOrderSkus().size();
        } else if (object instanceof RefundOrderBean.OrdersEntity) {
            return ((RefundOrderBean.OrdersEntity) object).getOrderSkus().size();
        } else if (object instanceof BuyerOrderBean.OrdersEntity) {
            return ((BuyerOrderBean.OrdersEntity) object).getOrderSkus().size();
        }
        return 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return data.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Uses the same lookup for each type as getChildrenCount, so a child position always
        // refers to the same product in both methods. An unknown bean type yields null.
        Object object = getGroup(groupPosition);
        if (object instanceof DisputeOrderBean.OrderDisputesEntity) {
            return ((DisputeOrderBean.OrderDisputesEntity) object).getOrderShipments().get(0).getOrderSkus().get(childPosition);
        } else if (object instanceof RefundOrderBean.OrdersEntity) {
            return ((RefundOrderBean.OrdersEntity) object).getOrderSkus().get(childPosition);
        } else if (object instanceof BuyerOrderBean.OrdersEntity) {
            return ((BuyerOrderBean.OrdersEntity) object).getOrderSkus().get(childPosition);
        }
        return null;
    }

    /**
     * Ids are just positions, and hasStableIds below returns false, so the list does not try to
     * keep row identity when the data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final Object object = getGroup(groupPosition);
        ViewHolderGroup holder;
        if (convertView == null) {
            // Inflating with a null parent drops the layout_ attributes of the layout's root. The
            // list gives the row its own layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_group, null);
            holder = new ViewHolderGroup(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderGroup) convertView.getTag();
        }
        // Every header setter writes the same text fields, so a recycled header is fully
        // overwritten. The exception is tvOrderNoName, which only buyer branches set. Because the
        // user type is fixed for the adapter, seller headers always keep the layout's own text
        // there.
        if (object instanceof DisputeOrderBean.OrderDisputesEntity) {
            setDisputeOrderGroup(holder, object, groupPosition);
        } else if (object instanceof RefundOrderBean.OrdersEntity) {
            setRefundOrderGroup(holder, object, groupPosition);
        } else if (object instanceof BuyerOrderBean.OrdersEntity) {
            setMyOrderGroup(holder, object, groupPosition);
        }
        return convertView;
    }

    /**
     * Shows the order number and return status. The counterpart label and name switch on whether
     * the viewer is the buyer, who sees the seller, or the seller, who sees the buyer.
     */
    private void setRefundOrderGroup(ViewHolderGroup holder, Object object, int groupPosition) {
        RefundOrderBean.OrdersEntity bean = (RefundOrderBean.OrdersEntity) object;

        holder.tvOrderNos.setText(bean.getOrderNo());
        holder.tvState.setText(bean.getRetrunStatusStr());
        if (userTypeEnum == UserTypeEnum.BUYER) {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.sellerm));
            holder.tvSelerOrBuyerName.setText(bean.getSellerName());
            holder.tvOrderNoName.setText(activity.getResources().getString(R.string.order_no_name));
        } else {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.buyerm));
            holder.tvSelerOrBuyerName.setText(bean.getBuyerName());
        }
    }

    /**
     * Uses the same header rules as refunds but with the dispute status text.
     */
    private void setDisputeOrderGroup(ViewHolderGroup holder, Object object, int groupPosition) {
        DisputeOrderBean.OrderDisputesEntity bean = (DisputeOrderBean.OrderDisputesEntity) object;
        holder.tvOrderNos.setText(bean.getOrderNo());
        holder.tvState.setText(bean.getStatusStr());
        if (userTypeEnum == UserTypeEnum.BUYER) {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.sellerm));
            holder.tvSelerOrBuyerName.setText(bean.getSellerName());
            holder.tvOrderNoName.setText(activity.getResources().getString(R.string.order_no_name));
        } else {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.buyerm));
            holder.tvSelerOrBuyerName.setText("" + bean.getBuyerName());
        }
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // All three bean types share one child layout. Every child setter therefore sets the total
        // block and divider visibility in both of its branches, because a recycled row may carry
        // settings from another group.
        ViewHolderChild holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_confirm_purchase_pro, null);
            holder = new ViewHolderChild(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolderChild) convertView.getTag();
        }
        Object object = getGroup(groupPosition);
        if (object instanceof DisputeOrderBean.OrderDisputesEntity) {
            setDisputeOrderPro(holder, object, groupPosition, childPosition);
        } else if (object instanceof RefundOrderBean.OrdersEntity) {
            setRefundOrderPro(holder, object, groupPosition, childPosition);
        } else if (object instanceof BuyerOrderBean.OrdersEntity) {
            setMyOrderOrderPro(holder, object, groupPosition, childPosition);
        }
        return convertView;
    }

    /**
     * Buyers and sellers share one bean type. Only the button labels and actions differ.
     */
    private void setMyOrderOrderPro(ViewHolderChild holder, Object object, int groupPosition, int childPosition) {
        if (userTypeEnum == UserTypeEnum.BUYER) {
            setBuyerOrderPro(holder, object, groupPosition, childPosition);
        } else {
            setSellerOrderPro(holder, object, groupPosition, childPosition);
        }
    }

    /**
     * Tags both the product area and the action button with the order id, and fills the product
     * fields from the refund SKU. The refund action button always reads as details.
     */
    private void setRefundOrderPro(ViewHolderChild holder, Object object, final int groupPosition, final int childPosition) {
        RefundOrderBean.OrdersEntity groupBean = (RefundOrderBean.OrdersEntity) getGroup(groupPosition);
        List<RefundOrderBean.OrdersEntity.OrderSkusEntity> pros = groupBean.getOrderSkus();
        RefundOrderBean.OrdersEntity.OrderSkusEntity bean = (RefundOrderBean.OrdersEntity.OrderSkusEntity) getChild(groupPosition, childPosition);
        holder.btnPayRetrunedConfirm.setTag(((RefundOrderBean.OrdersEntity) getGroup(groupPosition)).getOrderId());
        holder.llImgProNameQtySkuPri.setTag(groupBean.getOrderId());
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImage(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText("" + bean.getQuantity());
        holder.tvSkus.setText("" + bean.getProductSkuCode());
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order id is read back from the clicked view's tag instead of being captured.
                // This keeps the handler right after the view is recycled for another order.
                int index = (int) (Integer) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putInt("id", index);
                bundle.putSerializable("userType", userTypeEnum);
                bundle.putSerializable("order_type", orderTypeEnum);
                activity.startActivity(bundle, OrderDetailActivity.class);
            }
        });

        // Only the last product line shows the total and the action button. Example: with three
        // products, child 2 gets the total block, and children 0 and 1 get a product divider
        // instead.
        if (childPosition == pros.size() - 1) {
            holder.llTotalCancelPay.setVisibility(View.VISIBLE);
            // Expands the group again each time its last child is drawn, which keeps it open.
            listview.expandGroup(groupPosition);
            // The refund total is shown as a bare number, while ordinary order rows add a dollar
            // sign.
            holder.tvPrice.setText("" + groupBean.getTotalAmount());
            holder.vProDivider.setVisibility(View.GONE);
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.details));
            holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = (int) (Integer) v.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putSerializable("enum", userTypeEnum);
                    activity.startActivity(bundle, RefundDetailActivity.class);
                }
            });
            // No group divider is drawn under the final group, so the list ends without a trailing
            // separator.
            if (groupPosition == data.size() - 1) {
                holder.vGroupDivider.setVisibility(View.GONE);
            } else {
                holder.vGroupDivider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llTotalCancelPay.setVisibility(View.GONE);
            holder.vProDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a product line of a dispute. Products come from the first shipment only, matching
     * getChildrenCount. The product area is tagged with the product id instead of the order id, so
     * tapping it opens the product page rather than the order detail.
     */
    private void setDisputeOrderPro(ViewHolderChild holder, Object object, final int groupPosition, final int childPosition) {
        List<DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity> pros =
                ((DisputeOrderBean.OrderDisputesEntity) getGroup(groupPosition)).getOrderShipments().get(0).getOrderSkus();
        DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity bean = (DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity) getChild(groupPosition, childPosition);
        // The action button carries the dispute id, which DisputeDetailActivity receives under the
        // key id.
        holder.btnPayRetrunedConfirm.setTag(((DisputeOrderBean.OrderDisputesEntity) getGroup(groupPosition)).getOrderDisputeId());
        holder.llImgProNameQtySkuPri.setTag(bean.getProductId());
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText("" + bean.getQuantity());
        holder.tvSkus.setText("" + bean.getProductCode());
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) (Integer) v.getTag();
                Bundle bundle = new Bundle();
                // The product id is sent as a string under productId, unlike the int id keys used
                // by the order screens.
                bundle.putString("productId", "" + index);
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });

        if (childPosition == pros.size() - 1) {
            holder.llTotalCancelPay.setVisibility(View.VISIBLE);
            listview.expandGroup(groupPosition);
            holder.tvPrice.setText("" + ((DisputeOrderBean.OrderDisputesEntity) data.get(groupPosition)).getTotalAmount());
            holder.vProDivider.setVisibility(View.GONE);
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.details));
            holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int id = (int) (Integer) v.getTag();
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", id);
                    bundle.putSerializable("enum", userTypeEnum);
                    activity.startActivity(bundle, DisputeDetailActivity.class);
                }
            });
            if (groupPosition == data.size() - 1) {
                holder.vGroupDivider.setVisibility(View.GONE);
            } else {
                holder.vGroupDivider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llTotalCancelPay.setVisibility(View.GONE);
            holder.vProDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rows themselves are not selectable. All interaction goes through the listeners set on the
     * views inside each row.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    private void setMyOrderGroup(ViewHolderGroup holder, Object object, int groupPosition) {
        BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) object;
        // set order data
        holder.tvOrderNos.setText(bean.getOrderNo());
        holder.tvState.setText(bean.getOrderStatusStr());
        if (userTypeEnum == UserTypeEnum.BUYER) {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.sellerm));
            holder.tvSelerOrBuyerName.setText(bean.getSellerName());
            holder.tvOrderNoName.setText(activity.getResources().getString(R.string.order_no_name));
        } else {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.buyerm));
            holder.tvSelerOrBuyerName.setText(bean.getBuyerName());
        }
    }

    /**
     * Fills a buyer's product line. The two buttons are tagged with the group position instead of
     * an order id, and both are made visible first. The status rules below then hide or relabel
     * them, so a recycled row never keeps a button hidden for an earlier order.
     */
    private void setBuyerOrderPro(ViewHolderChild holder, Object object, final int groupPosition, final int childPosition) {
        holder.btnCancelOrDisputes.setTag(groupPosition);
        holder.btnPayRetrunedConfirm.setTag(groupPosition);
        holder.btnCancelOrDisputes.setVisibility(View.VISIBLE);
        holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
        BuyerOrderBean.OrdersEntity groupBean = (BuyerOrderBean.OrdersEntity) getGroup(groupPosition);
        List<BuyerOrderBean.OrdersEntity.OrderSkusEntity> pros = groupBean.getOrderSkus();
        BuyerOrderBean.OrdersEntity.OrderSkusEntity bean = (BuyerOrderBean.OrdersEntity.OrderSkusEntity) getChild(groupPosition, childPosition);
        // The product area carries the order id for the OrderDetailActivity tap, while the buttons
        // carry the position used to fetch the bean again.
        holder.llImgProNameQtySkuPri.setTag(groupBean.getOrderId());
        int curOrderType = groupBean.getOrderStatus();
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImage(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText("" + bean.getQuantity());
        holder.tvSkus.setText("" + bean.getProductSkuCode());
        holder.tvProPrice.setText("$" + bean.getPrice());
        if (childPosition == pros.size() - 1) {
            holder.llTotalCancelPay.setVisibility(View.VISIBLE);
            listview.expandGroup(groupPosition);
            holder.vProDivider.setVisibility(View.GONE);
            holder.tvPrice.setText("$" + groupBean.getTotalAmount());
            if (groupPosition == data.size() - 1) {
                holder.vGroupDivider.setVisibility(View.GONE);
            } else {
                holder.vGroupDivider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llTotalCancelPay.setVisibility(View.GONE);
            holder.vProDivider.setVisibility(View.VISIBLE);
        }
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) (Integer) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putInt("id", index);
                bundle.putSerializable("userType", userTypeEnum);
                bundle.putSerializable("order_type", orderTypeEnum);
                activity.startActivity(bundle, OrderDetailActivity.class);
            }
        });
        // Waiting-pay orders offer cancel and pay, and shipped orders offer only confirm.
        // Completed orders offer disputes and returns, each dropped once filed, with disputes also
        // dropped when the order is archived. Any other status shows neither button.
        if (curOrderType == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//待付款
            holder.btnCancelOrDisputes.setText(context.getResources().getString(R.string.cancel));
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.pay));
        } else if (curOrderType == OrderTypeEnum.SHIPPED.getOrderCode()) {//已发货
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setText("Confirm");
        } else if (curOrderType == OrderTypeEnum.COMPLETED.getOrderCode()) {//已完成
            holder.btnCancelOrDisputes.setText(context.getResources().getString(R.string.disputes));
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.returned));
            if (groupBean.getRetrunStatus() == 1) {//1是已申请退换货
                holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
            }
            if (groupBean.getIsDispute() == 1 || groupBean.isArchived()) {//1是已申请纠纷 或者归档都隐藏身请纠纷按钮
                holder.btnCancelOrDisputes.setVisibility(View.GONE);
            }
        } else {
            holder.btnCancelOrDisputes.setVisibility(View.GONE);//其他状态，隐藏
            holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
        }

        // Fetches the bean from data at click time by the position tag, so the action follows the
        // order's current status, not the status it had when the row was drawn.
        holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) (Integer) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                if (bean.getOrderStatus() == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//待付款
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getOrderNo());
                    activity.startActivity(bundle, ChoosePayModeActivity.class);
                } else if (bean.getOrderStatus() == OrderTypeEnum.SHIPPED.getOrderCode()) {//已发货
                    // A new dialog is built on each tap and kept in cancelOrderDialog. Its
                    // curOrderId is set to this row's order before it is shown, and the order id
                    // its callback receives is passed to confirmReceived.
                    cancelOrderDialog = new CancelOrderDialog(context, new CancelOrderDialog.CallBack() {
                        @Override
                        public void callBack(int orderId) {
                            Log.e("OrderAdapter", "确认收货：" + orderId);
                            confirmReceived(orderId);
                        }
                    });
                    cancelOrderDialog.tvContent.setText(context.getResources().getString(R.string.whether_to_confirm_receipt));
                    cancelOrderDialog.curOrderId = bean.getOrderId();
                    cancelOrderDialog.show();
                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//已完成
                    Log.e("OrderAdapter", "已完成，退货操作");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getOrderId());
                    bundle.putSerializable("enum", DisputeAndReturnedEnum.RETURNED);
                    activity.startActivity(bundle, DisputeAndReturnedActivity.class);
                }
            }
        });
        holder.btnCancelOrDisputes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) (Integer) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                if (bean.getOrderStatus() == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//待付款
                    // This reuses the same dialog class for cancelling, but sets no content text.
                    // Its callback sends the cancel request.
                    cancelOrderDialog = new CancelOrderDialog(context, new CancelOrderDialog.CallBack() {
                        @Override
                        public void callBack(int orderId) {
                            Log.e("OrderAdapter", "取消订单：" + orderId);
                            cancelOrder(orderId);
                        }
                    });
                    cancelOrderDialog.curOrderId = bean.getOrderId();
                    cancelOrderDialog.show();
                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//已完成
                    Log.e("OrderAdapter", "完成订单后有纠纷");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getOrderId());
                    bundle.putSerializable("enum", DisputeAndReturnedEnum.DISPUTE);
                    activity.startActivity(bundle, DisputeAndReturnedActivity.class);
                }
            }
        });
    }

    /**
     * Fills a seller's product line. The setup matches buyer rows, but the buttons lead to seller
     * actions: confirming payment with a shipping date, going to shipping, or withdrawing
     * earnings.
     */
    private void setSellerOrderPro(ViewHolderChild holder, Object object, final int groupPosition, int childPosition) {
        holder.btnCancelOrDisputes.setTag(groupPosition);
        holder.btnPayRetrunedConfirm.setTag(groupPosition);
        holder.btnCancelOrDisputes.setVisibility(View.VISIBLE);
        holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
        BuyerOrderBean.OrdersEntity groupBean = (BuyerOrderBean.OrdersEntity) getGroup(groupPosition);
        List<BuyerOrderBean.OrdersEntity.OrderSkusEntity> pros = groupBean.getOrderSkus();
        BuyerOrderBean.OrdersEntity.OrderSkusEntity bean = (BuyerOrderBean.OrdersEntity.OrderSkusEntity) getChild(groupPosition, childPosition);
        holder.llImgProNameQtySkuPri.setTag(groupBean.getOrderId());
        int curOrderType = groupBean.getOrderStatus();
        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImage(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        holder.tvQuantity.setText("" + bean.getQuantity());
        // Seller rows show getProductCode, while buyer rows show getProductSkuCode.
        holder.tvSkus.setText("" + bean.getProductCode());
        holder.tvProPrice.setText("$" + bean.getPrice());
        holder.llImgProNameQtySkuPri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) (Integer) v.getTag();
                Bundle bundle = new Bundle();
                bundle.putInt("id", index);
                bundle.putSerializable("userType", userTypeEnum);
                bundle.putSerializable("order_type", orderTypeEnum);
                activity.startActivity(bundle, OrderDetailActivity.class);
            }
        });
        if (childPosition == pros.size() - 1) {
            holder.llTotalCancelPay.setVisibility(View.VISIBLE);
            listview.expandGroup(groupPosition);
            holder.vProDivider.setVisibility(View.GONE);
            holder.tvPrice.setText("$" + groupBean.getTotalAmount());
            if (groupPosition == data.size() - 1) {
                holder.vGroupDivider.setVisibility(View.GONE);
            } else {
                holder.vGroupDivider.setVisibility(View.VISIBLE);
            }
        } else {
            holder.llTotalCancelPay.setVisibility(View.GONE);
            holder.vProDivider.setVisibility(View.VISIBLE);
        }
        // A paid order gets the label for the confirm-payment date flow, and an order waiting to
        // ship gets the label for the shipping screen. Only the right-hand button is ever left
        // visible.
        if (curOrderType == OrderTypeEnum.PAYED.getOrderCode()) {
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.queren));
        } else if (curOrderType == OrderTypeEnum.WATTING_SHIP.getOrderCode()) {
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.fahuo));
        } else if (curOrderType == OrderTypeEnum.COMPLETED.getOrderCode()) {
            // Under the COMPLETED filter, or for an archived order, both buttons are hidden and
            // the method returns before the click listeners below are set.
            if (orderTypeEnum == OrderTypeEnum.COMPLETED || groupBean.isArchived()) {
                holder.btnCancelOrDisputes.setVisibility(View.GONE);
                holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
                return;
            }
            // Because && binds tighter than ||, the withdraw label shows when the filter is MONEY,
            // or when isGetMoney, isDispute, return status and isRefoundment are all 0. Example:
            // filter null, isGetMoney 0, isDispute 1 leads to the else branch, and both buttons
            // are hidden.
            if (orderTypeEnum == OrderTypeEnum.MONEY || groupBean.getIsGetMoney() == 0 && groupBean.getIsDispute() == 0 && groupBean.getRetrunStatus() == 0 && groupBean.getIsRefoundment() == 0) {
                holder.btnCancelOrDisputes.setVisibility(View.GONE);
                // The right-hand button stays visible from the reset at the top of the method.
                // Only its label changes.
                holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.tixian));
            } else {
                holder.btnCancelOrDisputes.setVisibility(View.GONE);
                holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
            }
        } else {
            holder.btnCancelOrDisputes.setVisibility(View.GONE);//其他状态，隐藏
            holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
        }
        holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) (Integer) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                // Remembers the order in curOrderNo and then shows the date picker. The date the
                // user picks goes to DatePickerListener, which sends confirmOrder for that order.
                if (bean.getOrderStatus() == OrderTypeEnum.PAYED.getOrderCode()) {//待确认已付款
                    Log.e("OrderAdapter", "确认付款");
                    curOrderNo = bean.getOrderId();
                    if (datePickerDialog == null) {
                        datePickerDialog = new DatePickerDialog(context, AlertDialog.THEME_HOLO_LIGHT, DatePickerListener, iYear, iMonth, iDay);
                    }
                    // A new title view is inflated on every show, because the dialog is reused.
                    datePickerDialog.setCustomTitle(LayoutInflater.from(context).inflate(R.layout.widget_datepick_title, null));
                    // Moves the reused dialog back to the adapter's reference day, so it does not
                    // open on the date picked last time.
                    datePickerDialog.getDatePicker().updateDate(iYear, iMonth, iDay);
                    datePickerDialog.show();
                } else if (bean.getOrderStatus() == OrderTypeEnum.WATTING_SHIP.getOrderCode()) {//待发货
                    Log.e("OrderAdapter", "确认发货");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getOrderId());
                    activity.startActivity(bundle, ShippingActivity.class);
                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//已完成
                    Log.e("OrderAdapter", "提现");
                    // A withdrawal starts only when isGetMoney equals MONEY's order code.
                    // Otherwise the tap does nothing, even though the label is shown.
                    if (bean.getIsGetMoney() == OrderTypeEnum.MONEY.getOrderCode()) {//可提现
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getOrderId());
                        activity.startActivity(bundle, WithdrawCashActivity.class);
                    }
                }
            }
        });
        holder.btnCancelOrDisputes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) (Integer) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                if (bean.getOrderStatus() == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//待付款
                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//已完成
                }
            }
        });
    }

    /**
     * Shows the loading indicator and sends a cancel action with the order id and the stored
     * userid. On a non-null reply it hides the indicator and shows the server's desc. When status
     * is 1 it posts an empty StateDto on the default EventBus, the signal subscribers get that an
     * order changed.
     */
    private void cancelOrder(int orderId) {
        activity.loading.show();
        String userId = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("doAction", "cancleOrder");
        param.put("salesOrderId", orderId + "");
        param.put("userId", userId);
        activity.addRequest(param, "http://api.shop.example/app/csorders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                // The indicator is hidden before the reply is parsed, so a reply that does not
                // parse still clears it.
                activity.loading.dismiss();
                if (json != null) {
                    StateDto res = JsonUtil.fromJson(json, StateDto.class);
                    if (res != null) {
                        activity.showToast(res.desc);
                        if (res.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                        }
                    }
                }
            }
        });
    }

    /**
     * 确认收货
     *
     * @param orderId
     */
    private void confirmReceived(int orderId) {
        // Confirms receipt with the same request, toast and broadcast sequence as cancelOrder.
        // Only the action name differs.
        activity.loading.show();
        String userId = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("doAction", "receipt");
        param.put("salesOrderId", orderId + "");
        param.put("userId", userId);
        activity.addRequest(param, "http://api.shop.example/app/csorders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                activity.loading.dismiss();
                if (json != null) {
                    StateDto res = JsonUtil.fromJson(json, StateDto.class);
                    if (res != null) {
                        activity.showToast(res.desc);
                        if (res.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                        }
                    }
                }
            }
        });
    }

    //确认已付款
    private void confirmOrder(int orderId, String date) {
        // Sends the seller's payment confirmation to the seller orders endpoint with the chosen
        // shipping date as an extra parameter. The reply is handled exactly as in cancelOrder.
        activity.loading.show();
        String userId = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("doAction", "confirmOrder");
        param.put("salesOrderId", orderId + "");
        param.put("userId", userId);
        param.put("shippingDate", date);
        activity.addRequest(param, "http://api.shop.example/app/sellerOrders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                activity.loading.dismiss();
                if (json != null) {
                    StateDto res = JsonUtil.fromJson(json, StateDto.class);
                    if (res != null) {
                        activity.showToast(res.desc);
                        if (res.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                        }
                    }
                }
            }
        });
    }

    /**
     * Holds a header row's views. The constructor fills them through the generated injector, which
     * must list the same fields and ids.
     */
    static class ViewHolderGroup {
        @InjectView(R.id.tv_order_nos)
        TextView tvOrderNos;
        @InjectView(R.id.tv_state)
        TextView tvState;
        @InjectView(R.id.tv_supplier_type)
        TextView tvSupplierType;
        @InjectView(R.id.tv_seler_or_buyer_name)
        TextView tvSelerOrBuyerName;
        @InjectView(R.id.tvOrderNoName)
        TextView tvOrderNoName;
        @InjectView(R.id.ll_order)
        LinearLayout llOrder;

        ViewHolderGroup(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Holds a product row's views, including the total block and both action buttons that only the
     * last child of a group shows.
     */
    static class ViewHolderChild {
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
        @InjectView(R.id.v_pro_divider)
        View vProDivider;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.btn_cancel_or_disputes)
        Button btnCancelOrDisputes;
        @InjectView(R.id.btn_pay_retruned_confirm)
        Button btnPayRetrunedConfirm;
        @InjectView(R.id.ll_total_cancel_pay)
        LinearLayout llTotalCancelPay;
        @InjectView(R.id.v_group_divider)
        View vGroupDivider;

        /**
         * Called once per newly inflated row. Recycled rows reach the holder through the view tag
         * instead.
         */
        ViewHolderChild(View view) {
            ButterKnife.inject(this, view);
        }

    }

    /**
     * Packing the date as year*10000 + month*100 + day keeps calendar order, because month and day
     * are each below 100. Example: month 4 day 3 gives Y*10000+403, which is later than month 3
     * day 31 at Y*10000+331. A date equal to the reference day is accepted.
     */
    private DatePickerDialog.OnDateSetListener DatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // 按年月日整体比较，不早于今天
            if (year * 10000 + monthOfYear * 100 + dayOfMonth >= iYear * 10000 + iMonth * 100 + iDay) {
                // The picker's month counts from zero, hence the +1. Month and day are sent
                // without zero padding.
                confirmOrder(curOrderNo, year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
            } else {
                activity.showToast(context.getResources().getString(R.string.delivery_ime_is_earlier_than_the_current_date_please_re_select));
            }
        }
    };

    @Override
    public void notifyDataSetChanged() {
        // Expands every group before the refresh, so reloaded orders appear fully open. Unlike
        // getGroupCount, this needs data to be non-null.
        for (int i = 0; i < data.size(); i++) {
            listview.expandGroup(i);
        }
        super.notifyDataSetChanged();
    }
}
