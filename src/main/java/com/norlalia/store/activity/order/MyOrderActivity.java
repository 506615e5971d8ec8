/*
 * Shows the user's orders as six tabs, one MyOrderFragment per order state, with separate tab sets
 * for buyers and sellers. initActivity reads the user type and the start tab, fills the fragment
 * list and the titles list in matching order, and then binds both to a ViewPager and a
 * TabPageIndicator. Meanwhile a count request for the role rewrites each title in place as label
 * plus count, and the indicator is refreshed. Fragment order, title order and the indices in the
 * count handlers must stay aligned.
 */
package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.adapter.MyOrderFragmentAdapter;
import com.norlalia.store.activity.order.bean.BuyerOrderNumBean;
import com.norlalia.store.activity.order.bean.SellerOrderNumBean;
import com.norlalia.store.activity.order.enums.OrderTypeEnum;
import com.norlalia.store.enums.UserTypeEnum;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单
 */
public class MyOrderActivity extends BasicActivity {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.indicator)
    public TabPageIndicator indicator;
    @InjectView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Static, so every instance of the activity shares this one list. initActivity clears and
     * refills it, and the count callbacks overwrite its entries by index 0 to 5.
     */
    public static List<String> titles = new ArrayList<>();
    /**
     * Holds one fragment per tab, indexed the same as titles.
     */
    private List<Fragment> data = new ArrayList<>();
    private MyOrderFragmentAdapter adapter;
    private UserTypeEnum curUserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        ButterKnife.inject(this);
        initActivity();
    }

    /**
     * Stays -1 when there are no extras; Bundle.getInt returns 0 for a missing key, which also
     * leaves the first tab selected.
     */
    int curPosition = -1;

    private void initActivity() {
        title.setText(getResources().getString(R.string.my_order));
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The user type comes from the "bean" key in the extras, and the start tab from
            // "position".
            curUserType = (UserTypeEnum) bundle.getSerializable("bean");
            curPosition = bundle.getInt("position");
        }

        // If the user type is neither buyer nor seller, no fragments are added and no count
        // request is sent, while titles keeps whatever it held before.
        if (curUserType == UserTypeEnum.BUYER) {
            // This order defines tab indices 0 to 5, and getBuyerOrderNum writes its counts into
            // the titles at the same indices.
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.ALL));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.WAITING_PAY));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.WATTING_SHIP));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.SHIPPED));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.COMPLETED));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.CANCLE));

            // Clearing first keeps titles at exactly six entries, however many times the activity
            // is created.
            titles.clear();
            titles.add(context.getResources().getString(R.string.all));
            titles.add(context.getResources().getString(R.string.waitingPay));
            titles.add(context.getResources().getString(R.string.waitingShip));
            titles.add(context.getResources().getString(R.string.shipped));
            titles.add(context.getResources().getString(R.string.completed));
            titles.add(context.getResources().getString(R.string.cancel));

            // The request runs asynchronously, so its response arrives after the adapter is bound
            // and updates the titles that are already displayed.
            getBuyerOrderNum();
        } else if (curUserType == UserTypeEnum.SELLER) {
            // The seller tab order here must match the indices that getSellerOrderNum writes to.
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.ALL));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.PAYED));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.WATTING_SHIP));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.MONEY));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.COMPLETED));
            data.add(new MyOrderFragment(curUserType, OrderTypeEnum.CANCLE));

            titles.clear();
            titles.add(context.getResources().getString(R.string.quanbu));
            titles.add(context.getResources().getString(R.string.daiqueren));
            titles.add(context.getResources().getString(R.string.daifahuo));
            titles.add(context.getResources().getString(R.string.ketixian));
            titles.add(context.getResources().getString(R.string.yiwancheng));
            titles.add(context.getResources().getString(R.string.yiquxiao));

            getSellerOrderNum();
        }

        // The adapter gets the same titles and data lists, so the in-place title updates show
        // after the indicator is refreshed.
        adapter = new MyOrderFragmentAdapter(getSupportFragmentManager(), titles, data);
        viewpager.setAdapter(adapter);
        // The pager already has its adapter here, so the indicator can build its tabs from it.
        indicator.setViewPager(viewpager);
        // Every callback is empty, so page changes trigger no extra work.
        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Only positive positions switch tabs, since tab 0 is already the default. For example, a
        // position of 2 opens the third tab.
        if (curPosition > 0) {
            indicator.setCurrentItem(curPosition);
        }
    }

    @OnClick(R.id.back)
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Requests per-state order counts for the seller and writes each count into its tab title.
     * Each response entry's key selects a title index, and the title becomes the label, a line
     * break and the count in parentheses. For example, an ALL entry with value 12 sets titles[0]
     * to the quanbu label followed by "\n(12)".
     */
    public void getSellerOrderNum() {
        String userId = preference.getString("userid");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("doAction", "sellerOrderCount");
        addRequest(params,
                "http://api.shop.example/app/sellerOrders.html",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!CheckUtil.isNull(response)) {
                            SellerOrderNumBean mSellerOrderNumBean = JsonUtil.fromJson(response, SellerOrderNumBean.class);
                            if (mSellerOrderNumBean != null && mSellerOrderNumBean.getSellerOrderCount() != null) {
                                List<SellerOrderNumBean.SellerOrderCountEntity> nums = mSellerOrderNumBean.getSellerOrderCount();
                                for (SellerOrderNumBean.SellerOrderCountEntity bean : nums) {
                                    // Entries whose key matches no constant fall through and leave
                                    // their titles unchanged.
                                    switch (bean.getKey()) {
                                        case SellerOrderNumBean.ALL:
                                            titles.set(0, context.getResources().getString(R.string.quanbu) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case SellerOrderNumBean.WAITCOM_FIR:
                                            titles.set(1, context.getResources().getString(R.string.daiqueren) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case SellerOrderNumBean.WAIT_SHIPPING:
                                            titles.set(2, context.getResources().getString(R.string.daifahuo) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case SellerOrderNumBean.MONEY:
                                            titles.set(3, context.getResources().getString(R.string.ketixian) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case SellerOrderNumBean.COMPLETED:
                                            titles.set(4, context.getResources().getString(R.string.yiwancheng) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case SellerOrderNumBean.CANCLE:
                                            titles.set(5, context.getResources().getString(R.string.yiquxiao) + "\n(" + bean.getValue() + ")");
                                            break;
                                    }
                                    // Here the indicator is refreshed after each entry, inside the
                                    // loop.
                                    indicator.notifyDataSetChanged();
                                }
                            }
                        }
                    }
                });
    }


    /**
     * Buyer version of the count request, using the customerOrderCount action and the buyer labels
     * and keys. Each count is written into titles at the same index as its fragment.
     */
    public void getBuyerOrderNum() {
        String userId = preference.getString("userid");
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("doAction", "customerOrderCount");

        addRequest(params,
                "http://api.shop.example/app/csorders.html",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (!CheckUtil.isNull(response)) {
                            BuyerOrderNumBean mBuyerOrderNumBean = JsonUtil.fromJson(response, BuyerOrderNumBean.class);
                            if (mBuyerOrderNumBean != null && mBuyerOrderNumBean.getCustomerOrderCount() != null) {
                                List<BuyerOrderNumBean.CustomerOrderCountEntity> nums = mBuyerOrderNumBean.getCustomerOrderCount();
                                for (BuyerOrderNumBean.CustomerOrderCountEntity bean : nums) {
                                    // Unmatched keys are skipped; a missing key leaves that tab
                                    // showing its plain label from initActivity.
                                    switch (bean.getKey()) {
                                        case BuyerOrderNumBean.ALL:
                                            titles.set(0, context.getResources().getString(R.string.all) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case BuyerOrderNumBean.WAIT_PAY:
                                            titles.set(1, context.getResources().getString(R.string.waitingPay) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case BuyerOrderNumBean.WAIT_SHIPPING:
                                            titles.set(2, context.getResources().getString(R.string.waitingShip) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case BuyerOrderNumBean.SHIPPED:
                                            titles.set(3, context.getResources().getString(R.string.shipped) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case BuyerOrderNumBean.COMPLETED:
                                            titles.set(4, context.getResources().getString(R.string.completed) + "\n(" + bean.getValue() + ")");
                                            break;
                                        case BuyerOrderNumBean.CANCLE:
                                            titles.set(5, context.getResources().getString(R.string.cancel) + "\n(" + bean.getValue() + ")");
                                            break;
                                    }
                                }
                                // Refreshed once after all entries are applied, so the tabs redraw
                                // with every new count together.
                                indicator.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

}
