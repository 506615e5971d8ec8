/*
 * Shows a paged, searchable product list and opens a product's detail screen when a row is tapped.
 * onCreate wires the search box, list, pull-to-refresh layout and back button, then calls loadData
 * for the first page. Every reload path shares index (the next page number), kw (the keyword) and
 * datas (the list the adapter displays). Search, clearing the box and pull-down set index to 1,
 * pull-up keeps it, and loadData's callback appends each page and advances index.
 */
package com.norlalia.store.activity.source;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.source.adapter.ProductAdapter;
import com.norlalia.store.bean.ProductBean;
import com.norlalia.store.bean.SearchKeyBean;
import com.norlalia.store.bean.source.PageListDto;
import com.norlalia.store.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 产品展示列表
 */
public class ProductActivity extends BasicActivity {
    private ProductAdapter adapter;
    private String value;
    private String categoryId;
    private String userId;
    private String title;
    public boolean select = false;
    private boolean PreMail;
    /**
     * Next page number to request; 1 means the list is rebuilt from scratch.
     */
    public int index = 1;
    private List<ProductBean> datas;
    @InjectView(R.id.content)
    ListView content;
    @InjectView(R.id.tool_num)
    TextView toolLayout;
    @InjectView(R.id.swipe_container)
    RefreshLayout swiper;
    @InjectView(R.id.edittext)
    EditText edittext;
    @InjectView(R.id.back)
    ImageView backBtn;
    private String kw;
    /**
     * Makes only the first loadData call show the loading dialog itself.
     */
    private boolean isFirstIn = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        initActivity();
        loadData();
    }

    private void initActivity() {

        // An optional keyword and category from the launching intent narrow the first query.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            kw = bundle.getString("kw");
            categoryId = bundle.getString("categoryId");
            if (!CheckUtil.isNull(kw)) {
                // This runs before the TextWatcher is added below, so filling in kw here does not
                // trigger the empty-text reload.
                edittext.setText(kw);
                edittext.setSelection(kw.length());
            }
        }

        edittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Either the IME search action or a hardware Enter key starts a new search from
                // page 1, and the keyword is saved through SearchUtil before the request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    kw = edittext.getText() + "";
                    loading.show();
                    index = 1;
                    SearchUtil.saveKeyOnLocation(new SearchKeyBean(kw), preference);
                    loadData();
                    return true;
                }
                return false;
            }
        });

        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only an empty box reloads, so deleting the whole query shows the unfiltered page
                // 1 again without pressing search.
                if (CheckUtil.isNull(charSequence + "")) {
                    index = 1;
                    kw = "";
                    loadData();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        toolLayout.setText("");
        datas = new ArrayList<>();
        adapter = new ProductAdapter(context, datas);
        content.setAdapter(adapter);
        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // The clicked position indexes datas, the same list the adapter shows.
                bundle.putString("productId", datas.get(i).productId + "");
                startActivity(bundle, MallIntroduceActivity.class);
            }
        });

        swiper.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                index = 1;
                kw = edittext.getText() + "";
                loadData();
            }

            @Override
            public void onPullUpToRefresh() {
                // Leaves index as the last response set it, so this requests the following page.
                loadData();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * 加载列表数据
     */
    private void loadData() {
        if (isFirstIn) {
            loading.show();
            isFirstIn = false;
        }
        // For page 1 the list and the count are emptied before the request, so the screen shows 0
        // items until the response arrives.
        if (index == 1) {
            datas.clear();
            adapter.notifyDataSetChanged();
            toolLayout.setText("0");
        }

        Map<String, String> params = new HashMap<>();
        // Absent values are sent as empty strings rather than omitted.
        params.put("userId", CheckUtil.isNull(userId) ? "" : userId);
        params.put("pageNo", index + "");
        params.put("categoryId", CheckUtil.isNull(categoryId) ? "" : categoryId);
        params.put("keywords", CheckUtil.isNull(kw) ? "" : kw);
        addRequest(params, "http://app.shop.example/app/products.html", res -> {
            // Both the pull indicator and the loading dialog are closed before the response is
            // checked, so a null response does not leave either spinning.
            swiper.setRefreshing(false);
            if (loading.isShowing()) loading.dismiss();
            if (res != null) {
                if (index == 1) {
                    // Clearing again here keeps page 1 holding only this response, even if rows
                    // were added after the clear that ran before the request.
                    datas.clear();
                }
                PageListDto lists = JsonUtil.fromJson(res, PageListDto.class);
                String.format(getResources().getString(R.string.total_record), lists.page.totalCount);
                toolLayout.setText(lists.page.totalCount + "");
                //服务器返回的数据量不一致
                if (lists.page.totalCount != datas.size()) {
                    // Appends this page after the earlier pages.
                    datas.addAll(lists.products);
                    adapter.notifyDataSetChanged();
                    // index advances only after rows are appended. For example, with totalCount 25
                    // and pages of 10, 10 and 5, index ends at 4; after that datas.size() equals
                    // totalCount, so later pull-ups add nothing and leave index at 4.
                    index++;
                    if (lists.products.size() == 0) {
                    }
                }
            } else {
                // A null response leaves the list unchanged and only shows an error toast.
                showToast(getResources().getString(R.string.data_error));
            }
        });
    }
}
