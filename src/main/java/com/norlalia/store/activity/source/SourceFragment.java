/*
 * Shows a source home screen: three statistics counts, a rotating pair of latest inquiries, and
 * buttons that open other screens. initView posts a request through the host context when the view
 * is created, when the fragment is unhidden, and when it becomes visible after creation. The
 * response is parsed into a SourceDto, which fills the counts and replaces data. A CountDownTimer
 * ticks every 4 seconds and shows one inquiry together with the one after it. The timer is started
 * once, when data first has entries, and cancelled in onDestroy.
 */
package com.norlalia.store.activity.source;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BaseFragment;
import com.library.http.JsonUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.ClassifyActivity;
import com.norlalia.store.activity.SearchActivity;
import com.norlalia.store.bean.source.InquiriesDto;
import com.norlalia.store.bean.source.SourceDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceFragment extends BaseFragment {
    SourceDto sourceDto;
    @InjectView(R.id.tv_inquiries)
    TextView tvInquiries;
    @InjectView(R.id.tv_products)
    TextView tvProducts;
    @InjectView(R.id.tv_supplies)
    TextView tvSupplies;
    @InjectView(R.id.name)
    TextView nameView;
    @InjectView(R.id.day)
    TextView dayView;
    @InjectView(R.id.name1)
    TextView name1;
    @InjectView(R.id.day1)
    TextView day1;
    /**
     * Set after the first request, so the loading dialog is shown only for the first initView call
     * while later refreshes run without it.
     */
    private boolean iscreate = false;
    private TimeCount timeCount;
    private int index = 0;
    private List<InquiriesDto> data;
    /**
     * setUserVisibleHint refreshes only once onCreateView has run and set this.
     */
    private boolean isInitView = false;
    /**
     * Keeps later responses from starting the timer a second time.
     */
    private boolean timeCountIsStart = false;

    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        data = new ArrayList<>();
        // A total of Integer.MAX_VALUE ms (about 24.8 days) with a 4000 ms interval keeps the
        // rotation ticking until cancel.
        timeCount = new TimeCount(Integer.MAX_VALUE, 4000);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_source_layout, null);
        ButterKnife.inject(this, view);
        isInitView = true;
        initView();
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initView();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isInitView) {
                initView();
            }
        }
    }

    private void initView() {
        Map<String, String> params = new HashMap<>();
        if (!iscreate) {
            context.loading.show();
            iscreate = true;
        }
        // The request is posted with an empty parameter map.
        context.addRequest(params, "http://app.store.example/app/sourceIndex.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                context.loading.dismiss();
                // tvInquiries is null after ButterKnife.reset in onDestroyView, so a response that
                // arrives after the view is gone is ignored. The loading dialog is still dismissed
                // first.
                if (tvInquiries == null) {
                    return;
                }
                sourceDto = JsonUtil.fromJson(response, SourceDto.class);
                if (sourceDto == null) {
                    showTip(getResources().getString(R.string.data_error));
                } else {
                    tvInquiries.setText(sourceDto.statistics.inquiries + "");
                    tvProducts.setText(sourceDto.statistics.products + "");
                    tvSupplies.setText(sourceDto.statistics.sellers + "");
                    // data is shared with the timer, so replacing it changes what the next tick
                    // shows while index keeps counting.
                    data.clear();
                    data.addAll(sourceDto.latestInquiries);
                    if (data.size() > 0 && !timeCountIsStart) {
                        timeCount.start();
                        timeCountIsStart = true;
                    }
                }
            }
        });
    }

    @OnClick({R.id.iv_classify, R.id.custom, R.id.product, R.id.supplier, R.id.ll_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_classify:
                preference.putBoolean("need_category_id", false);
                Bundle bundle = new Bundle();
                // catType is passed as the string "1".
                bundle.putString("catType", "" + 1);
                startActivity(bundle, ClassifyActivity.class);
                break;
            case R.id.ll_search:
                startActivity(null, SearchActivity.class);
                break;
            case R.id.custom:
                startActivity(null, CustomActivity.class);
                break;
            case R.id.product:
                startActivity(null, ProductActivity.class);
                break;
            case R.id.supplier:
                startActivity(null, SupplierActivity.class);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    @Override
    public void onDestroy() {
        // Stops further ticks once the fragment is destroyed.
        timeCount.cancel();
        super.onDestroy();
    }

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {

        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Ticks are skipped while the views are unbound or no inquiries are loaded.
            if (nameView != null && !data.isEmpty()) {
                // With 3 inquiries, index 5 gives i = 2, which is the last entry, so the second
                // line wraps to entry 0.
                int i = index % data.size();
                InquiriesDto inquiriesDto = data.get(i);
                nameView.setText(inquiriesDto.title);
                dayView.setText(inquiriesDto.agoTime);
                if (i + 1 > data.size() - 1) {
                    inquiriesDto = data.get(0);
                    name1.setText(inquiriesDto.title);
                    day1.setText(inquiriesDto.agoTime);
                } else {
                    inquiriesDto = data.get(i + 1);
                    name1.setText(inquiriesDto.title);
                    day1.setText(inquiriesDto.agoTime);
                }
                // index grows without bound, and the modulo keeps it inside the current list size.
                index++;
            }
        }
    }
}
