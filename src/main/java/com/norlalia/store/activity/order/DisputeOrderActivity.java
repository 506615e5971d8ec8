/*
 * Shows the user's order disputes as a paged, expandable list for either the buyer or the seller
 * role. onCreate binds the views, registers for EventBus events and then calls initActivity.
 * initActivity reads the role, sets up pull-down and pull-up refresh, and loads the first page.
 * loadData posts the user id, page number and a role code, then replaces or extends the shared
 * data list that the adapter displays. A StateDto event reloads the list from page 1.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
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
import com.norlalia.store.activity.order.adapter.MyOrderExpandableAdapter;
import com.norlalia.store.activity.order.bean.DisputeOrderBean;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.enums.UserTypeEnum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 争议订单
 */
public class DisputeOrderActivity extends BasicActivity {

    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.expandablelistview)
    ExpandableListView expandablelistview;
    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    private UserTypeEnum userTypeEnum;
    /**
     * Next page to request, not the last one shown; it starts at 1 and only advances after a
     * response that carries a dispute list.
     */
    private int curPage = 1;
    MyOrderExpandableAdapter expandableAdapter;
    /**
     * The adapter holds this same list object, so it is changed in place with clear and addAll and
     * must not be reassigned.
     */
    List<DisputeOrderBean.OrderDisputesEntity> data = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_order);
        ButterKnife.inject(this);
        // Registration lets onEventMainThread receive StateDto events until onDestroy unregisters
        // the activity.
        EventBus.getDefault().register(this);
        initActivity();
    }

    private void initActivity() {
        title.setText(getResources().getString(R.string.disputes));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, userTypeEnum stays null, and loadData then sends no isSeller
            // parameter.
            userTypeEnum = (UserTypeEnum) bundle.getSerializable("enum");
        }

        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {

            @Override
            public void onPullDownToRefresh() {
                curPage = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                loadData();
            }
        });

        // The adapter is built after the role is read because it receives userTypeEnum at
        // construction.
        expandableAdapter = new MyOrderExpandableAdapter(expandablelistview, this, data, userTypeEnum);
        expandablelistview.setAdapter(expandableAdapter);
        expandablelistview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group tap, so tapping a group header neither
                // expands nor collapses it.
                return true;
            }
        });
        loadData();
    }

    /**
     * Ensures the blocking loading dialog appears only for the first request; later loads rely on
     * the refresh indicator.
     */
    boolean isFirst = true;

    @OnClick(R.id.back)
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    public void loadData() {
        if (isFirst) {
            loading.show();
            isFirst = false;
        }

        String userId = preference.getString("userid");
        HashMap params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", curPage + "");
        // The role decides the isSeller code sent: "3" for buyer and "2" for seller.
        if (userTypeEnum == UserTypeEnum.BUYER) {
            //买家
            params.put("isSeller", "3");
        } else if (userTypeEnum == UserTypeEnum.SELLER) {
            //卖家
            params.put("isSeller", "2");
        }

        addRequest(params, "http://api.shop.example/app/orderDespute.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Both indicators are cleared on every response, even when the dialog was never
                // shown for this load.
                loading.dismiss();
                swipeRefresh.setRefreshing(false);
                if (!CheckUtil.isNull(response)) {
                    DisputeOrderBean bean = JsonUtil.fromJson(response, DisputeOrderBean.class);
                    // When the response has no dispute list, the data and curPage are left
                    // unchanged, so the next pull-up asks for the same page again.
                    if (bean.getOrderDisputes() != null) {
                        // Example: a pull-down sets curPage to 1, the response clears and refills
                        // the list, and curPage becomes 2; a pull-up then requests pageNo 2 and
                        // appends those results.
                        if (curPage == 1) {
                            data.clear();
                        }
                        data.addAll(bean.getOrderDisputes());
                        expandableAdapter.notifyDataSetChanged();
                        curPage++;
                    }
                }
            }
        });
    }

    /**
     * 成功刷新
     */
    public void onEventMainThread(StateDto bean) {
        // Any posted StateDto resets paging so the list is replaced from the first page.
        curPage = 1;
        loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops EventBus from delivering events to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
