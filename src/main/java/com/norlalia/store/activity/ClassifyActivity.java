/*
 * Shows categories for the catType given in the launching intent, defaulting to "1". onCreate
 * registers with EventBus, binds the list to an empty adapter and sends one request; the
 * response's catalog array is appended to that list and the adapter refreshed. Tapping a row opens
 * DirectoryActivity with that category's children and name. Any ClassifyBean posted on the bus
 * closes the screen, and onDestroy unregisters to match the registration.
 */
package com.norlalia.store.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.google.gson.reflect.TypeToken;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.adapter.ClassifyAdapter;
import com.norlalia.store.bean.ClassifyBean;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分类
 */
public class ClassifyActivity extends BasicActivity implements AdapterView.OnItemClickListener {
    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.listview)
    ListView listview;
    private ClassifyAdapter adapter;

    private List<ClassifyBean> data;

    private String catType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classify);
        EventBus.getDefault().register(this);
        // getExtras() must be non-null, so callers have to supply an extras bundle; a value
        // CheckUtil.isNull rejects keeps the default.
        String strcatType = getIntent().getExtras().getString("catType");
        if (!CheckUtil.isNull(strcatType)) {
            catType = strcatType;
        }
        // bindView must come first because the response handler appends to data and notifies
        // adapter, both created there.
        bindView();
        getData();
    }

    @OnClick({
        R.id.back
    })
    public void onClicks(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            default:
                break;
        }
    }

    private void bindView() {
        title.setText("Category");
        data = new ArrayList<ClassifyBean>();
        adapter = new ClassifyAdapter(this, data, 1, true);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);
    }

    private void getData() {
        loading.show();
        Map<String, String> params = new HashMap<String, String>();
        params.put("catType", catType);
        addRequest(params, "http://app.store.example/app/catalog.html", new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    List<ClassifyBean> cls = JsonUtil.fromJson(object.getString("catalog"),
                            new TypeToken<List<ClassifyBean>>() {});
                    // A null parse result leaves the list unchanged; after a JSONException the
                    // dialog is still dismissed, since dismiss sits outside the try.
                    if (cls != null) {
                        data.addAll(cls);
                        adapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                loading.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle b = new Bundle();
        // The cast needs the children list to be Serializable to go into the bundle.
        b.putSerializable("bean", (Serializable)data.get(position).getChilds());
        b.putString("title", data.get(position).getCategoryName());
        startActivity(b, DirectoryActivity.class);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for every posted ClassifyBean, from any sender, and finishes this
     * activity.
     */
    public void onEventMainThread(ClassifyBean bean) {
        Log.i("EventBus", "bus++" + bean.getCategoryName());
        finish();
    }
}
