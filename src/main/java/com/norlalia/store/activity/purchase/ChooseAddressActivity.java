/*
 * Lists the user's saved addresses and lets them add a new one. onCreate binds the views,
 * registers on the default EventBus, builds the adapter from the intent extras and then requests
 * the list. Each response replaces the contents of data, the list the adapter was built on. Any
 * User event posted while this screen is alive triggers another load, and onDestroy drops the
 * registration.
 */
package com.norlalia.store.activity.purchase;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.dto.User;
import com.library.http.JsonUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.adapter.ChooseAddressAdapter;
import com.norlalia.store.activity.purchase.bean.AddressBean;
import com.norlalia.store.activity.purchase.bean.AddressBean.AddressInfoEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChooseAddressActivity extends BasicActivity
{

    @InjectView(R.id.ll_add_address)
    LinearLayout          llAddAddress;
    @InjectView(R.id.listview)
    ListView              listview;
    @InjectView(R.id.title)
    TextView              title;
    ChooseAddressAdapter  adapter;
    boolean               isManagerAddress       = false;
    AddressInfoEntity     curAddressBean;

    List<AddressInfoEntity> data = new ArrayList<AddressInfoEntity>();
    List<AddressInfoEntity> addressBean = new ArrayList<AddressInfoEntity>();
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_address);
        // Views must be bound before initActivity runs, because it writes to title and listview.
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initActivity();
        loadData();
    }

    private void initActivity()
    {
        title.setText(getResources().getString(R.string.please_input_address));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            curAddressBean = (AddressBean.AddressInfoEntity) bundle.getSerializable("bean");
            isManagerAddress = bundle.getBoolean("isManagerAddress");
        }

        // The adapter holds this same data list, so later clear and addAll calls followed by
        // notifyDataSetChanged update the rows in place; curAddressBean stays null when there are
        // no extras.
        adapter = new ChooseAddressAdapter(ChooseAddressActivity.this, data, R.layout.item_address, curAddressBean);
        listview.setAdapter(adapter);
        // Without extras isManagerAddress stays false, so the adapter runs in choosing mode.
        adapter.isChooseAddress = !isManagerAddress;
    }

    @OnClick({ R.id.ll_add_address, R.id.back })
    public void onClicks(View view)
    {
        switch (view.getId())
        {
        case R.id.ll_add_address:
            startActivity(null, AddAddressActivity.class);
            break;
        case R.id.back:
            finish();
            break;
        }
    }

    /**
     * Runs on the main thread for each User posted to the default bus and reloads the whole list.
     */
    public void onEventMainThread(User bean)
    {
        Log.i("xuensheng", "加载新的地址信息");
        if (bean instanceof User)
        {
            loadData();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void loadData()
    {
        loading.show();
        String userId = preference.getString("userid");
        HashMap<String,String> params = new HashMap<String,String>();
        params.put("userId",userId);
        addRequest(params, "http://app.shop.example/app/address.html", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                loading.dismiss();
                if (response != null)
                {
                    AddressBean bean = JsonUtil.fromJson(response, AddressBean.class);
                    // Clearing first makes a reload replace the rows instead of appending
                    // duplicates; a null response only hides the loading indicator and keeps the
                    // old rows.
                    data.clear();
                    data.addAll(bean.getAddressInfo());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
