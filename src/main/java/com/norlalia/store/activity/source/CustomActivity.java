/*
 * Shows a paged, searchable list of customizations fetched from the server, with the total count
 * in a header view. Every load goes through loadData. It posts the current page number (index) and
 * keyword (kw) and appends the parsed rows to the adapter's list. A new search, a pull-down or a
 * cleared search box starts again at page 1. A pull-up asks for the next page. Tapping a row opens
 * CustomDetailActivity with that row's customId.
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

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.widget.refreshlayout.RefreshLayout;
import com.norlalia.store.R;
import com.norlalia.store.activity.CustomDetailActivity;
import com.norlalia.store.activity.source.adapter.CustomAdapter;
import com.norlalia.store.bean.CustomBean;
import com.norlalia.store.bean.SearchKeyBean;
import com.norlalia.store.bean.source.CustomPage;
import com.norlalia.store.utils.SearchUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomActivity extends BasicActivity {
    @InjectView(R.id.content) ListView content;
    @InjectView(R.id.tool_num) TextView toolLayout;
    @InjectView(R.id.swipe_container) RefreshLayout swiper;
    @InjectView(R.id.back) ImageView backBtn;
    @InjectView(R.id.edittext) EditText edittext;

    private List<CustomBean> datas;
    private CustomAdapter adapter;
    private String userId, categoryId, title, value, kw;
    private boolean PreMail;
    /**
     * Makes only the first loadData call show the loading dialog. Later loads rely on the search
     * action's own dialog or on the refresh indicator.
     */
    private boolean isFirstIn = true;

    public boolean select = false;
    /**
     * The page number sent as pageNo. It is reset to 1 for a new search or pull-down, and raised
     * by one after each response that adds rows, so a pull-up requests the page after the last one
     * shown.
     */
    public int index = 1;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_layout);
        initActivity();

        // Must run after initActivity, because loadData uses the list and adapter created there.
        loadData();

    }


    private void initActivity(){
        toolLayout.setText("");
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            kw = bundle.getString("kw");
            // A keyword passed in the extras fills the search box with the cursor at its end, and
            // becomes the keywords filter of the first load.
            if(!CheckUtil.isNull(kw)){
                edittext.setText(kw);
                edittext.setSelection(kw.length());
            }

        }
        datas = new ArrayList<>();
        adapter = new CustomAdapter(context, datas);
        content.setAdapter(adapter);

        content.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Appending "" turns customId into the string the detail screen reads from the
                // bundle.
                bundle.putString("customId", datas.get(position).customId + "");
                startActivity(bundle, CustomDetailActivity.class);
            }
        });

        edittext.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Only clearing the box triggers a load, which reloads page 1 with no keyword. Typing
            // other text searches nothing until the search key is pressed.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String t = edittext.getText() + "";
                if (CheckUtil.isNull(t)) {
                    index = 1;
                    kw = "";
                    loadData();
                }
            }

            @Override public void afterTextChanged(Editable s) {

            }
        });


        edittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//设置软键盘的搜索
        edittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts both the keyboard's search action and a hardware Enter key; event is
                // null for plain IME actions, hence the check.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    kw = edittext.getText() + "";

                    loading.show();
                    index = 1;
                    SearchKeyBean searchKeyBean = new SearchKeyBean(kw);
                    // The keyword goes into local search history, stored in preference, before the
                    // request is sent.
                    SearchUtil.saveKeyOnLocation(searchKeyBean, preference);

                    loadData();
                    return true;
                }
                return false;
            }
        });

        swiper.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override public void onPullDownToRefresh() {
                index = 1;
                // Pull-down re-reads the box, so the text currently typed becomes the keyword even
                // if it was never submitted.
                kw = edittext.getText() + "";
                loadData();
            }

            // Pull-up keeps index and kw, so it fetches the next page of the same search.
            @Override public void onPullUpToRefresh() {
                loadData();
            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                finish();
            }
        });
    }

    private void loadData(){

        if(isFirstIn){
            loading.show();
            isFirstIn = false;
        }
        // The count and the list are reset before a page-1 request; a pull-up load keeps the
        // rows already shown and the response appends to them.
        if(index == 1){
            toolLayout.setText("0");
            datas.clear();
            adapter.notifyDataSetChanged();
        }

        Map<String, String> params = new HashMap<>();

        params.put("userId", CheckUtil.isNull(userId) ? "" : userId);
        params.put("pageNo", index + "");
        params.put("categoryId", "");
        params.put("keywords", CheckUtil.isNull(kw) ? "" : kw);
        preference.getString("USER_TYPE");
        params.put("isSeller", "0");
        addRequest(params, "http://app.shop.example/app/customizations.html", new Response.Listener<String>() {
            @Override public void onResponse(String response) {
                swiper.setRefreshing(false);
                if(loading.isShowing()){
                    loading.dismiss();
                }
                if(response != null){
                    if(index == 1){
                        datas.clear();
                    }
                    CustomPage lists = JsonUtil.fromJson(response, CustomPage.class);
                    toolLayout.setText(lists.page.totalCount + "");
                    // Rows are appended and index advanced only while the shown row count differs
                    // from the server's totalCount. For example, with totalCount 25 and 25 rows
                    // shown, a further pull-up adds nothing and index stays where it is.
                    if(lists.page.totalCount != datas.size()) {
                        datas.addAll(lists.customizations);
                        adapter.notifyDataSetChanged();
                        index += 1;
                        if(lists.customizations.size() == 0){

                        }
                    }

                }else{
                    // A null response leaves the list as it is, apart from the page-1 clear done
                    // before the request.
                    showToast(getResources().getString(R.string.data_error));
                }

            }
        });
    }



}
