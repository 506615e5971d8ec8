/*
 * Shows the stored user's cart as a pull-to-refresh product list, with a footer for product count
 * and total price and a confirm button that opens ConfirmPurchaseActivity. onCreateView inflates
 * and binds the layout, sets up the list and the refresh control, and registers on EventBus.
 * onResume then requests the cart with the saved user id and refills the list the adapter reads. A
 * TotalPrice event updates the footer, and a StateDto event with status 1 empties the list.
 * onDestroyView unregisters and releases the bound views.
 */
package com.norlalia.store.activity.purchase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BaseFragment;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.library.widget.refreshlayout.RefreshLayoutDirection;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.adapter.PurchaseProductAdapter;
import com.norlalia.store.activity.purchase.bean.PurchaseBean;
import com.norlalia.store.activity.purchase.bean.TotalPrice;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Purchase Fragment
 */
public class PurchaseFragment extends BaseFragment {


    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tool)
    RelativeLayout tool;
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.swipe_refresh)
    RefreshLayout swipeRefresh;
    @InjectView(R.id.tv_pro_num)
    TextView tvProNum;
    @InjectView(R.id.tv_price)
    TextView tvPrice;
    @InjectView(R.id.ll_price)
    LinearLayout llPrice;
    @InjectView(R.id.btn_confirm)
    Button btnConfirm;
    @InjectView(R.id.rl_button)
    RelativeLayout rlButton;
    /**
     * The adapter holds this same list by reference. loadData clears and refills it rather than
     * replacing it, so notifyDataSetChanged is enough to redraw.
     */
    List<PurchaseBean.ProductsEntity> data = new ArrayList<>();
    PurchaseProductAdapter adapter;
    /**
     * Set only by the one-argument constructor. It defaults to false, which hides the back arrow.
     */
    boolean isDisplayBack;


    public PurchaseFragment() {

    }

    public PurchaseFragment(boolean isDisplayBack) {
        this.isDisplayBack = isDisplayBack;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_purchase, null);
        // Binding must come before initFragment, which reads back, title, listview and
        // swipeRefresh.
        ButterKnife.inject(this, view);
        initFragment();
        // Registering lets both onEventMainThread methods receive TotalPrice and StateDto posts.
        // onDestroyView undoes it.
        EventBus.getDefault().register(this);
        return view;
    }


    private void initFragment() {

        // When shown, the back arrow finishes the hosting activity through context. Otherwise it
        // is made INVISIBLE rather than GONE, so its space in the toolbar is kept.
        if (isDisplayBack) {
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });
        } else {
            back.setVisibility(View.INVISIBLE);
        }
        title.setText(getResources().getString(R.string.purchase));
        adapter = new PurchaseProductAdapter(getActivity(), data, R.layout.item_purchase_product, this);
        listview.setAdapter(adapter);
    /*第一次进来显示刷新动画*/
        swipeRefresh.setDirection(RefreshLayoutDirection.TOP);
        // Only pull-down is handled, matching the TOP direction set above. Pull-up does nothing.
        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
            }
        });
        // The spinner starts at once and is stopped by the first cart response in loadData.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart reloads every time the fragment resumes, for example after returning from the
        // confirm screen.
        loadData();
    }

    public void onEventMainThread(TotalPrice bean) {
        if (bean != null) {
            // The decimal text of the total is rounded half-up to two places, so 12.345 shows as
            // $12.35 and 12.3 as $12.30.
            BigDecimal bd = new BigDecimal(bean.getTotalPrice()+"");
            tvProNum.setText(bean.getProNum()+"");
            tvPrice.setText("$" + bd.setScale(2, bd.ROUND_HALF_UP));
        }
    }

    public void onEventMainThread(StateDto dto) {
        // Status 1 empties the on-screen list without a new request. The confirm row keeps
        // whatever visibility loadData last gave it.
        if (dto.status == 1) {
            data.clear();
            adapter.notifyDataSetChanged();
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.reset(this);
    }

    /**
     * Only btn_confirm reaches this method, through the injector's listener. The confirm screen is
     * opened with no extras.
     */
    @OnClick({R.id.btn_confirm})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                startActivity(null, ConfirmPurchaseActivity.class);
                break;
        }
    }


    /*获取订单列表*/
    public void loadData() {
        // Without a stored user id no request is made, and the list keeps its current contents.
        String userId = context.preference.getString("userid");
        if(!CheckUtil.isNull(userId)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", userId);
            context.addRequest(params, "http://app.shop.example/app/cart.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    // The loading dialog and the pull spinner are stopped before anything is
                    // parsed, so both end even when the body is null or unparsable.
                    context.loading.dismiss();
                    swipeRefresh.setRefreshing(false);
                    if (!(s == null)) {
                        PurchaseBean bean = JsonUtil.fromJson(s, PurchaseBean.class);
                        // A body that fails to parse, or has no products field, hides the confirm
                        // row but leaves the previous entries on screen.
                        if (bean == null || bean.getProducts() == null) {
                            rlButton.setVisibility(View.GONE);
                        } else {
                            // The list is replaced in place. The confirm row appears only when at
                            // least one product came back, so an empty products array hides it.
                            data.clear();
                            data.addAll(bean.getProducts());
                            adapter.notifyDataSetChanged();
                            if(data.size() > 0)
                                rlButton.setVisibility(View.VISIBLE);
                            else
                                rlButton.setVisibility(View.GONE);

                        }

                    }
                }
            });
        }
    }


}
