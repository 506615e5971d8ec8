/*
 * Shows one sales order's earnings and lets the seller apply to withdraw the available amount.
 * onCreate inflates and binds the layout, then initActivity hides the content, reads the order id
 * from the intent and calls loadData. loadData asks for the order's money figures and, once a
 * parsed sales order comes back, fills the amounts, order number, status and item list and only
 * then reveals the content and the confirm button. Confirm sends an apply request for the same
 * order id, shows the server's message and, on status 1, posts the result on the default EventBus
 * and closes. orderId is the one piece of state that both requests share.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.WithdrawCashBean;
import com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseProAdapter;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * 提现界面
 */
public class WithdrawCashActivity extends BasicActivity {
    @InjectView(R.id.title)
    TextView title;
    //Order No:
    @InjectView(R.id.tv_order_nos)
    TextView tvOrderNos;
    //Order Status:
    @InjectView(R.id.tv_state)
    TextView tvState;
    //Sell Items
    @InjectView(R.id.listview)
    NListView listview;
    //总价
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    //佣金
    @InjectView(R.id.tv_commission)
    TextView tvCommission;
    //已提现
    @InjectView(R.id.tv_already_withdraw_cash)
    TextView tvAlreadyWithdrawCash;
    //可提现
    @InjectView(R.id.tv_can_withdraw_cash)
    TextView tvCanWithdrawCash;
    //申请提现
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.sv_withdraw_cash)
    ScrollView svWithdrawCash;
    /**
     * Stays 0 when the intent has no extras, and Bundle.getInt returns 0 when the "id" key is
     * absent, so the requests then send "0".
     */
    private int orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        // Must follow setContentView, since binding searches the views it inflated.
        ButterKnife.inject(this);
        initActivity();
    }

    private void initActivity() {
        title.setText(getResources().getString(R.string.tixian));
        // Content and button stay hidden until loadData gets a usable sales order, so a failed or
        // empty load leaves nothing to apply on.
        svWithdrawCash.setVisibility(View.INVISIBLE);
        btnConfirm.setVisibility(View.INVISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("id");
        }
        loadData();
    }

    @OnClick({R.id.back, R.id.btn_confirm})
    public void onClicks(View view) {
        // Both bound ids arrive here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm:
                confirmWithdrawCash();
                break;
        }
    }

    public void loadData() {
        loading.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("doAction", "getMoney");
        // Integer concatenated into its decimal string, e.g. orderId 42 is sent as "42".
        params.put("salesOrderId", orderId + "");
        addRequest(params, "http://app.shop.example/app/sellerOrders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                // When CheckUtil.isNull reports the response, nothing is parsed and the screen
                // stays hidden.
                if (!CheckUtil.isNull(response)) {
                    WithdrawCashBean bean = JsonUtil.fromJson(response, WithdrawCashBean.class);
                    if (bean != null && bean.getSalesOrder() != null) {
                        WithdrawCashBean.SalesOrderEntity salesBean = bean.getSalesOrder();
                        // Each amount is shown as "$" followed by the value's string form.
                        tvTotalPrice.setText("$" + salesBean.getTotalAmount());
                        tvCommission.setText("$" + salesBean.getCommission());
                        tvAlreadyWithdrawCash.setText("$" + salesBean.getAlreadyGetMoney());
                        tvCanWithdrawCash.setText("$" + salesBean.getAvailmoney());
                        tvOrderNos.setText(salesBean.getOrderNo());
                        tvState.setText(salesBean.getOrderStatusStr());
                        // Only the SKUs of the first shipment are listed.
                        listview.setAdapter(new ConfirmPurchaseProAdapter(WithdrawCashActivity.this, salesBean.getOrderShipments().get(0).getOrderSkus(), 0));
                        // Revealed only after every field has been filled, so the user never sees
                        // partial figures.
                        svWithdrawCash.setVisibility(View.VISIBLE);
                        btnConfirm.setVisibility(View.VISIBLE);
                    }

                }
            }

        });
    }

    public void confirmWithdrawCash() {
        loading.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("doAction", "applyMoney");
        params.put("salesOrderId", orderId + "");
        addRequest(params, "http://app.shop.example/app/sellerOrders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (!CheckUtil.isNull(response)) {
                    StateDto bean = JsonUtil.fromJson(response, StateDto.class);
                    if (bean != null) {
                        // The server's message is shown for every parsed result, whatever its
                        // status.
                        showToast(bean.desc);
                        // Any status other than 1 keeps the screen open so the user can press
                        // confirm again.
                        if (bean.status == 1) {
                            // Posted before finish so other subscribers can react to the applied
                            // withdrawal.
                            EventBus.getDefault().post(bean);
                            finish();
                        }
                    }
                }
            }

        });
    }

}
