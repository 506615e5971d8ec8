/*
 * Shows one tab of a user's orders as a paged, expandable list, for either a buyer or a seller and
 * one order status. Loading starts the first time the tab becomes visible. After that it runs on
 * pull-down (restart at page 1), on pull-up (next page) and on any StateDto event from EventBus.
 * Each successful response fills the `data` list that the adapter draws and advances curPage. It
 * also writes the total order count into the host MyOrderActivity's tab title for this status and
 * redraws that activity's indicator. So the host must be a MyOrderActivity.
 */
package com.norlalia.store.activity.order;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BaseFragment;
import com.library.http.JsonUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.adapter.MyOrderExpandableAdapter;
import com.norlalia.store.activity.order.bean.BuyerOrderBean;
import com.norlalia.store.activity.order.enums.OrderTypeEnum;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.enums.UserTypeEnum;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyOrderFragment extends BaseFragment {

    @InjectView(R.id.listview)
    ExpandableListView listview;
    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;


    /**
     * The same list instance is handed to the adapter, so the response handlers change it in place
     * and call notifyDataSetChanged. The click handlers read order ids from it by position.
     */
    List<BuyerOrderBean.OrdersEntity> data = new ArrayList<>();

    MyOrderExpandableAdapter adapter;
    /**
     * Cleared inside loadData, so only the first visibility event loads automatically; later loads
     * come from pulls or events.
     */
    private boolean isFirstVisible = true;//是否第一次可见

    /**
     * The page number the next request will ask for. Each applied response increments it, and
     * pull-down or a StateDto event sets it back to 1.
     */
    public int curPage = 1;
    public int totalPage = 12;

    private UserTypeEnum userTypeEnum;
    private OrderTypeEnum orderTypeEnum;

    @SuppressLint("ValidFragment")
    public MyOrderFragment(UserTypeEnum userTypeEnum, OrderTypeEnum orderTypeEnum) {
        this.userTypeEnum = userTypeEnum;
        this.orderTypeEnum = orderTypeEnum;
        Bundle args = new Bundle();
        args.putSerializable("userTypeEnum", userTypeEnum);
        args.putSerializable("orderTypeEnum", orderTypeEnum);
        setArguments(args);
    }

    public MyOrderFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_my_order, null);
        ButterKnife.inject(this, view);
        // Rereads the enums from the arguments, because after recreation the fields start out
        // null.
        userTypeEnum = (UserTypeEnum) getArguments().getSerializable("userTypeEnum");
        orderTypeEnum = (OrderTypeEnum) getArguments().getSerializable("orderTypeEnum");
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);
        initFragment();
        return view;
    }

    private void initFragment() {
        // The adapter gets the list view and the shared data list, so it renders whatever the load
        // handlers put into `data`.
        adapter = new MyOrderExpandableAdapter(listview, getActivity(), data, userTypeEnum, orderTypeEnum);

        listview.setAdapter(adapter);
        // Opens the order detail with the order id, role and status. Returning true marks the
        // click as handled, so the group does not expand or collapse.
        listview.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.get(groupPosition).getOrderId());
                bundle.putSerializable("userType", userTypeEnum);
                bundle.putSerializable("order_type", orderTypeEnum);
                context.startActivity(bundle, OrderDetailActivity.class);
                return true;
            }
        });

        // Uses the position directly as an index into data, and passes only the id and role, with
        // no "order_type" key.
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", data.get(position).getOrderId());
                bundle.putSerializable("userType", userTypeEnum);
                context.startActivity(bundle, OrderDetailActivity.class);
            }
        });
        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Back to page 1, so the next response clears the list instead of appending.
                curPage = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                // curPage already points past the last applied page, so this fetches the next one.
                loadData();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Covers the fragment being shown by a show/hide transaction; it loads only if no load has
        // happened yet.
        if (isFirstVisible && !hidden) {
            loadData();
        }
    }

    /**
     * 设置Fragment要显示的数据内容
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers paging into this tab. It loads only on the first time the tab becomes visible.
        if (getUserVisibleHint()) {
            if (isFirstVisible) {
                loadData();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadData() {
        // The blocking loading dialog appears only on the first load; later pulls rely on the
        // refresh layout's own indicator.
        if (isFirstVisible) {
            context.loading.show();
            isFirstVisible = false;
        }
        // Only BUYER and SELLER map to a request; any other role sends nothing.
        switch (userTypeEnum) {
            case BUYER:
                loadBuyerData();
                break;
            case SELLER:
                loadSellerData();
                break;
        }
    }

    private void loadSellerData() {
        String userId = preference.getString("userid");

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", "" + curPage);

        // Adds an "xpas" filter for the seller statuses listed. ALL and any unlisted status send
        // no "xpas" key. Example: COMPLETED on page 2 sends userId, pageNo=2 and xpas=complete.
        switch (orderTypeEnum) {
            case PAYED:
                params.put("xpas", "payed");
                break;
            case WATTING_SHIP:
                params.put("xpas", "shipping");
                break;
            case MONEY:
                params.put("xpas", "money");
                break;
            case COMPLETED:
                params.put("xpas", "complete");
                break;
            case CANCLE:
                params.put("xpas", "cancel");
                break;
        }

        context.addRequest(params, "http://app.shop.example/app/sellerOrders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (null != context.loading && context.loading.isShowing()) {
                    context.loading.dismiss();
                }
                // Stops the pull animation whether the request came from a pull or not.
                if (null != swipeRefresh && swipeRefresh.isRefreshing()) {
                    swipeRefresh.setRefreshing(false);
                }
                // After the screen is left, there is no activity for the tab titles.
                if (null == s || null == getActivity()) {
                    return;
                }
                // If parsing gives no bean or no orders list, nothing changes: data and curPage
                // stay as they were, so the next pull asks for the same page again.
                BuyerOrderBean b = JsonUtil.fromJson(s, BuyerOrderBean.class);
                if (null != b && null != b.getOrders()) {
                    int totalCount = b.getPage().getTotalCount();
                    // Seller tab slots are ALL 0, PAYED 1, WATTING_SHIP 2, MONEY 3, COMPLETED 4,
                    // CANCLE 5, and they must match the order of titles in MyOrderActivity.
                    // Example: WATTING_SHIP with totalCount 7 sets titles[2] to the label, a
                    // newline and "(7)".
                    switch (orderTypeEnum) {
                        case ALL:
                            MyOrderActivity activity1 = (MyOrderActivity) getActivity();
                            activity1.titles.set(0, context.getResources().getString(R.string.quanbu) + "\n(" + totalCount + ")");
                            break;
                        case PAYED:
                            MyOrderActivity activity2 = (MyOrderActivity) getActivity();
                            activity2.titles.set(1, context.getResources().getString(R.string.daiqueren) + "\n(" + totalCount + ")");
                            break;
                        case WATTING_SHIP:
                            MyOrderActivity activity3 = (MyOrderActivity) getActivity();
                            activity3.titles.set(2, context.getResources().getString(R.string.daifahuo) + "\n(" + totalCount + ")");
                            break;
                        case MONEY:
                            MyOrderActivity activity4 = (MyOrderActivity) getActivity();
                            activity4.titles.set(3, context.getResources().getString(R.string.ketixian) + "\n(" + totalCount + ")");
                            break;
                        case COMPLETED:
                            MyOrderActivity activity5 = (MyOrderActivity) getActivity();
                            activity5.titles.set(4, context.getResources().getString(R.string.yiwancheng) + "\n(" + totalCount + ")");
                            break;
                        case CANCLE:
                            MyOrderActivity activity6 = (MyOrderActivity) getActivity();
                            activity6.titles.set(5, context.getResources().getString(R.string.yiquxiao) + "\n(" + totalCount + ")");
                            break;
                    }
                    ((MyOrderActivity) getActivity()).indicator.notifyDataSetChanged();

                    // Page 1 replaces the list and later pages append. Example: after a pull-down,
                    // curPage 1 clears and fills the list and curPage becomes 2. A pull-up then
                    // asks for page 2, appends its orders and moves to 3.
                    if (curPage == 1) {
                        data.clear();
                    }
                    data.addAll(b.getOrders());
                    adapter.notifyDataSetChanged();
                    curPage++;
                }
            }
        });
    }

    /**
     * Every StateDto event reloads this tab from page 1; EventBus delivers it on the main thread
     * because of the method name.
     */
    public void onEventMainThread(StateDto dto) {
        curPage = 1;
        loadData();
    }

    private void loadBuyerData() {
        String userId = preference.getString("userid");

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("pageNo", "" + curPage);

        // Buyer statuses map differently from seller ones: WAITING_PAY sends "unpayed" and SHIPPED
        // sends "shipped". ALL and unlisted statuses send no "xpas" key.
        switch (orderTypeEnum) {
            case WATTING_SHIP:
                params.put("xpas", "shipping");
                break;
            case COMPLETED:
                params.put("xpas", "complete");
                break;
            case CANCLE:
                params.put("xpas", "cancel");
                break;
            case WAITING_PAY:
                params.put("xpas", "unpayed");
                break;
            case SHIPPED:
                params.put("xpas", "shipped");
                break;
        }

        // Same handling as the seller response, but it posts to the buyer order endpoint and uses
        // the buyer tab labels.
        context.addRequest(params, "http://app.shop.example/app/csorders.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                context.loading.dismiss();
                if (null != swipeRefresh) {
                    swipeRefresh.setRefreshing(false);
                }
                // After the screen is left, there is no activity for the tab titles.
                if (null == s || null == getActivity()) {
                    return;
                }
                BuyerOrderBean b = JsonUtil.fromJson(s, BuyerOrderBean.class);
                if (null != b && null != b.getOrders()) {
                    int totalCount = b.getPage().getTotalCount();
                    // Buyer tab slots are ALL 0, WAITING_PAY 1, WATTING_SHIP 2, SHIPPED 3,
                    // COMPLETED 4, CANCLE 5, and they must match the host's title order.
                    switch (orderTypeEnum) {
                        case ALL:
                            MyOrderActivity activity1 = (MyOrderActivity) getActivity();
                            activity1.titles.set(0, context.getResources().getString(R.string.all) + "\n(" + totalCount + ")");
                            break;
                        case WATTING_SHIP:
                            MyOrderActivity activity3 = (MyOrderActivity) getActivity();
                            activity3.titles.set(2, context.getResources().getString(R.string.waitingShip) + "\n(" + totalCount + ")");
                            break;
                        case COMPLETED:
                            MyOrderActivity activity5 = (MyOrderActivity) getActivity();
                            activity5.titles.set(4, context.getResources().getString(R.string.completed) + "\n(" + totalCount + ")");
                            break;
                        case CANCLE:
                            MyOrderActivity activity6 = (MyOrderActivity) getActivity();
                            activity6.titles.set(5, context.getResources().getString(R.string.cancel) + "\n(" + totalCount + ")");
                            break;
                        case WAITING_PAY:
                            MyOrderActivity activity7 = (MyOrderActivity) getActivity();
                            activity7.titles.set(1, context.getResources().getString(R.string.waitingPay) + "\n(" + totalCount + ")");
                            break;
                        case SHIPPED:
                            MyOrderActivity activity8 = (MyOrderActivity) getActivity();
                            activity8.titles.set(3, context.getResources().getString(R.string.shipped) + "\n(" + totalCount + ")");
                            break;
                    }
                    ((MyOrderActivity) getActivity()).indicator.notifyDataSetChanged();

                    if (curPage == 1) {
                        data.clear();
                    }
                    data.addAll(b.getOrders());
                    adapter.notifyDataSetChanged();
                    curPage++;
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the injected views and stops event delivery, so a StateDto arriving after the
        // view is gone does not start a load.
        ButterKnife.reset(this);
        EventBus.getDefault().unregister(this);
    }
}
