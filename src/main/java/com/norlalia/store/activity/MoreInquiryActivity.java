/*
 * Loads the inquiry list page by page with loadData, which each entry point calls. The first load
 * runs behind a loading dialog, pull down first resets index to 1, and pull up uses index as it
 * stands. Each successful response advances index, so requests and pages stay in step.
 */
package com.norlalia.store.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.adapter.MoreInquiryAdapter;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.bean.MoreInquiryBean;
import com.norlalia.store.enums.InquiryEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多询价: every inquiry of a product ("enum" PRODUCT) or a customization (CUSTOM), "productId"
 * naming it; paged, pull down reloads page 1 and pull up loads the next page.
 */
public class MoreInquiryActivity extends BasicActivity {
    private RefreshLayout swipeRefresh;
    private List<MoreInquiryBean.InquiriesEntity> datas;
    private MoreInquiryAdapter adapter;
    private InquiryEnum inquiryEnum;
    private String productId;
    /** The next page to request. */
    private int index = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_inquiry);
        ((TextView) findViewById(R.id.title)).setText("Inquiries");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        Bundle bundle = getIntent().getExtras();
        inquiryEnum = (InquiryEnum) bundle.getSerializable("enum");
        // Whatever object was passed is turned into text for the request parameter.
        productId = "" + bundle.getSerializable("productId");
        datas = new ArrayList<>();
        adapter = new MoreInquiryAdapter(this, datas, R.layout.listview_item_xunjia_more);
        ((ListView) findViewById(R.id.content)).setAdapter(adapter);
        swipeRefresh = (RefreshLayout) findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                index = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                loadData();
            }
        });
        // The dialog shows only for this first load; later loads rely on the layout's spinner.
        loading.show();
        loadData();
    }

    /**
     * Requests page index; page 1 replaces the list, later pages are appended.
     */
    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "moreInquiry");
        // CUSTOM sends the id as buyingLeadId; any other value sends it as productId.
        params.put(inquiryEnum == InquiryEnum.CUSTOM ? "buyingLeadId" : "productId", productId);
        params.put("pageNo", "" + index);
        addRequest(params, ApiContants.INQUIRY, response -> {
            // Stops the spinner and the first load's dialog before parsing, so both end even when
            // the data turns out bad.
            swipeRefresh.setRefreshing(false);
            if (loading.isShowing()) {
                loading.dismiss();
            }
            MoreInquiryBean bean = JsonUtil.fromJson(response, MoreInquiryBean.class);
            // Bad data leaves the list and index as they were, so the next pull up asks for the
            // same page again.
            if (bean == null || bean.getInquiries() == null) {
                showToast(getResources().getString(R.string.data_error));
                return;
            }
            if (index == 1) {
                datas.clear();
            }
            datas.addAll(bean.getInquiries());
            adapter.notifyDataSetChanged();
            // After page 1, index is 2, so the next pull up asks for page 2; a pull down sets it
            // back to 1 first.
            index++;
        });
    }
}
