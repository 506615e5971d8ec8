/*
 * Walks the user from country to province to city, with one instance of this activity per level.
 * The extras set the level: none means country, extras without proBean mean province, and a
 * proBean means city. The level picks the parent id sent to the regions request and what a row tap
 * does. Taps at the first two levels start a new instance carrying the chosen entities. At city
 * level the country, province and city are posted on the default EventBus, then a plain Object,
 * and each registered instance finishes on any event, so the chain closes together.
 */
package com.norlalia.store.activity.purchase;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.adapter.ChooseCountryAdapter;
import com.norlalia.store.activity.purchase.enums.AddressLevelEnum;
import com.norlalia.store.bean.RegionBean;
import com.norlalia.store.bean.RegionBean.RegionsEntity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择国家、省、市
 *
 */
public class ChooseCountryActivity extends BasicActivity
{
    @InjectView(R.id.listview)
    ListView                                  listview;
    @InjectView(R.id.title)
    TextView                                  title;

    private List<RegionsEntity>               data        = new ArrayList<RegionsEntity>();
    private ChooseCountryAdapter              adapter;
    private RegionsEntity                     provinBean;
    private RegionsEntity                     countryBean;
    /**
     * Starts at COUNTRY and keeps that value only when the activity is opened with no extras.
     */
    private AddressLevelEnum             addresslEnum = com.norlalia.store.activity.purchase.enums.AddressLevelEnum.COUNTRY;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_country);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        initActivity();
        loadData();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initActivity()
    {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            provinBean = (RegionsEntity) bundle.getSerializable("proBean");
            countryBean = (RegionsEntity) bundle.getSerializable("countryBean");
            // Any extras bundle lowers the level to at least PROVINCE, and a proBean lowers it to
            // CITY; for example, opening with only countryBean gives PROVINCE.
            addresslEnum = com.norlalia.store.activity.purchase.enums.AddressLevelEnum.PROVINCE;
            if (provinBean != null)
            {
                addresslEnum = com.norlalia.store.activity.purchase.enums.AddressLevelEnum.CITY;
            }
        }

        // The title checks proBean before countryBean, matching the level order, so a city screen
        // that also carries the country still shows Choose_City.
        if (provinBean != null)
        {
            title.setText(getResources().getString(R.string.Choose_City));
        } else if (countryBean != null)
        {
            title.setText(getResources().getString(R.string.Choose_Province));
        } else
        {
            title.setText(getResources().getString(R.string.Choose_Country));
        }

        adapter = new ChooseCountryAdapter(ChooseCountryActivity.this, data, R.layout.item_country);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // position indexes data directly, which matches the rows because the adapter was
                // built on this same list.
                RegionBean.RegionsEntity bean = data.get(position);
                switch (addresslEnum)
                {
                case COUNTRY:
                    Bundle bundle = new Bundle();
                    // Each branch records the level on the tapped entity before the entity is put
                    // into the bundle or posted.
                    bean.levelEnum = com.norlalia.store.activity.purchase.enums.AddressLevelEnum.COUNTRY;
                    bundle.putSerializable("countryBean", bean);
                    startActivity(bundle, ChooseCountryActivity.class);
                    break;
                case PROVINCE:
                    Bundle bundlePro = new Bundle();
                    bean.levelEnum = com.norlalia.store.activity.purchase.enums.AddressLevelEnum.PROVINCE;
                    bundlePro.putSerializable("proBean", bean);
                    // countryBean is forwarded so the city-level instance can post it along with
                    // the province and the city.
                    bundlePro.putSerializable("countryBean", countryBean);
                    startActivity(bundlePro, ChooseCountryActivity.class);
                    break;
                case CITY:
                    bean.levelEnum = com.norlalia.store.activity.purchase.enums.AddressLevelEnum.CITY;
                    // The selected country, province and city go out in this order, ahead of the
                    // plain Object.
                    EventBus.getDefault().post(countryBean);
                    EventBus.getDefault().post(provinBean);
                    EventBus.getDefault().post(bean);
                    // closes every open selection screen
                    EventBus.getDefault().post(
                        new Object());
                    break;
                default:
                    break;
                }
            }
        });

    }

    @OnClick({ R.id.back })
    public void onClicks(View view)
    {
        switch (view.getId())
        {
        case R.id.back:
            finish();
            break;
        default:
            break;
        }
    }

    private void loadData()
    {
        loading.show();
        Map<String, String> params = new HashMap<String,String>();
        // The province id wins over the country id; with neither, no parameters are sent, which is
        // the country-level request.
        if (provinBean != null)
        {
            params.put("doAction", "loadChild");
            params.put("parentRegionId", provinBean.getRegionId() + "");
        } else
        {
            if (countryBean != null)
            {
                params.put("doAction", "loadChild");
                params.put("parentRegionId", countryBean.getRegionId() + "");
            }
        }
        addRequest(params, "http://app.shop.example/app/regions.html", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                loading.dismiss();
                // An empty response or a result with no regions leaves the list empty. Rows are
                // appended rather than replaced, which works because loadData runs once per
                // instance.
                if (!CheckUtil.isNull(response))
                {
                    RegionBean bean = JsonUtil.fromJson(response, RegionBean.class);
                    if (bean != null && bean.getRegions() != null && bean.getRegions().size() > 0)
                    {
                        data.addAll(bean.getRegions());
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Takes Object, so any event posted on the default bus while this instance is registered ends
     * it, including the region entities posted at city level.
     */
    public void onEventMainThread(Object bean)
    {
        finish();
    }
}
