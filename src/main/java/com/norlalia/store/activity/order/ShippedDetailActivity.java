/*
 * Shows one shipment's details and its logistics trail, fetched by the shipment id passed in the
 * intent. onCreate injects views, registers with the default EventBus and calls initActivity.
 * initActivity hides the scroll view, sets up the adapter over the data list and calls loadData.
 * When the reply parses into a bean, setData fills the text fields, replaces the logistics list
 * and then reveals the scroll view. EventBus deliveries to onEventMainThread trigger a reload, and
 * onDestroy unregisters to match the register in onCreate.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.norlalia.store.activity.order.adapter.ShippedDetailAdapter;
import com.norlalia.store.activity.order.bean.ShippedDetailBean;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShippedDetailActivity extends BasicActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tool)
    RelativeLayout tool;
    @InjectView(R.id.tv_add_ship_msg)
    TextView tvAddShipMsg;
    @InjectView(R.id.tv_ship_no)
    TextView tvShipNo;
    @InjectView(R.id.btn_detail)
    Button btnDetail;
    @InjectView(R.id.tv_order_no)
    TextView tvOrderNo;
    @InjectView(R.id.tv_transportation_companym)
    TextView tvTransportationCompanym;
    @InjectView(R.id.tv_freightm)
    TextView tvFreightm;
    @InjectView(R.id.tv_shiped_datem)
    TextView tvShipedDatem;
    @InjectView(R.id.tv_tracking_numberm)
    TextView tvTrackingNumberm;
    @InjectView(R.id.tv_send_to_addressm)
    TextView tvSendToAddressm;
    @InjectView(R.id.listview)
    NListView listview;
    /**
     * Read from the "id" extra. Without extras it stays null, and the string concatenation in
     * loadData then sends the text "null".
     */
    private String curShipmentId;

    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    ShippedDetailAdapter adapter;

    /**
     * Owned by this activity and shared with the adapter; setData clears and refills it in place.
     */
    List<ShippedDetailBean.LogisticsInfoEntity> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipped_detail);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initActivity();
    }

    private void initActivity() {
        // Hidden until setData runs, so the layout is not shown with unfilled fields before the
        // first reply.
        scrollView.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            curShipmentId = bundle.getString("id");
        }

        title.setText(getResources().getString(R.string.shipped_detail));

        adapter = new ShippedDetailAdapter(this, data, 0);
        listview.setAdapter(adapter);

        // Nothing in this activity makes btnDetail visible again.
        btnDetail.setVisibility(View.GONE);

        loadData();
    }

    @OnClick({R.id.back, R.id.tv_add_ship_msg})
    public void onClicks(View v) {
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add_ship_msg:
                bundle = new Bundle();
                // Passes the displayed shipment number text rather than curShipmentId, so it
                // reflects whatever setData last wrote into tvShipNo.
                bundle.putString("id", "" + tvShipNo.getText());
                startActivity(bundle, AddShippedMsgActivity.class);
                break;
        }
    }

    // Any posted event reloads the shipment details
    public void onEventMainThread(Object event) {
        // Each event brings the loading dialog up again, because loadData shows it on every call.
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding and calling into the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void loadData() {
        // Unlike the list screens, the dialog appears on every load, including reloads triggered
        // by events.
        loading.show();
        Map<String, String> map = new HashMap<>();
        map.put("doAction", "viewDetail");

        map.put("shipmentId", "" + curShipmentId);

        String url = "http://app.shop.example/app/shipments.html";
        addRequest(map, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                loading.dismiss();
                // A null or empty reply, or JSON that parses to null, leaves the earlier details
                // and the scroll view's visibility unchanged.
                if (!CheckUtil.isNull(result)) {
                    ShippedDetailBean bean = JsonUtil.fromJson(result, ShippedDetailBean.class);
                    if (bean != null) {
                        ShippedDetailActivity.this.setData(bean);
                    }
                }
            }
        });
    }

    /**
     * Fills the header fields straight from the bean, then swaps in the logistics entries.
     */
    private void setData(ShippedDetailBean bean) {
        tvShipNo.setText(bean.getShipmentNo());
        tvOrderNo.setText(bean.getOrderNo());
        tvTransportationCompanym.setText(bean.getCarrierName());
        tvFreightm.setText("" + bean.getShippingCost());
        tvShipedDatem.setText(bean.getShippedTime());
        tvShipedDatem.setText(bean.getShippedTime());
        tvTrackingNumberm.setText(bean.getShipmentNo());
        tvSendToAddressm.setText(bean.getShippingAddress1());

        // A null logistics list keeps the previous entries instead of clearing them.
        if (bean.getLogisticsInfo() != null) {
            data.clear();
            data.addAll(bean.getLogisticsInfo());
            adapter.notifyDataSetChanged();
        }

        // Becomes visible after the first successful parse and stays visible through later
        // reloads.
        scrollView.setVisibility(View.VISIBLE);
    }
}
