/*
 * Renders one row per entry in an order list that can hold three kinds of item: refund entries,
 * dispute entries, and plain orders shown differently for a buyer or a seller. holderView picks
 * the branch by the item's class and, for plain orders, by the user type fixed at construction.
 * Each branch fills the shared row views and the nested product list, sets button labels and
 * visibility from the status, and installs click listeners. Listeners read the row position stored
 * as a view tag and look the item up again in data at click time. Button actions open other
 * screens, or send a request through the hosting activity and post an EventBus event when the
 * request succeeds.
 */
package com.norlalia.store.activity.order.adapter;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.adapter.SBaseAdapter;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.library.widget.NListView;
import com.norlalia.store.R;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class MyOrderAdapter extends SBaseAdapter {
    /**
     * Spare product adapter made in newView. The next set*Data call takes it for the nested list
     * and sets this field back to null. A newly inflated row therefore gets a fresh adapter, and
     * later bindings of that row reuse the adapter already on its list.
     */
    private ConfirmPurchaseProAdapter proAdapter;
    /**
     * Chooses buyer or seller labels, names and button sets for every plain order row, and is
     * passed on to the detail screens.
     */
    private UserTypeEnum userTypeEnum;
    /**
     * Created on the first cancel or confirm-receipt click and reused after that; its callback is
     * the one given at creation. curOrderId is set before each show so the callback receives the
     * clicked order.
     */
    private CancelOrderDialog cancelOrderDialog;
    /**
     * The same object as context, cast once. It supplies the loading indicator, toasts, network
     * requests and screen starts.
     */
    private BasicActivity activity;

    /**
     * The context must be a BasicActivity, or the cast below throws ClassCastException. The row
     * layout passed up is always item_my_order.
     */
    public MyOrderAdapter(Context context, List<?> data, int resourceId, UserTypeEnum userTypeEnum) {
        super(context, data, R.layout.item_my_order);
        this.userTypeEnum = userTypeEnum;
        activity = (BasicActivity) context;
    }

    @Override
    protected void newView(View convertView) {
        // The holder looks up the row's views once per inflated row. Storing it as the tag lets
        // holderView fetch it for recycled rows without looking the views up again.
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
        proAdapter = new ConfirmPurchaseProAdapter(context, new ArrayList(), 0);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        // The tag is always the holder stored in newView.
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // Refund and dispute items are tested first. Anything else is treated as a plain order and
        // cast to BuyerOrderBean.OrdersEntity in setBuyerData or setSellerData.
        if (itemObject instanceof RefundOrderBean.OrdersEntity) {
            setRefundData(holder, itemObject, position);
        } else if (itemObject instanceof DisputeOrderBean.OrderDisputesEntity) {
            setDisputeData(holder, itemObject, position);
        } else {
            // The position goes on each clickable view so the shared listeners can find this row's
            // item at click time, even after the view has been recycled for another position.
            holder.btnCancelOrDisputes.setTag(position);
            holder.btnPayRetrunedConfirm.setTag(position);
            holder.llOrder.setTag(position);
            // Both buttons are made visible first because the status branches below only hide
            // buttons. Without this, a recycled row would keep a button hidden by the order it
            // showed before.
            holder.btnCancelOrDisputes.setVisibility(View.VISIBLE);
            holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
            if (userTypeEnum == UserTypeEnum.BUYER) {
                setBuyerData(holder, itemObject, position);
            } else {
                setSellerData(holder, itemObject, position);
            }
            // Opens order details with the order id and the user type.
            holder.llOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getOrderId());
                    bundle.putSerializable("userType", userTypeEnum);
                    ((BasicActivity) context).startActivity(bundle, OrderDetailActivity.class);
                }
            });
        }
    }

    /**
     * 纠纷
     */
    private void setDisputeData(ViewHolder holder, Object itemObject, int position) {
        // Dispute rows show only the details button. Its click opens dispute details with the
        // dispute id rather than the order id, plus the user type under the key "enum".
        DisputeOrderBean.OrderDisputesEntity bean = (DisputeOrderBean.OrderDisputesEntity) itemObject;
        holder.btnPayRetrunedConfirm.setTag(position);
        if (userTypeEnum == UserTypeEnum.BUYER) {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.sellerm));
            holder.tvSelerOrBuyerName.setText(bean.getSellerName());
        } else {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.buyerm));
            holder.tvSelerOrBuyerName.setText(bean.getSellerName());
        }
        holder.tvOrderNos.setText("" + bean.getOrderNo());
        holder.tvState.setText(bean.getStatusStr());

        //设置商品信息
        ConfirmPurchaseProAdapter adapter;
        // Takes the spare adapter if one is waiting, otherwise the adapter already on this row's
        // list, otherwise a new empty one. The list from getData is then cleared and refilled, and
        // notifyDataSetChanged redraws the nested list.
        if (proAdapter != null) {
            adapter = proAdapter;
            proAdapter = null;
        } else {
            adapter = (ConfirmPurchaseProAdapter) holder.listview.getAdapter();
            if (adapter == null) {
                adapter = new ConfirmPurchaseProAdapter(context, new ArrayList(), 0);
            }
        }
        holder.listview.setAdapter(adapter);
        List<DisputeOrderBean.OrderDisputesEntity.OrderShipmentsEntity.OrderSkusEntity> pros = adapter.getData();
        pros.clear();
        // Only the first shipment's SKUs are listed, so an empty shipment list makes get(0) throw.
        pros.addAll(bean.getOrderShipments().get(0).getOrderSkus());
        adapter.notifyDataSetChanged();
        Log.i("xuensheng", "position==" + position + ",adapter==" + adapter);
        // The amount is shown with a dollar sign in front and no further formatting.
        holder.tvPrice.setText("$" + bean.getTotalAmount());
        // The cancel/disputes button is hidden because a dispute row has no second action; the
        // other button becomes a details link.
        holder.btnCancelOrDisputes.setVisibility(View.GONE);
        holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
        holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.details));
        holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Re-reads the item at the stored position instead of using the bound bean, so the
                // click follows whatever item the row shows now.
                int index = (int) v.getTag();
                DisputeOrderBean.OrderDisputesEntity bean = (DisputeOrderBean.OrderDisputesEntity) data.get(index);
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getOrderDisputeId());
                bundle.putSerializable("enum",userTypeEnum);
                activity.startActivity(bundle, DisputeDetailActivity.class);
            }
        });
    }

    /**
     * 退款
     */
    private void setRefundData(ViewHolder holder, Object itemObject, int position) {
        // Refund rows show the seller's name to a buyer and the buyer's name to a seller, take
        // their status text from the return status, and list all SKUs of the order. Their details
        // button opens refund details with the order id and the user type.
        RefundOrderBean.OrdersEntity bean = (RefundOrderBean.OrdersEntity) itemObject;
        holder.btnPayRetrunedConfirm.setTag(position);
        if (userTypeEnum == UserTypeEnum.BUYER) {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.sellerm));
            holder.tvSelerOrBuyerName.setText(bean.getSellerName());
        } else {
            holder.tvSupplierType.setText(context.getResources().getString(R.string.buyerm));
            holder.tvSelerOrBuyerName.setText(bean.getBuyerName());
        }
        holder.tvOrderNos.setText("" + bean.getOrderNo());
        holder.tvState.setText(bean.getRetrunStatusStr());


        //设置商品信息
        ConfirmPurchaseProAdapter adapter;
        // Same three-way adapter choice as for disputes: the spare from newView, then the row's
        // current adapter, then a new one.
        if (proAdapter != null) {
            adapter = proAdapter;
            proAdapter = null;
        } else {
            adapter = (ConfirmPurchaseProAdapter) holder.listview.getAdapter();
            if (adapter == null) {
                adapter = new ConfirmPurchaseProAdapter(context, new ArrayList(), 0);
            }
        }
        holder.listview.setAdapter(adapter);
        List<RefundOrderBean.OrdersEntity.OrderSkusEntity> pros = adapter.getData();
        pros.clear();
        pros.addAll(bean.getOrderSkus());
        adapter.notifyDataSetChanged();
        Log.i("xuensheng", "position==" + position + ",adapter==" + adapter);

        holder.tvPrice.setText("$" + bean.getTotalAmount());
        holder.btnCancelOrDisputes.setVisibility(View.GONE);
        holder.btnPayRetrunedConfirm.setVisibility(View.VISIBLE);
        holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.details));
        holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                RefundOrderBean.OrdersEntity bean = (RefundOrderBean.OrdersEntity) data.get(index);

                Log.i("退款详情", "退款详情");
                Bundle bundle = new Bundle();
                bundle.putSerializable("enum", userTypeEnum);
                bundle.putInt("id", bean.getOrderId());
                activity.startActivity(bundle, RefundDetailActivity.class);

            }
        });
    }

    /**
     * Buyer rows label the other party as the seller. The buttons shown depend on the order status
     * read here.
     */
    private void setBuyerData(ViewHolder holder, Object itemObject, int position) {
        BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) itemObject;
        holder.tvSupplierType.setText(context.getResources().getString(R.string.sellerm));
        holder.tvOrderNos.setText("" + bean.getOrderNo());
        holder.tvState.setText(bean.getOrderStatusStr());
        holder.tvSelerOrBuyerName.setText(bean.getSellerName());
        // Read once at bind time to choose labels. The click handlers read the status again from
        // data.
        int curOrderType = bean.getOrderStatus();

        //设置商品信息
        ConfirmPurchaseProAdapter adapter;
        if (proAdapter != null) {
            adapter = proAdapter;
            proAdapter = null;
        } else {
            adapter = (ConfirmPurchaseProAdapter) holder.listview.getAdapter();
            if (adapter == null) {
                adapter = new ConfirmPurchaseProAdapter(context, new ArrayList(), 0);
            }
        }
        holder.listview.setAdapter(adapter);
        List<BuyerOrderBean.OrdersEntity.OrderSkusEntity> pros = adapter.getData();
        pros.clear();
        pros.addAll(bean.getOrderSkus());
        adapter.notifyDataSetChanged();

        holder.listview.setAdapter(new ConfirmPurchaseProAdapter(context, bean.getOrderSkus(), 0));

        holder.tvPrice.setText("$" + bean.getTotalAmount());
        // Waiting for payment keeps both buttons, as cancel and pay. Shipped keeps only confirm.
        // Completed shows disputes and return, hiding each one whose flag is already 1. Any other
        // status hides both.
        if (curOrderType == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//待付款
            holder.btnCancelOrDisputes.setText(context.getResources().getString(R.string.cancel));
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.pay));
        } else if (curOrderType == OrderTypeEnum.SHIPPED.getOrderCode()) {//已发货
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.confirm));
        } else if (curOrderType == OrderTypeEnum.COMPLETED.getOrderCode()) {//已完成
            holder.btnCancelOrDisputes.setText(context.getResources().getString(R.string.disputes));
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.returned));
            if (bean.getRetrunStatus() == 1) {//是否有退款
                holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
            }
            if (bean.getIsDispute() == 1) {//是否有纠纷
                holder.btnCancelOrDisputes.setVisibility(View.GONE);
            }
        } else {
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
        }

        // The action depends on the status at click time. Pay opens the payment-mode screen,
        // passing the order number as a string under "id". Shipped asks for confirmation in a
        // dialog. Completed opens the return form with the order id. For other statuses the button
        // is hidden.
        holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                if (bean.getOrderStatus() == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//付款按钮
                    Log.e("xuensheng", "付款按钮");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getOrderNo());
                    activity.startActivity(bundle, ChoosePayModeActivity.class);
                } else if (bean.getOrderStatus() == OrderTypeEnum.SHIPPED.getOrderCode()) {//确认收货
                    // On first use the dialog is built with a callback that confirms receipt, and
                    // is given the confirm-receipt title and message.
                    if (cancelOrderDialog == null) {
                        cancelOrderDialog = new CancelOrderDialog(context, new CancelOrderDialog.CallBack() {
                            @Override
                            public void callBack(int orderId) {
                                Log.e("xuensheng", "确认收货：" + orderId);
                                confirmReceived(orderId);
                            }
                        });
                        cancelOrderDialog.title.setText(context.getResources().getString(R.string.confirm_receipt));
                        cancelOrderDialog.tvContent.setText(context.getResources().getString(R.string.whether_to_confirm_receipt));
                    }
                    // Set on every click so the callback gets this row's order id, not the one
                    // from an earlier click.
                    cancelOrderDialog.curOrderId = bean.getOrderId();
                    cancelOrderDialog.show();

                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//退货
                    Log.e("xuensheng", "已完成，退货操作");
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
                int index = (int) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                // For an unpaid order, shows the dialog. If none exists yet, it is created here
                // with a callback that cancels the order and with no title set.
                if (bean.getOrderStatus() == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//取消订单，未付款情况
                    if (cancelOrderDialog == null)
                        cancelOrderDialog = new CancelOrderDialog(context, new CancelOrderDialog.CallBack() {
                            @Override
                            public void callBack(int orderId) {
                                Log.e("xuensheng", "取消订单：" + orderId);
                                cancelOrder(orderId);
                            }
                        });
                    cancelOrderDialog.curOrderId = bean.getOrderId();
                    cancelOrderDialog.show();

                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//纠纷
                    Log.e("xuensheng", "完成订单后有纠纷");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getOrderId());
                    bundle.putSerializable("enum", DisputeAndReturnedEnum.DISPUTE);
                    activity.startActivity(bundle, DisputeAndReturnedActivity.class);
                }
            }
        });

    }

    /**
     * Taken once when the adapter is created. iYear, iMonth and iDay hold that day, with iMonth
     * zero-based as Calendar.MONTH gives it. They serve both as the earliest allowed shipping date
     * and as the picker's starting date.
     */
    final Calendar objTime=Calendar.getInstance();
    /**
     * The order id that the date listener confirms. It is set at bind time in setSellerData and
     * again on each confirm click, so it holds the last order clicked.
     */
    int curOrderNo;
    int iYear=objTime.get(Calendar.YEAR);
    int iMonth=objTime.get(Calendar.MONTH);
    int iDay=objTime.get(Calendar.DATE);

    /**
     * Built on first use and reused. Its date is reset to the stored day before each show.
     */
    DatePickerDialog datePickerDialog;
    /**
     * Accepts the picked date only if it is not earlier than the stored day, by packing year,
     * month and day into one number. Month is zero-based on both sides, so the ordering holds.
     * Example: stored month index 2 day 9 and picked month index 2 day 5 in the same year compare
     * as ...205 against ...209, so a toast is shown. Picking day 12 instead sends "Y-3-12",
     * because the string uses month + 1 and has no zero padding.
     */
    private DatePickerDialog.OnDateSetListener DatePickerListener=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            //按年月日整体比较，不早于今天
            if(year*10000+month*100+dayOfMonth>=iYear*10000+iMonth*100+iDay) {
                confirmOrder(curOrderNo,year +"-"+ (month + 1) +"-"+ dayOfMonth);
            }else {
                activity.showToast(context.getResources().getString(R.string.delivery_ime_is_earlier_than_the_current_date_please_re_select));
            }
        }
    };

    /**
     * Seller rows label the other party as the buyer and show the buyer's name. The
     * cancel/disputes button is hidden in every status branch below, so only the main button can
     * act.
     */
    private void setSellerData(ViewHolder holder, Object itemObject, int position) {
        BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) itemObject;
        curOrderNo = bean.getOrderId();
        holder.tvSupplierType.setText(context.getResources().getString(R.string.buyerm));
        holder.tvOrderNos.setText("" + bean.getOrderNo());
        holder.tvState.setText(bean.getOrderStatusStr());
        holder.tvSelerOrBuyerName.setText(bean.getBuyerName());
        int curOrderType = bean.getOrderStatus();

        //设置商品信息
        ConfirmPurchaseProAdapter adapter;
        if (proAdapter != null) {
            adapter = proAdapter;
            proAdapter = null;
        } else {
            adapter = (ConfirmPurchaseProAdapter) holder.listview.getAdapter();
            if (adapter == null) {
                adapter = new ConfirmPurchaseProAdapter(context, new ArrayList(), 0);
            }
        }
        holder.listview.setAdapter(adapter);
        List<BuyerOrderBean.OrdersEntity.OrderSkusEntity> pros = adapter.getData();
        pros.clear();
        pros.addAll(bean.getOrderSkus());
        adapter.notifyDataSetChanged();

        Log.i("xuensheng", "position==" + position + ",adapter==" + adapter);

        holder.tvPrice.setText("$" + bean.getTotalAmount());
        // Paid: the button confirms the order after a shipping date is picked. Waiting to ship: it
        // opens the shipping screen. Completed: withdrawal is offered only when isGetMoney equals
        // the MONEY code and both the dispute and refund flags are 0. In every other case both
        // buttons are hidden.
        if (curOrderType == OrderTypeEnum.PAYED.getOrderCode()) {//确认付款
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.queren));
        } else if (curOrderType == OrderTypeEnum.WATTING_SHIP.getOrderCode()) {//发货
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.fahuo));
        } else if (curOrderType == OrderTypeEnum.COMPLETED.getOrderCode()) {//已完成
            if (bean.getIsGetMoney() == OrderTypeEnum.MONEY.getOrderCode()
                    && bean.getIsDispute() == 0
                    && bean.getIsRefoundment() == 0)  {//提现
                holder.btnCancelOrDisputes.setVisibility(View.GONE);
                holder.btnPayRetrunedConfirm.setText(context.getResources().getString(R.string.tixian));
            } else {//不可提现
                holder.btnCancelOrDisputes.setVisibility(View.GONE);
                holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
            }
        } else {//其他状态
            holder.btnCancelOrDisputes.setVisibility(View.GONE);
            holder.btnPayRetrunedConfirm.setVisibility(View.GONE);
        }


        // Branches on the status re-read at click time. For a paid order it opens the date picker,
        // whose listener later calls confirmOrder with curOrderNo.
        holder.btnPayRetrunedConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                if (bean.getOrderStatus() == OrderTypeEnum.PAYED.getOrderCode()) {//确认付款
                    Log.e("xuensheng", "确认付款");
                    curOrderNo = bean.getOrderId();
                    if(datePickerDialog==null){
                        datePickerDialog = new DatePickerDialog(context, DatePickerListener,iYear,iMonth, iDay);
                    }
                    // Resetting the date discards any date chosen at an earlier opening.
                    datePickerDialog.getDatePicker().updateDate(iYear, iMonth, iDay);
                    datePickerDialog.setTitle(context.getResources().getString(R.string.shiped_time));
                    datePickerDialog.show();
                } else if (bean.getOrderStatus() == OrderTypeEnum.WATTING_SHIP.getOrderCode()) {//发货
                    Log.e("xuensheng", "确认发货");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getOrderId());
                    activity.startActivity(bundle, ShippingActivity.class);
                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//提现
                    Log.e("xuensheng", "提现");
                    if (bean.getIsGetMoney() == OrderTypeEnum.MONEY.getOrderCode()) {//提现操作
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
                int index = (int) v.getTag();
                BuyerOrderBean.OrdersEntity bean = (BuyerOrderBean.OrdersEntity) data.get(index);
                if (bean.getOrderStatus() == OrderTypeEnum.WAITING_PAY.getOrderCode()) {//取消订单，未付款情况
                    Log.e("xuensheng", "未付款的订单，取消订单");
                } else if (bean.getOrderStatus() == OrderTypeEnum.COMPLETED.getOrderCode()) {//纠纷
                    Log.e("xuensheng", "完成订单后有纠纷");
                }
            }
        });

    }

    /**
     * Holds one row's views. Each annotation maps a field to a view id in item_my_order, and all
     * fields are filled when the holder is constructed.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_order_nos)
        TextView tvOrderNos;//订单编号
        @InjectView(R.id.tv_state)
        TextView tvState;//状态
        @InjectView(R.id.tv_supplier_type)
        TextView tvSupplierType;
        @InjectView(R.id.tv_seler_or_buyer_name)
        TextView tvSelerOrBuyerName;
        @InjectView(R.id.listview)
        NListView listview;//商品listview
        @InjectView(R.id.tv_price)
        TextView tvPrice;//价钱
        @InjectView(R.id.btn_cancel_or_disputes)
        Button btnCancelOrDisputes;//取消
        @InjectView(R.id.btn_pay_retruned_confirm)
        Button btnPayRetrunedConfirm;

        @InjectView(R.id.ll_order)
        LinearLayout llOrder;//整个订单大布局，点击查看订单详情


        ViewHolder(View view) {
            // ButterKnife.inject finds the injector for ViewHolder and fills every annotated
            // field. A missing view id fails here rather than at bind time.
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(int orderId) {
        // Shows the loading indicator, then sends doAction cancleOrder with the order id and the
        // stored user id through the activity's request queue. On a response it dismisses the
        // indicator. A parsed reply has its desc shown as a toast, and only status 1 posts a new
        // StateDto on the default EventBus. A null response or null parse result shows nothing.
        activity.loading.show();
        String userId = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("doAction", "cancleOrder");
        param.put("salesOrderId", "" + orderId);
        param.put("userId", userId);
        activity.addRequest(param, "https://app.shop.example/app/csorders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                activity.loading.dismiss();
                if (response != null) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto != null) {
                        activity.showToast(dto.desc);
                        if (dto.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                        }
                    }
                }
            }
        });
    }

    /**
     * 确认收货
     */
    private void confirmReceived(int orderId) {
        // Same flow as cancelOrder, with doAction receipt on the same endpoint. It runs from the
        // confirm-receipt dialog callback.
        activity.loading.show();
        String userId = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("doAction", "receipt");
        param.put("salesOrderId", "" + orderId);
        param.put("userId", userId);
        activity.addRequest(param, "https://app.shop.example/app/csorders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                activity.loading.dismiss();
                if (response != null) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto != null) {
                        activity.showToast(dto.desc);
                        if (dto.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                        }
                    }
                }
            }
        });
    }

    /**
     * 确认订单
     */
    private void confirmOrder(int orderId,String data) {
        // Same flow as the other requests, but sent to the seller endpoint with doAction
        // confirmOrder and a shippingDate string in the year-month-day form the date listener
        // builds.
        activity.loading.show();
        String userId = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<String, String>();
        param.put("doAction", "confirmOrder");
        param.put("salesOrderId", "" + orderId);
        param.put("userId", userId);
        // The data parameter is the date string. It hides the adapter's data field inside this
        // method.
        param.put("shippingDate",data);
        activity.addRequest(param, "https://app.shop.example/app/sellerOrders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                activity.loading.dismiss();
                if (response != null) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto != null) {
                        activity.showToast(dto.desc);
                        if (dto.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                        }
                    }
                }
            }
        });
    }
}
