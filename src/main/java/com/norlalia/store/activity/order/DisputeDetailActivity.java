/*
 * Fetches one dispute and fills the detail screen. onCreate reads the extras and calls loadData(),
 * which posts a viewDetail request with the id. A reply that parses is handed to setData(), which
 * writes each text view. Which party is shown depends on userTypeEnum.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.DisputeDetailBean;
import com.norlalia.store.activity.purchase.adapter.ConfirmPurchaseProAdapter;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.enums.UserTypeEnum;

import java.util.HashMap;

/**
 * Shows one dispute ("id" is the orderDisputeId): order number, status, the other party, the
 * disputed items, the reason and the description. "enum" tells whether the viewer is the buyer.
 */
public class DisputeDetailActivity extends BasicActivity {

    /**
     * Stays -1 when the intent has no extras, and that value is still sent in the request.
     */
    private int curDisputeId = -1;
    /**
     * Null when missing; setData() then shows the buyer's name, as for a seller.
     */
    private UserTypeEnum userTypeEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_detail);
        ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.detail));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // getInt gives 0 if the bundle is present but has no "id".
            curDisputeId = b.getInt("id");
            userTypeEnum = (UserTypeEnum) b.getSerializable("enum");
        }
        loadData();
    }

    private void loadData() {
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "viewDetail");
        params.put("orderDisputeId", "" + curDisputeId);
        addRequest(params, ApiContants.ORDERDESPUTE, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                // Dismissed before checking, so an empty or unparsable reply hides the spinner and
                // leaves the fields blank.
                loading.dismiss();
                if (!CheckUtil.isNull(s)) {
                    DisputeDetailBean b = JsonUtil.fromJson(s, DisputeDetailBean.class);
                    if (b != null) {
                        setData(b);
                    }
                }
            }
        });
    }

    private void setData(DisputeDetailBean dispute) {
        setText(R.id.tv_order_nos, dispute.getOrderNo());
        setText(R.id.tv_state, dispute.getStatusStr());
        // A buyer sees the seller's name; a seller, or a null type, sees the buyer's.
        if (userTypeEnum == UserTypeEnum.BUYER) {
            setText(R.id.tv_supplier_type, getResources().getString(R.string.sellerm));
            setText(R.id.tv_seler_or_buyer_name, dispute.getSellerName());
        } else {
            setText(R.id.tv_supplier_type, getResources().getString(R.string.buyerm));
            setText(R.id.tv_seler_or_buyer_name, dispute.getBuyerName());
        }
        setText(R.id.tv_reason, dispute.getDisputeTypeStr());
        setText(R.id.tv_des, dispute.getDisputeDesc());
        // Only the first shipment's SKUs are listed. With no shipments the list gets no adapter
        // and stays empty.
        if (dispute.getOrderShipments() != null && !dispute.getOrderShipments().isEmpty()) {
            ((ListView) findViewById(R.id.listview_pro)).setAdapter(
                    new ConfirmPurchaseProAdapter(this, dispute.getOrderShipments().get(0).getOrderSkus(), 0));
        }
    }

    /**
     * Each id passed here must name a TextView, or the cast fails.
     */
    private void setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
    }
}
