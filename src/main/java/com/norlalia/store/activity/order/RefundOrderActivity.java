/*
 * Shows a paged, pull-to-refresh list of refund orders for the current user, acting as buyer or
 * seller. onCreate inflates the layout and injects views, then initActivity reads the user type
 * from the intent, wires the expandable adapter, group clicks and refresh callbacks, and makes the
 * first loadData call. loadData posts userId, pageNo and a role flag. The response listener
 * replaces the list for page 1 or appends to it otherwise, then advances curPage. The data list is
 * handed to the adapter, so it is changed in place and followed by notifyDataSetChanged.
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
import com.norlalia.store.activity.order.bean.RefundOrderBean;
import com.norlalia.store.activity.order.enums.OrderTypeEnum;
import com.norlalia.store.enums.UserTypeEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundOrderActivity extends BasicActivity {
    @InjectView(R.id.title)
    TextView title;

    @InjectView(R.id.expandablelistview)
    ExpandableListView listview;

    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;

    MyOrderExpandableAdapter adapter;
    /**
     * The adapter is built with this instance, so it is cleared and refilled in place rather than
     * reassigned.
     */
    List<RefundOrderBean.OrdersEntity> data = new ArrayList<>();
    /**
     * The next page to request. Pull-down resets it to 1, and it is incremented only after a reply
     * that carries an orders list, so a failed or empty reply makes the next pull-up ask for the
     * same page again.
     */
    private int curPage = 1;
    /**
     * Limits the loading dialog to the first loadData call; later calls show no dialog.
     */
    boolean isFirst=true;
    UserTypeEnum userTypeEnum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_order);
        ButterKnife.inject(this);
        initActivity();
    }

    private void initActivity() {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null)
        {
            // Stays null when the intent has no extras; loadData then sends no isSeller key.
            userTypeEnum=(UserTypeEnum)bundle.getSerializable("enum");
        }
        title.setText(getResources().getString(R.string.my_order));
        adapter = new MyOrderExpandableAdapter(listview, this, data,userTypeEnum);
        listview.setAdapter(adapter);

        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Bundle bundle=new Bundle();
                // Opens the detail screen with the tapped order's id, the viewer's user type and
                // the REFUND_BEING order type. Returning true consumes the click, so the group is
                // not expanded or collapsed.
                bundle.putInt("id",data.get(groupPosition).getOrderId());
                bundle.putSerializable("userType",userTypeEnum);
                bundle.putSerializable("order_type",OrderTypeEnum.REFUND_BEING);
                context.startActivity(bundle,OrderDetailActivity.class);
                return true;
            }
        });

        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Pull-down restarts at page 1 so the listener clears data before adding. Pull-up
                // keeps curPage and appends the next page.
                curPage = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                loadData();
            }
        });

        loadData();
    }

    @OnClick(R.id.back)
    public void onClicks(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                finish();
                break;
        }
    }

    public void loadData() {
        if(isFirst) {
            loading.show();
            isFirst=false;
        }
        String userId=preference.getString("userid");

        Map<String, String> map = new HashMap<>();
        map.put("userId", userId);
        map.put("pageNo", "" + curPage);

        // BUYER sends isSeller=3 and SELLER sends 2; any other value, including null, leaves the
        // key out.
        if(userTypeEnum==UserTypeEnum.BUYER)
        {
            map.put("isSeller","3");
        }else if(userTypeEnum==UserTypeEnum.SELLER){

            map.put("isSeller","2");
        }
        String url="http://app.shop.example/app/orderReturnd.html";
        addRequest(map, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String result) {
                // Runs on every reply, even one that cannot be parsed, so neither the dialog nor
                // the refresh indicator stays up.
                loading.dismiss();
                swipeRefresh.setRefreshing(false);
                if (!CheckUtil.isNull(result)) {
                    RefundOrderBean bean = JsonUtil.fromJson(result, RefundOrderBean.class);

                    if (bean != null && bean.getOrders() != null) {

                            // Example: after the first load curPage is 2. A pull-up appends page 2
                            // and moves to 3, while a pull-down sets it back to 1, so this branch
                            // clears the list before refilling it.
                            if (curPage == 1) {
                                data.clear();
                            }
                            data.addAll(bean.getOrders());
                            adapter.notifyDataSetChanged();
                            curPage++;
                   }
                }
            }
        });
    }
}
