/*
 * Shows one refund order's details and lets a non-buyer confirm the refund. onCreate inflates the
 * layout, injects the views, and reads the order id and user type from the intent extras. It then
 * requests the detail, and the reply fills the views through setData. The confirm button opens a
 * reused confirmation dialog whose callback posts the agree-refund action for the same order id.
 * Both requests go to the same endpoint and differ only in doAction.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.norlalia.store.activity.order.bean.RefundDetailBean;
import com.norlalia.store.activity.order.dialog.CancelOrderDialog;
import com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseProAdapter;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.enums.UserTypeEnum;

import java.util.HashMap;
import java.util.List;

public class RefundDetailActivity extends BasicActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_order_nos)
    TextView tvOrderNos;
    @InjectView(R.id.tv_state)
    TextView tvState;
    @InjectView(R.id.tv_supplier_type)
    TextView tvSupplierType;
    @InjectView(R.id.tv_seler_or_buyer_name)
    TextView tvSelerOrBuyerName;
    @InjectView(R.id.listview_pro)
    NListView listviewPro;
    @InjectView(R.id.tv_reason)
    TextView tvReason;
    @InjectView(R.id.tv_des)
    TextView tvDes;
    @InjectView(R.id.icon_1)
    ImageView icon1;
    @InjectView(R.id.icon_2)
    ImageView icon2;
    @InjectView(R.id.ll_step1)
    LinearLayout llStep1;
    @InjectView(R.id.btn_confirm_refund)
    Button btnConfirmRefund;
    @InjectView(R.id.tv_refund_status)
    TextView tvRefundStatus;

    /**
     * Stays -1 until initActivity reads the extras. With no extras it remains -1 and is sent as
     * "-1" in both requests.
     */
    private int curOrderId = -1;
    private CancelOrderDialog tipDialog;
    /**
     * Null when no extras arrive. Null is treated like any non-buyer: the confirm button stays
     * visible and setData shows the buyer's name.
     */
    private UserTypeEnum userTypeEnum;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund_detail);
        // Must follow setContentView, because injection looks up views in the inflated layout.
        // initActivity uses title and btnConfirmRefund, so it must come after injection.
        ButterKnife.inject(this);
        initActivity();
        loadData();
    }

    private void initActivity() {
        title.setText(getResources().getString(R.string.detail));
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Bundle.getInt returns 0 when "id" is absent, so a bundle without that key gives
            // order id 0, not -1.
            curOrderId = b.getInt("id");
            userTypeEnum = (UserTypeEnum) b.getSerializable("enum");
        }
        // Buyers get no confirm button, so confirmRefund can only be reached for other user types.
        if (userTypeEnum == UserTypeEnum.BUYER) {
            btnConfirmRefund.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.back, R.id.btn_confirm_refund})
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_confirm_refund:
                // The dialog is built once and reused, so its texts are set only on first
                // creation; later taps just show it again.
                if (tipDialog == null) {
                    tipDialog = new CancelOrderDialog(this, new CancelOrderDialog.CallBack() {

                        @Override
                        public void callBack(int orderId) {
                            confirmRefund();
                        }
                    });
                    tipDialog.title.setText(getResources().getString(R.string.confirm_refund));
                    tipDialog.tvContent.setText(getResources().getString(R.string.confirm_refund));
                }
                tipDialog.show();
                break;
        }
    }

    private void loadData() {
        loading.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "viewDetail");
        params.put("salesOrderId", "" + curOrderId);

        addRequest(params, "http://app.shop.example/app/orderReturnd.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loading.dismiss();
                // An empty reply, or one without a sales order, leaves the views at their layout
                // defaults.
                if (!CheckUtil.isNull(s)) {
                    RefundDetailBean b = JsonUtil.fromJson(s, RefundDetailBean.class);
                    if (b != null && null != b.getSalesOrder()) {
                        RefundDetailActivity.this.setData(b.getSalesOrder());
                    }
                }
            }
        });
    }

    /**
     * Fills the views from the sales order. The counterpart label and name depend on userTypeEnum:
     * a buyer sees the seller, and every other type, including null, sees the buyer.
     */
    private void setData(RefundDetailBean.SalesOrderEntity order) {
        tvOrderNos.setText(order.getOrderNo());
        tvState.setVisibility(View.GONE);
        if (userTypeEnum == UserTypeEnum.BUYER) {
            tvSupplierType.setText(getResources().getString(R.string.sellerm));
            tvSelerOrBuyerName.setText(order.getSellerName());
        } else {
            tvSupplierType.setText(getResources().getString(R.string.buyerm));
            tvSelerOrBuyerName.setText(order.getBuyerName());

        }

        tvReason.setText(order.getRefundReason());

        tvDes.setText(order.getRefundDesc());

        // Needs at least one shipment in the order; only the first shipment's SKUs are listed.
        List<RefundDetailBean.SalesOrderEntity.OrderShipmentsEntity.OrderSkusEntity> pros =
                order.getOrderShipments().get(0).getOrderSkus();

        listviewPro.setAdapter(new ConfirmPurchaseProAdapter(this, pros, 0));

        tvRefundStatus.setText(order.getRetrunStatusStr());
    }

    /**
     * 确认退款
     */
    private void confirmRefund() {
        // Sends the agree action and only toasts the server's desc; the details on screen are not
        // reloaded afterwards.
        loading.show();

        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "agreeReturnOrderPrice");
        params.put("salesOrderId", "" + curOrderId);

        addRequest(params, "http://app.shop.example/app/orderReturnd.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                loading.dismiss();
                if (!CheckUtil.isNull(s)) {
                    StateDto bean = JsonUtil.fromJson(s, StateDto.class);
                    if (bean != null) {
                        showToast(bean.desc);
                    }
                }
            }
        });
    }
}
