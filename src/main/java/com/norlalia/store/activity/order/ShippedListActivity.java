/*
 * Lists the current user's shipments page by page with pull-to-refresh. initActivity wires the
 * refresh callbacks, sets the title, binds the adapter to the data list and makes the first
 * loadData call. loadData posts userId and pageNo. The listener replaces the list for page 1 or
 * appends to it otherwise, advancing curPage after each reply that contains a shipments list.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.adapter.ShippedListAdapter;
import com.norlalia.store.activity.order.bean.ShippedListBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShippedListActivity extends BasicActivity {
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;

    ShippedListAdapter adapter;
    /**
     * Restricts the loading dialog to the first request; later refreshes show none.
     */
    boolean isFirstIn = true;
    /**
     * Shared with the adapter, so it is cleared and extended in place followed by
     * notifyDataSetChanged.
     */
    List<ShippedListBean.OrderShipmentsEntity> data = new ArrayList<>();
    /**
     * Sent as pageNo. Pull-down resets it to 1, and it is incremented only when a reply has a
     * non-null orderShipments list.
     */
    private int curPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shippedlist);
        ButterKnife.inject(this);
        initActivity();
    }

    private void initActivity() {
        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting before the call makes the listener see page 1 and replace the list;
                // pull-up keeps the current page and appends.
                curPage = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                loadData();
            }
        });
        title.setText(getResources().getString(R.string.shiped_list));

        adapter = new ShippedListAdapter(this, data, 0);
        listview.setAdapter(adapter);
        loadData();
    }

    @OnClick(R.id.back)
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    private void loadData() {
        final String userId = preference.getString("userid");
        if (isFirstIn) {
            loading.show();
            isFirstIn = false;
        }
        final HashMap<String, String> params = new HashMap<String, String>();
        params.put("userId", userId);
        params.put("pageNo", "" + curPage);

        String url = "http://app.shop.example/app/shipments.html";
        addRequest(params, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // Runs before parsing, so a bad or empty reply never leaves the dialog or the
                // refresh spinner running.
                loading.dismiss();
                swipeRefresh.setRefreshing(false);
                if (!CheckUtil.isNull(result)) {
                    ShippedListBean bean = JsonUtil.fromJson(result, ShippedListBean.class);
                    if (bean != null) {
                        if (bean.getOrderShipments() != null) {
                            // Example: the first load sends pageNo=1, clears the list and moves to
                            // 2. A pull-up sends 2 and appends. A pull-down sets 1 again, so its
                            // reply replaces everything. Incrementing before addAll does not
                            // change what is added.
                            if (curPage == 1) {
                                data.clear();
                            }
                            curPage++;
                            data.addAll(bean.getOrderShipments());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
