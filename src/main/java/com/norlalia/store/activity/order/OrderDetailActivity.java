/*
 * Shows the details of one sales order to either a buyer or a seller and offers the action that
 * fits the order's status. `onCreate` sets the layout, binds the views, registers for events and
 * calls `initActivity`, which hides the content, reads the order id, user type and list type from
 * the intent extras, and requests the order. The parsed `OrderDetailBean` goes to `setData`, which
 * fills the shared fields and then hands off to `setBuyerData` or `setSelerData`; these show or
 * hide sections and pick the main button's label and action from the numeric order status. Button
 * actions either open another screen or send a request (`confirmReceived`, and `confirmOrder`
 * through a date picker); on success these post a `StateDto` and close the screen. Any `StateDto`
 * delivered on the main thread also closes this screen.
 */
package com.norlalia.store.activity.order;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.tool.Preference;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.adapter.ShipAdapter;
import com.norlalia.store.activity.order.bean.OrderDetailBean;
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

public class OrderDetailActivity extends BasicActivity {
    /**
     * Extras key for the `OrderTypeEnum` of the list that opened this screen. It is read into
     * `orderType`, which only the seller's completed-order branch uses.
     */
    public static final String ORDER_TYPE = "order_type";
    /**
     * These fields are filled by the view injector after `setContentView`. Each id here must also
     * appear in the layout, or the binding fails.
     */
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.tv_order_nos)
    TextView tvOrderNos;
    @InjectView(R.id.tvOrderNoName)
    TextView tvOrderNoName;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_address)
    TextView tvAddress;
    @InjectView(R.id.ll_address)
    LinearLayout llAddress;
    @InjectView(R.id.tv_supplier_type)
    TextView tvSupplierType;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.listview_pro)
    NListView listviewPro;
    @InjectView(R.id.tv_delivery_compo_name)
    TextView tvDeliveryCompoName;
    @InjectView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @InjectView(R.id.iv_arrow)
    ImageView ivArrow;
    @InjectView(R.id.ll_delivery)
    LinearLayout llDelivery;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.ll_tota_date)
    LinearLayout llTotaDate;
    @InjectView(R.id.listview_ship)
    NListView listviewShip;
    @InjectView(R.id.ll_ship)
    LinearLayout llShip;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.btn_submit)
    Button btnSubmit;
    @InjectView(R.id.ll_total_btn)
    LinearLayout llTotalBtn;
    @InjectView(R.id.btn_disputes)
    Button btnDisputes;
    @InjectView(R.id.btn_returned)
    Button btnReturned;
    @InjectView(R.id.ll_disputes_returned)
    LinearLayout llDisputesReturned;
    @InjectView(R.id.tv_seler_or_buyer_name)
    TextView tvSelerOrBuyerName;
    @InjectView(R.id.tv_price_date)
    TextView tvPriceDate;
    @InjectView(R.id.v_line)
    View vLine;
    @InjectView(R.id.tv_ship_company)
    TextView tvShipCompany;
    @InjectView(R.id.tv_ship_order)
    TextView tvShipOrder;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_commission)
    TextView tvCommission;
    @InjectView(R.id.tv_already_withdraw_cash)
    TextView tvAlreadyWithdrawCash;
    @InjectView(R.id.ll_withdraw_msg)
    LinearLayout llWithdrawMsg;

    /**
     * Taken from the "id" extra. It stays 0 when no extras were passed, so the request is then
     * sent with `salesOrderId` "0".
     */
    private int orderId;
    /**
     * Stays null when the extra is missing. In that case `loadData` keeps the buyer URL and
     * `setData` fills only the shared fields, because neither role branch matches.
     */
    private UserTypeEnum curUserType;
    /**
     * The list type the screen was opened from. Compared only against `COMPLETED` and `MONEY` in
     * `setSelerData`.
     */
    OrderTypeEnum orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Must come after `setContentView`, because the injector looks up views in the content
        // just set.
        ButterKnife.inject(this);
        // Registration lets `onEventMainThread` receive `StateDto` events. It is paired with
        // `unregister` in `onDestroy`.
        EventBus.getDefault().register(this);
        initActivity();
    }

    public void initActivity() {
        // The content stays hidden until `setData` has a parsed order, so no half-filled screen is
        // shown. The action bars also start hidden, and only the status branches reveal them.
        scrollView.setVisibility(View.GONE);
        llTotalBtn.setVisibility(View.GONE);
        llDisputesReturned.setVisibility(View.GONE);
        title.setText(getResources().getString(R.string.order_details));

        // `getExtras` returns null when the intent carries no extras, which leaves the three
        // fields at their defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("id");
            // These casts throw if a different serializable type was stored under the key. A
            // missing key yields null, which the later enum comparisons treat as no match.
            curUserType = (UserTypeEnum) bundle.getSerializable("userType");
            orderType = (OrderTypeEnum) bundle.getSerializable(ORDER_TYPE);
        }
        loadData();
    }


    @OnClick(R.id.back)
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.back:
                this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * 加载订单数据
     */
    private void loadData() {
        // The progress indicator is dismissed in the success listener below.
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "viewOrder");
        // The int is turned into text by string concatenation; for example, 42 becomes "42".
        params.put("salesOrderId", orderId + "");
        // Starts as the buyer endpoint, so any user type other than `SELLER`, including null,
        // requests the buyer's view of the order.
        String url = "http://app.shop.example/app/csorders.html";
        //买家加载方法
        if (curUserType == UserTypeEnum.BUYER) {
            url = "http://app.shop.example/app/csorders.html";
        }
        //卖家加载方法
        else if (curUserType == UserTypeEnum.SELLER) {
            url = "http://app.shop.example/app/sellerOrders.html";
        }
        addRequest(params, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                // A null or empty response skips `setData`, so the content stays hidden.
                if (!CheckUtil.isNull(response)) {
                    OrderDetailBean detail = JsonUtil.fromJson(response, OrderDetailBean.class);
                    setData(detail);
                }
            }
        });
    }

    /**
     * Fills the fields shared by both roles, then passes the order, its first shipment and its
     * status code to the role-specific method. The scroll view is shown only after that method has
     * set up the sections. A null detail leaves the screen unchanged.
     */
    public void setData(OrderDetailBean detail) {
        if (detail != null) {
            // `INVISIBLE` keeps the arrow's space in the layout but hides it.
            ivArrow.setVisibility(View.INVISIBLE);

            OrderDetailBean.SalesOrderEntity bean = detail.getSalesOrder();
            tvOrderNos.setText(bean.getOrderNo());
            tvState.setText(bean.getOrderStatusStr());
            // Only the first shipment is read, so the order is expected to have at least one. Its
            // shipping method, costs, products, phone, address and recipient name fill the shared
            // fields.
            OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity shipBean =
                    bean.getOrderShipments().get(0);
            tvDeliveryCompoName.setText(shipBean.getShippingMethodName());
            // Amounts are shown as a dollar sign joined to the value's string form, with no number
            // formatting applied.
            tvFreightPrice.setText("$" + shipBean.getShippingCost());
            tvPrice.setText("$" + bean.getTotalAmount());
            tvPriceDate.setText("$" + shipBean.getTotalShipment());
            listviewPro.setAdapter(new ConfirmPurchaseProAdapter(this, shipBean.getOrderSkus(), 0));
            tvPhone.setText(shipBean.getPhoneNumber());
            tvAddress.setText(shipBean.getFullAddress());
            tvDate.setText(bean.getCreateTime());
            // First and last name are joined with no separator; for example, "Ann" and "Lee" show
            // as "AnnLee".
            tvName.setText(shipBean.getFirstname() + shipBean.getLastname());
            tvSelerOrBuyerName.setText(bean.getSellerName());
            // The supplier label uses the seller string in every case, whatever the viewer's role.
            tvSupplierType.setText(getResources().getString(R.string.sellerm));

            // The numeric status is matched against each enum's `getOrderCode()` in the role
            // methods. A code that matches no branch keeps the visibility set in `initActivity`.
            final int curOrderType = bean.getOrderStatus();
            if (curUserType == UserTypeEnum.BUYER) {
                setBuyerData(bean, shipBean, curOrderType);

            } else if (curUserType == UserTypeEnum.SELLER) {
                setSelerData(bean, shipBean, curOrderType);
            }

            scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each buyer branch sets the visibility of the shipping section, the main button bar and the
     * dispute/return bar. A status that matches no branch leaves the shipping section as laid out
     * and both button bars hidden.
     */
    private void setBuyerData(final OrderDetailBean.SalesOrderEntity bean, OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity shipBean, int curOrderType) {
        tvOrderNoName.setText(getResources().getString(R.string.order_no_name));
        //待支付
        if (curOrderType == OrderTypeEnum.WAITING_PAY.getOrderCode()) {
            llShip.setVisibility(View.GONE);
            llDisputesReturned.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.pay));
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("store_dev", "付款操作");
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getOrderNo());
                    startActivity(bundle, ChoosePayModeActivity.class);


                }
            });
        }
        //待发货
        else if (curOrderType == OrderTypeEnum.WATTING_SHIP.getOrderCode()) {
            llShip.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.GONE);
            llDisputesReturned.setVisibility(View.GONE);
        }
        //已发货
        else if (curOrderType == OrderTypeEnum.SHIPPED.getOrderCode()) {
            // The logistics list is filled only when shipment data exists. The carrier and
            // shipment number lines below are set either way.
            if (shipBean != null && shipBean.getLogisticsInfo() != null) {
                listviewShip.setAdapter(new ShipAdapter(OrderDetailActivity.this, shipBean.getLogisticsInfo(), 0));
            }
            tvShipCompany.setText(getResources().getString(R.string.carrier_namem) + shipBean.getCarrierName());
            tvShipOrder.setText(getResources().getString(R.string.shipment_nom) + shipBean.getShipmentNo());
            llDisputesReturned.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.confirm));
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("store_dev", "确认收货操作");
                    // The confirmation dialog is built once and reused on later clicks. Its
                    // callback passes the chosen order id on to `confirmReceived`.
                    if (cancelOrderDialog == null) {


                        cancelOrderDialog = new CancelOrderDialog(context, new CancelOrderDialog.CallBack() {
                            @Override
                            public void callBack(int orderId) {
                                confirmReceived(orderId);
                            }
                        });
                        // The dialog's title and text are replaced after construction so the
                        // shared cancel-order dialog reads as a receipt confirmation.
                        cancelOrderDialog.title.setText(context.getResources().getString(R.string.confirm_receipt));
                        cancelOrderDialog.tvContent.setText(context.getResources().getString(R.string.whether_to_confirm_receipt));

                    }
                    // `curOrderId` is set on every click, before `show`, so the reused dialog
                    // always targets this order.
                    cancelOrderDialog.curOrderId = bean.getOrderId();
                    cancelOrderDialog.show();

                }
            });
        }
        //已完成
        else if (curOrderType == OrderTypeEnum.COMPLETED.getOrderCode()) {
            llTotalBtn.setVisibility(View.GONE);
            if (shipBean != null && shipBean.getLogisticsInfo() != null) {
                listviewShip.setAdapter(new ShipAdapter(OrderDetailActivity.this, shipBean.getLogisticsInfo(), 0));
            }
            tvShipCompany.setText(getResources().getString(R.string.carrier_namem) + shipBean.getCarrierName());
            tvShipOrder.setText(getResources().getString(R.string.shipment_nom) + shipBean.getShipmentNo());

            //判断有没有纠纷和退款标识来区分是否显示按钮，1为有纠纷和退货，
            if (bean.getIsDispute() == 1 || bean.getRetrunStatus() == OrderTypeEnum.REFUND_BEING.getOrderCode()) {
                llDisputesReturned.setVisibility(View.GONE);
            } else {
                llDisputesReturned.setVisibility(View.VISIBLE);

                if (bean.getIsDispute() == 1) {
                    btnDisputes.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                }
                if (bean.getRetrunStatus() == OrderTypeEnum.REFUND_BEING.getOrderCode()) {
                    btnReturned.setVisibility(View.GONE);
                    vLine.setVisibility(View.GONE);
                }

                // Both buttons open the same screen, passing the int order id and a
                // `DisputeAndReturnedEnum` that selects a dispute or a return request.
                btnDisputes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("store_dev", "订单完成，纠纷操作");
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getOrderId());
                        bundle.putSerializable("enum", DisputeAndReturnedEnum.DISPUTE);
                        startActivity(bundle, DisputeAndReturnedActivity.class);
                    }
                });
                btnReturned.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("store_dev", "订单完成,退货申请");
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getOrderId());
                        bundle.putSerializable("enum", DisputeAndReturnedEnum.RETURNED);
                        startActivity(bundle, DisputeAndReturnedActivity.class);
                    }
                });
            }
        }
        //已取消
        else if (curOrderType == OrderTypeEnum.CANCLE.getOrderCode()) {
            // Cancelled orders show no shipping section and no action buttons.
            llShip.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.GONE);
            llDisputesReturned.setVisibility(View.GONE);

        }
    }

    /**
     * `curOrderNo` is stored first because the date picker's listener, which runs later, reads it
     * to send `confirmOrder`. Each seller branch then decides which bars and which main-button
     * action appear.
     */
    private void setSelerData(final OrderDetailBean.SalesOrderEntity bean, OrderDetailBean.SalesOrderEntity.OrderShipmentsEntity shipBean, int curOrderType) {
        curOrderNo = bean.getOrderId();
        //已付款
        if (curOrderType == OrderTypeEnum.PAYED.getOrderCode()) {
            llDisputesReturned.setVisibility(View.GONE);
            llShip.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.queren));
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("", "卖家确认操作");
                    // The picker is created once, starting at the date captured when the activity
                    // was built. `updateDate` moves it back to that date each time it opens, and a
                    // new title view is inflated on every click.
                    if (datePickerDialog == null) {
                        datePickerDialog = new DatePickerDialog(context, DatePickerDialog.THEME_HOLO_LIGHT, DatePickerListener, iYear, iMonth, iDay);
                    }
                    datePickerDialog.setCustomTitle(LayoutInflater.from(context).inflate(R.layout.widget_datepick_title, null));
                    datePickerDialog.getDatePicker().updateDate(iYear, iMonth, iDay);
                    datePickerDialog.show();
                }
            });
        }
        //待发货
        else if (curOrderType == OrderTypeEnum.WATTING_SHIP.getOrderCode()) {
            // Awaiting shipment: the main button opens the shipping screen with the int order id.
            llDisputesReturned.setVisibility(View.GONE);
            llShip.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.VISIBLE);
            btnSubmit.setText(getResources().getString(R.string.fahuo));
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("store_dev", "卖家发货操作");
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bean.getOrderId());
                    startActivity(bundle, ShippingActivity.class);
                }
            });

        }
        //已完成
        else if (curOrderType == OrderTypeEnum.COMPLETED.getOrderCode()) {
            // Completed orders take the first of three cases that matches. Opened from the
            // completed list, or archived: only the withdrawal message is shown. Otherwise,
            // because && binds tighter than ||, the withdraw button appears when the list type is
            // `MONEY` or when all four flags (got money, dispute, return status, refund) are 0;
            // for example, flags 0, 0, 0, 0 give the withdraw button from any list. Anything else
            // falls through to the return and dispute checks.
            if (orderType == OrderTypeEnum.COMPLETED || bean.isArchived()) {
                llDisputesReturned.setVisibility(View.GONE);
                llShip.setVisibility(View.GONE);
                llTotalBtn.setVisibility(View.GONE);
                llWithdrawMsg.setVisibility(View.VISIBLE);
            } else if (orderType == OrderTypeEnum.MONEY || bean.getIsGetMoney() == 0 && bean.getIsDispute() == 0 && bean.getRetrunStatus() == 0 && bean.getIsRefoundment() == 0) {  //提现状态
                Log.e("订单状态：","提现状态");
                if (shipBean != null && shipBean.getLogisticsInfo() != null) {
                    listviewShip.setAdapter(new ShipAdapter(OrderDetailActivity.this, shipBean.getLogisticsInfo(), 0));
                }
                tvShipCompany.setText(getResources().getString(R.string.carrier_namem) + shipBean.getCarrierName());
                tvShipOrder.setText(getResources().getString(R.string.shipment_nom) + shipBean.getShipmentNo());
                llDisputesReturned.setVisibility(View.GONE);
                llTotalBtn.setVisibility(View.VISIBLE);
                // The total is written again here with the same value `setData` already set.
                tvPrice.setText("$" + bean.getTotalAmount());
                btnSubmit.setText(getResources().getString(R.string.tixian));
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("store_dev", "卖家提现操作");
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", bean.getOrderId());
                        startActivity(bundle, WithdrawCashActivity.class);
                    }
                });
            } else {
                //判断有没有纠纷和退款标识来区分是否显示按钮，1为有纠纷和退货，
                if (bean.getRetrunStatus() == OrderTypeEnum.REFUND_BEING.getOrderCode()) {
                    // A pending return is checked before a dispute, so an order with both shows as
                    // a return. Either way, the shipping details stay visible and both button bars
                    // are hidden.
                    Log.e("订单状态：","退货状态");
                    //退货状态
                    if (shipBean != null && shipBean.getLogisticsInfo() != null) {
                        listviewShip.setAdapter(new ShipAdapter(OrderDetailActivity.this, shipBean.getLogisticsInfo(), 0));
                    }
                    tvShipCompany.setText(getResources().getString(R.string.carrier_namem) + shipBean.getCarrierName());
                    tvShipOrder.setText(getResources().getString(R.string.shipment_nom) + shipBean.getShipmentNo());
                    llDisputesReturned.setVisibility(View.GONE);
                    llTotalBtn.setVisibility(View.GONE);
                } else if (bean.getIsDispute() == 1) {
                    Log.e("订单状态：","纠纷状态");
                    //纠纷状态
                    if (shipBean != null && shipBean.getLogisticsInfo() != null) {
                        listviewShip.setAdapter(new ShipAdapter(OrderDetailActivity.this, shipBean.getLogisticsInfo(), 0));
                    }
                    tvShipCompany.setText(getResources().getString(R.string.carrier_namem) + shipBean.getCarrierName());
                    tvShipOrder.setText(getResources().getString(R.string.shipment_nom) + shipBean.getShipmentNo());
                    llTotalBtn.setVisibility(View.GONE);
                    llDisputesReturned.setVisibility(View.GONE);
                } else {
                    //完成状态（无纠纷，无退货，已经提现）
                    Log.e("订单状态：","完成状态（无纠纷，无退货，已经提现）");
                    // Reached when there is no pending return and no dispute but the order did not
                    // qualify for withdrawal, for example when the got-money flag is not 0. It
                    // shows only the withdrawal message.
                    llDisputesReturned.setVisibility(View.GONE);
                    llShip.setVisibility(View.GONE);
                    llTotalBtn.setVisibility(View.GONE);
                    llWithdrawMsg.setVisibility(View.VISIBLE);
                }
            }
        }
        //已取消
        else if (curOrderType == OrderTypeEnum.CANCLE.getOrderCode()) {
            Log.e("订单状态：","取消状态");
            llDisputesReturned.setVisibility(View.GONE);
            llShip.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.GONE);
        } else {
            // Any status code not handled above hides every action section.
            Log.e("订单状态：","无状态");
            llDisputesReturned.setVisibility(View.GONE);
            llShip.setVisibility(View.GONE);
            llTotalBtn.setVisibility(View.GONE);
        }
    }


    /**
     * EventBus calls this method on the main thread for each posted `StateDto`, including those
     * this activity posts itself. Any such event closes the screen.
     */
    public void onEventMainThread(StateDto bean) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops events from reaching an activity that is being destroyed.
        EventBus.getDefault().unregister(this);
    }

    /* 确认收货*/
    private void confirmReceived(int orderId) {
        loading.show();
        // The user id comes from preferences under the "userid" key and is sent with the receipt
        // request.
        String userid = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<>();
        param.put("doAction", "receipt");
        param.put("salesOrderId", orderId + "");
        param.put("userId", userid);
        addRequest(param, "http://app.shop.example/app/csorders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                // After the null check, the parsed object may still be null, so it is checked
                // again. The server's `desc` is shown whatever the status.
                if (response != null) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto != null) {
                        showToast(dto.desc);
                        // Status 1 counts as success: an empty `StateDto` is posted to every
                        // registered subscriber and the screen closes.
                        if (dto.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * 确认订单
     */
    private void confirmOrder(int orderId, String date) {
        // Sent to the seller endpoint with the shipping date built by the date listener in
        // "year-month-day" form. It follows the same toast, post and close pattern as
        // `confirmReceived`, except that `finish` comes before the post.
        loading.show();
        String userId = Preference.getInstance().getString("userid");
        HashMap<String, String> param = new HashMap<>();
        param.put("doAction", "confirmOrder");
        param.put("salesOrderId", orderId + "");
        param.put("userId", userId);
        param.put("shippingDate", date);
        addRequest(param, "http://app.shop.example/app/sellerOrders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (response != null) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto != null) {
                        showToast(dto.desc);
                        if (dto.status == 1) {
                            finish();
                            EventBus.getDefault().post(new StateDto());
                        }
                    }
                }
            }
        });
    }

    private CancelOrderDialog cancelOrderDialog;
    /**
     * `iYear`, `iMonth` and `iDay` hold the date at construction, with the month zero-based as
     * `Calendar` returns it. `curOrderNo` is the order id that `setSelerData` stores for
     * `confirmOrder`.
     */
    int iYear, iMonth, iDay, curOrderNo;
    /**
     * Read once per activity instance, so the minimum date does not move while the screen stays
     * open.
     */
    final Calendar objTime = Calendar.getInstance();
    DatePickerDialog datePickerDialog;

    {
        // This initializer block must come after `objTime` in the source, because instance
        // initializers run in textual order; placed earlier, `objTime` would still be null here.
        iYear = objTime.get(Calendar.YEAR);
        iMonth = objTime.get(Calendar.MONTH);
        iDay = objTime.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Must be declared after the date fields, which it compares against.
     */
    private DatePickerDialog.OnDateSetListener DatePickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // compare whole dates so a later month with an earlier day still counts as later
            if (year * 10000 + monthOfYear * 100 + dayOfMonth >= iYear * 10000 + iMonth * 100 + iDay) {
                // Each date is packed as year*10000 + month*100 + day. With equal years, month
                // index 3 and day 5 give 305 against month index 2 and day 20 giving 220, so the
                // date is accepted. The month is shown plus one with no zero padding, so month
                // index 3 becomes "4".
                confirmOrder(curOrderNo, year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);

            } else {
                // An earlier date only shows a toast; no request is sent, and the seller must
                // press the button again to pick another date.
                showToast(context.getResources().getString(R.string.delivery_ime_is_earlier_than_the_current_date_please_re_select));
            }
        }
    };

}
