/*
 * Shows one store's header and its paged product list. The store comes from the "storeId" extra.
 * getData posts the page filters to the products endpoint, and setData fills the header and adds
 * that page's products to data, the list the adapter also holds. Pulling down reloads from page 1,
 * and pulling up moves to the next page until the server's page count is reached. Tapping a
 * product opens MallIntroduceActivity with its productId, and chat needs a logged-in user and a
 * loaded store.
 */
package com.norlalia.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.activity.setting.LoginActivity;
import com.norlalia.store.adapter.SupplierDetailAdapter;
import com.norlalia.store.bean.PageBean;
import com.norlalia.store.bean.ProductBean;
import com.norlalia.store.bean.StoreBean;
import com.norlalia.store.bean.SupplierDetailBean;
import com.norlalia.store.utils.ChartUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 供应商详情
 *
 */
public class SupplierDetailActivity extends BasicActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    private TextView tvTitle, tvTotle, tvPublish, tvCompanyName, tvLevelNum, tvLevel, tvChat;
    private TextView tvMainProdcut;
    private RefreshLayout refreshLayout;
    private ListView listview;
    private ImageView ivCompanyLogo;
    private ImageView ivBack;
    private List<ProductBean> data;
    private SupplierDetailAdapter adapter;
    private SupplierDetailBean supplierDetailDataBean;
    /**
     * Makes sure the loading dialog is shown only for the first request.
     */
    private boolean isFirstIn = true;
    private PageBean pageBean;
    private String userId = "";
    /**
     * A 1-based page number, sent as pageNo.
     */
    private int currentPage = 1;
    /**
     * categoryId, Keywords and storeCategoryId are never assigned in this class, so they are
     * always sent as empty strings.
     */
    private String categoryId = "";
    private String Keywords = "";
    private String storeId = "";
    private String storeCategoryId = "";//店铺内部分类id
    private StoreBean storeBean;
    @InjectView(R.id.ll_num)
    LinearLayout llNum;
    @InjectView(R.id.ll_supplier_msg)
    LinearLayout llSupplierMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplier_detail);
        // Fills llNum and llSupplierMsg, which setData makes visible. This must happen before the
        // first response arrives.
        ButterKnife.inject(this);
        initView();
        initData();
    }

    private void initView() {
        tvTitle = (TextView) findViewById(R.id.title);
        ivBack = (ImageView) findViewById(R.id.back);
        ivBack.setOnClickListener(this);
        tvTitle.setText(getResources().getString(R.string.products));
        tvTotle = (TextView) findViewById(R.id.tv_totle);
        tvPublish = (TextView) findViewById(R.id.tv_publish);
        tvPublish.setOnClickListener(this);
        ivCompanyLogo = (ImageView) findViewById(R.id.iv_logo);
        tvCompanyName = (TextView) findViewById(R.id.tv_username);
        tvLevelNum = (TextView) findViewById(R.id.tv_level_num);
        tvLevel = (TextView) findViewById(R.id.tv_level);
        tvChat = (TextView) findViewById(R.id.tv_chat);
        tvChat.setOnClickListener(this);
        tvMainProdcut = (TextView) findViewById(R.id.tv_product);
        refreshLayout = (RefreshLayout) findViewById(R.id.swipe_refresh);
        refreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // Resetting to page 1 makes setData clear the list instead of appending to it.
                currentPage = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh() {
                // The page check runs after a one-second delay.
                listview.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // pageBean is null until the first response arrives, so a pull-up before
                        // then only ends the refresh.
                        if (pageBean == null) {
                            refreshLayout.setRefreshing(false);
                        } else if (pageBean.getPageCount() == currentPage) {
                            showToast("All data has been loaded!");
                            refreshLayout.setRefreshing(false);
                        } else {
                            currentPage++;
                            getData();
                        }
                    }
                }, 1000);
            }
        });
        listview = (ListView) findViewById(R.id.listview);
        listview.setOnItemClickListener(this);
        data = new ArrayList<>();
        adapter = new SupplierDetailAdapter(this, data);
        listview.setAdapter(adapter);
    }

    private void initData() {
        userId = preference.getString("userid");
        Bundle bundle = getIntent().getExtras();
        // The chosen store is sent on every request as storeId.
        storeId = bundle.getString("storeId");
        getData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_publish:
                String username=preference.getString("userid");
                // A logged-in user's tap on publish does nothing here; only a missing userid leads
                // to the login screen.
                if (TextUtils.isEmpty(username)) {
                    startActivity(null, LoginActivity.class);
                }
                break;
            case R.id.tv_chat:
                userId = preference.getString("userid");
                if (TextUtils.isEmpty(userId)) {
                    Intent intent = new Intent();
                    intent.setClass(SupplierDetailActivity.this, LoginActivity.class);
                    startActivity(intent);
                } else if (storeBean != null) {
                    // storeBean is set only after the first successful response, so tapping chat
                    // earlier does nothing.
                    ChartUtils.skipToSingleChart("" + storeBean.getUserId(), this, storeBean.getAppImId(), storeBean.getAppImId(), storeBean.getAppImName(), storeBean.getStoreLogo());
                }
                break;
        }
    }

    /**
     * 获取数據
     */
    private void getData() {
        if (isFirstIn) {
            isFirstIn = false;
            loading.show();
        }
        Map<String, String> map = new HashMap<>();
        // Replacing a null userid with "" keeps null values out of the request map.
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        map.put("userId", userId);
        map.put("pageNo", Integer.toString(currentPage));//页数
        map.put("categoryId", categoryId);//商品分类ID
        map.put("Keywords", Keywords);//关键字
        map.put("storeId", storeId);//店铺id
        map.put("storeCategoryId", storeCategoryId);//店铺内部分类id

        addRequest(map, "https://app.store.example/app/products.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The whole response is parsed into one SupplierDetailBean holding the page info,
                // the store and the products.
                supplierDetailDataBean = JsonUtil.fromJson(response, new TypeToken<SupplierDetailBean>() {
                });
                setData();
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // This branch is reached only when the requested page is one past the known last page. For
        // example, with pageCount 2 and currentPage 3, only a toast is shown and the list and
        // header stay unchanged.
        if (pageBean != null && pageBean.getPageCount() == currentPage - 1) {
            loading.dismiss();
            refreshLayout.setRefreshing(false);
            showToast("All data has been loaded!");
        } else {
            // The header is refreshed from every response. storeBean set here is what the chat
            // button uses.
            pageBean = supplierDetailDataBean.getPage();
            Log.i("pagemsg", pageBean.toString());
            tvTotle.setText("" + pageBean.getTotalCount());
            storeBean = supplierDetailDataBean.getStore();
            tvMainProdcut.setText(storeBean.getMainProducts());
            tvCompanyName.setText(storeBean.getCompanyName());
            ImageLoaderUtil.instance.displayDefaultWhite(storeBean.getStoreLogo(), ivCompanyLogo);
            tvLevelNum.setText("" + storeBean.getMembershipLevel());
            tvLevel.setText(storeBean.getMembershipName());
            // Page 1 replaces the list and later pages are appended. Page 2's items therefore
            // follow page 1's.
            if (currentPage == 1) {
                data.clear();
            }
            data.addAll(supplierDetailDataBean.getProducts());
            adapter.notifyDataSetChanged();
            loading.dismiss();
            refreshLayout.setRefreshing(false);
            // The header sections stay hidden until the first page of data arrives.
            llNum.setVisibility(View.VISIBLE);
            llSupplierMsg.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int positoin, long l) {
        Bundle bundle = new Bundle();
        // The position indexes data, the same list the adapter displays.
        bundle.putString("productId", data.get(positoin).getProductId());
        startActivity(bundle, MallIntroduceActivity.class);
    }
}
