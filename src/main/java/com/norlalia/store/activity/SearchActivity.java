/*
 * Runs the keyword search screen: it shows saved history keywords, hot keywords from the server,
 * and suggestions matching the typed text, and any chosen keyword opens a result screen. initData
 * wires the listeners and creates the backing lists, and onResume reloads history and hot keywords
 * each time the screen returns. Each TagView is rebuilt from its own list in list order, so a
 * tag's click position indexes the matching bean. Typing swaps the category panel for the
 * suggestion tags. The category dropdown sets searchType, and onClick uses it to pick
 * ProductActivity, SupplierActivity or CustomActivity.
 */
package com.norlalia.store.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.source.CustomActivity;
import com.norlalia.store.activity.source.ProductActivity;
import com.norlalia.store.activity.source.SupplierActivity;
import com.norlalia.store.bean.SearchKeyBean;
import com.norlalia.store.dialog.CategoryPopDialog;
import com.norlalia.store.enums.SearchEnum;
import com.norlalia.store.utils.SearchUtil;
import com.norlalia.store.view.cloudtag.OnTagClickListener;
import com.norlalia.store.view.cloudtag.Tag;
import com.norlalia.store.view.cloudtag.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * app端首页搜索关键词
 */
public class SearchActivity extends BasicActivity implements TextView.OnEditorActionListener, TextWatcher {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.tv_category)
    TextView tvCategory;
    @InjectView(R.id.edittext)
    EditText edittext;
    @InjectView(R.id.tagview_history_key)
    TagView tagviewHistoryKey;
    @InjectView(R.id.tagview_hot_key)
    TagView tagviewHotKey;
    @InjectView(R.id.ll_category_key)
    LinearLayout llCategoryKey;
    @InjectView(R.id.tagview_no_category_key)
    TagView tagviewNoCategoryKey;
    /**
     * Passed as the text size of every tag built by newTag.
     */
    private int tagTextSize = 5;
    /**
     * These lists back the history, hot and suggestion tags respectively. Each list must be
     * refilled together with its TagView so that positions keep matching.
     */
    private List<SearchKeyBean> historyData;
    private List<SearchKeyBean> hotData;
    private List<SearchKeyBean> allKeys;
    private CategoryPopDialog popDialog;
    /**
     * Starts as PRODUCT and changes only through the category dropdown callback.
     */
    private SearchEnum searchType = SearchEnum.PRODUCT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getHistoryKey();
        getHotKeyFromNet();
    }

    private void initData() {
        // IME_ACTION_SEARCH gives the keyboard a search key, and pressing it reaches
        // onEditorAction.
        edittext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edittext.setOnEditorActionListener(this);
        // The text watcher fires on every edit, and each non-empty edit sends a suggestion
        // request.
        edittext.addTextChangedListener(this);
        allKeys = new ArrayList<>();

        historyData = JsonUtil.fromJson("search_history_key", new TypeToken<List<SearchKeyBean>>() {
        });
        // An empty list stands in for a missing history, so getHistoryKey can call clear and
        // addAll without a null check.
        if (historyData==null){
            historyData=new ArrayList<>();

        }
        hotData = new ArrayList<>();
        tagviewHistoryKey.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // The position indexes historyData. This is valid because getHistoryKey adds the
                // tags in that list's order.
                onClick(historyData.get(position));
            }
        });
        tagviewHotKey.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                onClick(hotData.get(position));
            }
        });
        tagviewNoCategoryKey.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                onClick(allKeys.get(position));
            }
        });
        // The dropdown is tied to the category label. Its callback updates both the label text and
        // searchType, which the next search then uses.
        popDialog = new CategoryPopDialog(this, tvCategory);
        popDialog.setCallBack(new CategoryPopDialog.CallBack() {
            @Override
            public void callBack(SearchEnum searchType, String text) {
                tvCategory.setText(text);
                SearchActivity.this.searchType = searchType;
            }
        });
    }

    @OnClick({R.id.back, R.id.tv_category})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_category:
                // Opens the category choices below the category label.
                popDialog.showAsDropDown(tvCategory);
                break;
        }
    }

    /**
     * Sends no parameters and reads the "keywords" field as a JSON list. The hot list and its tags
     * are replaced only when that list is non-empty, so an empty result keeps the previous tags. A
     * JSONException, including a missing "keywords" field, is printed and ignored.
     */
    public void getHotKeyFromNet() {
        Map<String, String> map = new HashMap<>();
        addRequest(map, "https://app.store.example/app/keywords.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String data = jsonObject.getString("keywords");
                    List<SearchKeyBean> searchKeyData = JsonUtil.fromJson(data, new TypeToken<List<SearchKeyBean>>() {
                    }.getType());
                    if (searchKeyData != null && searchKeyData.size() > 0) {
                        hotData.clear();
                        hotData.addAll(searchKeyData);
                        tagviewHotKey.deleteAllTag();
                        for (SearchKeyBean searchKey : hotData) {
                            tagviewHotKey.add(newTag(searchKey.getSearchKeyword()));
                        }
                        tagviewHotKey.drawTags();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Asks the server for keywords matching the typed text, using doAction=getKeywords.
     */
    public void getMatchKeysFromNet(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("doAction", "getKeywords");
        map.put("keyword", key);
        addRequest(map, "https://app.store.example/app/keywords.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The suggestion tags are cleared before parsing. A null response or an empty list
                // therefore leaves no suggestions on screen, even though allKeys keeps its old
                // entries.
                tagviewNoCategoryKey.deleteAllTag();
                tagviewNoCategoryKey.drawTags();
                if (!CheckUtil.isNull(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String data = jsonObject.getString("keywords");
                        List<SearchKeyBean> searchKeyData = JsonUtil.fromJson(data, new TypeToken<List<SearchKeyBean>>() {
                        }.getType());
                        if (!CheckUtil.isNull(searchKeyData) && searchKeyData.size() > 0) {
                            allKeys.clear();
                            allKeys.addAll(searchKeyData);
                            tagviewNoCategoryKey.deleteAllTag();
                            for (SearchKeyBean searchKey : allKeys) {
                                tagviewNoCategoryKey.add(newTag(searchKey.getSearchKeyword()));
                            }
                            tagviewNoCategoryKey.drawTags();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * The action id is not checked, so any editor action runs this. The method always returns
     * true, which consumes the action even when the text is empty.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Concatenating with "" turns the Editable into a String.
        String kw = "" + edittext.getText();
        if (!TextUtils.isEmpty(kw)) {
            SearchKeyBean key = new SearchKeyBean();
            key.setSearchKeyword(kw);
            // Saves locally, uploads, redraws the history, then opens results. onClick saves the
            // same keyword a second time, and SearchUtil decides how a repeat is stored.
            saveKeyOnLocation(key);
            upLoadKey(kw);
            getHistoryKey();
            SearchKeyBean kb = new SearchKeyBean();
            kb.setSearchKeyword(kw);
            onClick(kb);
        }
        return true;
    }

    public void saveKeyOnLocation(SearchKeyBean searchKeyBean) {
        // Hands the keyword to SearchUtil together with this activity's preference store.
        SearchUtil.saveKeyOnLocation(searchKeyBean,preference);
    }

    /**
     * Reads the JSON list stored under "search_history_key". When nothing is stored or parsing
     * yields null, historyData and its tags stay as they were; otherwise both are rebuilt in
     * stored order.
     */
    public void getHistoryKey() {
        String data = preference.getString("search_history_key");
        if (!CheckUtil.isNull(data)) {
            List<SearchKeyBean> historyKeys = JsonUtil.fromJson(data, new TypeToken<List<SearchKeyBean>>() {
            }.getType());
            if (historyKeys != null) {
                historyData.clear();
                historyData.addAll(historyKeys);
                tagviewHistoryKey.deleteAllTag();
                for (SearchKeyBean searchKey : historyData) {
                    tagviewHistoryKey.add(newTag(searchKey.getSearchKeyword()));
                }
                tagviewHistoryKey.drawTags();
            }
        }
    }

    /**
     * Posts the keyword with doAction=save, and the reply is only logged.
     */
    public void upLoadKey(String key) {
        Map<String, String> map = new HashMap<>();
        map.put("doAction", "save");
        map.put("keyword", key);
        addRequest(map, "https://app.store.example/app/keywords.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.i("response","" + response);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Each keystroke is handled separately. Typing "ab" sends one request for "a" and then another
     * for "ab".
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i("文本监听", "onTextChanged");
        String key = edittext.getText().toString();
        // Empty text shows the history and hot panel and hides the suggestions. Any other text
        // does the reverse and fetches matches.
        if (StringUtil.isEmpty(key)) {
            llCategoryKey.setVisibility(View.VISIBLE);
            tagviewNoCategoryKey.setVisibility(View.GONE);
        } else {
            getMatchKeysFromNet(key);
            llCategoryKey.setVisibility(View.GONE);
            tagviewNoCategoryKey.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private Tag newTag(String content) {
        // The text colour is passed as a resource id, while the background is resolved to a colour
        // value first.
        return new Tag(content, R.color.black, tagTextSize, getResources().getColor(R.color.white), false);
    }

    /**
     * Every path into a result screen runs through here, and the keyword reaches that screen in
     * the "kw" extra.
     */
    private void onClick(SearchKeyBean searchKeyBean) {
        Log.i("tag click", "" + searchKeyBean.getSearchKeyword());
        Bundle bundle = new Bundle();
        saveKeyOnLocation(searchKeyBean);
        bundle.putString("kw", searchKeyBean.getSearchKeyword());
        // A searchType other than the three cases starts nothing.
        switch (searchType) {
            case PRODUCT:
                startActivity(bundle, ProductActivity.class);
                break;
            case SUPPLIERS:
                startActivity(bundle, SupplierActivity.class);
                break;
            case CUSTOM:
                startActivity(bundle, CustomActivity.class);
                break;
        }
    }
}
