/*
 * Shows the order numbers, the total and the payment methods for one order, and pays through
 * APPayAssistEx. The "id" extra becomes curOrderNo, which both the method-list request and the
 * gateway request send. Submit needs a chosen method on the adapter. The gateway response is kept
 * in bean, turned into pay data by PaaCreator and handed to APPayAssistEx.startPay. When a result
 * with request code 1356 reaches onActivityResult and parses as a success, commitPayResult reports
 * it, posts a StateDto with status 1 on the default EventBus and closes the screen.
 */
package com.norlalia.store.activity.purchase;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.allinpay.appayassistex.APPayAssistEx;
import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.bean.PaaCreator;
import com.norlalia.store.activity.purchase.adapter.PayModeAdapter;
import com.norlalia.store.activity.purchase.bean.ChoosePayModeBean;
import com.norlalia.store.activity.purchase.bean.ChoosePayModeBean.PaymentMethodsEntity;
import com.norlalia.store.activity.purchase.bean.PayGatewayBean;
import com.norlalia.store.activity.purchase.bean.PayResultbean;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 选择支付方式
 *
 */
public class ChoosePayModeActivity extends BasicActivity
{
    @InjectView(R.id.tv_order_nos)
    TextView                          tvOrderNos;
    @InjectView(R.id.listview)
    ListView                          listview;
    @InjectView(R.id.tv_price)
    TextView                          tvPrice;
    @InjectView(R.id.btn_submit)
    Button                            btnSubmit;
    @InjectView(R.id.title)
    TextView                          title;

    List<PaymentMethodsEntity>        data    = new ArrayList<PaymentMethodsEntity>();
    PayModeAdapter                    adapter;
    /**
     * Order number taken from the "id" extra; it stays null when the activity is opened without
     * extras.
     */
    private String                              curOrderNo;
    /**
     * Parsed payment result, read by commitPayResult after onActivityResult sets it.
     */
    PayResultbean                     mPayResultBean;
    /**
     * Gateway response saved by getPaymentGatewayInfo. commitPayResult takes the order number from
     * it, so a report must follow a gateway request in the same instance.
     */
    PayGatewayBean                    bean;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pay_mode);
        ButterKnife.inject(this);
        initActivity();
    }

    private void initActivity()
    {
        adapter = new PayModeAdapter(ChoosePayModeActivity.this, data, R.layout.item_pay_mode);

        listview.setAdapter(adapter);

        btnSubmit.setText(getResources().getString(R.string.pay));
        title.setText(getResources().getString(R.string.choose_pay_mode));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            curOrderNo = bundle.getString("id");
        }
        // Loading happens after curOrderNo is read, so the request carries the order number.
        loadData();
    }

    @OnClick({ R.id.btn_submit, R.id.back })
    public void onClicks(View view)
    {
        switch (view.getId())
        {
        case R.id.back:
            finish();
            break;
        case R.id.btn_submit:
            pay();
            break;
        }
    }

    private void pay()
    {
        getPaymentGatewayInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // Only request code 1356 is handled, and super.onActivityResult is called inside this
        // branch, so other codes skip it.
        if (1356 == requestCode)
        {
            if (data != null)
            {

                try
                {
                    String resultJson = data.getExtras().getString("result");
                    Log.e("result", resultJson);
                    // An empty result string leaves mPayResultBean as it was; any exception while
                    // reading the result is printed, and the check below still runs.
                    if (CheckUtil.isNull(resultJson))
                    {
                    } else
                    {
                        mPayResultBean = JsonUtil.fromJson(resultJson, PayResultbean.class);
                    }
                } catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Only the exact value allinpay_pay_success counts as success; anything else,
                // including a result that was never parsed, shows the Fail toast.
                if (mPayResultBean != null && "allinpay_pay_success".equals(mPayResultBean.getAllinpay_pay_res()))
                {
                    commitPayResult();
                } else
                {
                    showToast("Fail");
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void loadData()
    {
        loading.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("doAction", "pay");
        params.put("orderNo", curOrderNo);
        addRequest(params, "http://app.shop.example/app/csorders.html", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                loading.dismiss();
                if (!CheckUtil.isNull(response))
                {
                    ChoosePayModeBean bean = JsonUtil.fromJson(response, ChoosePayModeBean.class);
                    if (bean != null)
                    {
                        setData(bean);
                    }
                }
            }
        });
    }

    private void setData(ChoosePayModeBean bean)
    {
        tvOrderNos.setText(bean.getOrderNos());
        // The total is prefixed with a dollar sign by string concatenation, so a total of 12.5
        // shows as $12.5.
        tvPrice.setText("$" + bean.getOrderTotal());
        // Methods are appended rather than replaced; loadData runs once from initActivity, so the
        // list is filled once.
        data.addAll(bean.getPaymentMethods());
        adapter.notifyDataSetChanged();
    }

    private void getPaymentGatewayInfo()
    {
        // A value of -1 on the adapter means no method is chosen yet, and in that case the toast
        // is shown instead of sending the request.
        if (adapter.curPaymentMethodId == -1)
        {
            showToast(getResources().getString(R.string.please_choose_pay_mode));
        } else
        {
            loading.show();
            String userId = preference.getString("userid");
            HashMap params = new HashMap<>();
            params.put("doAction", "getPaymentGatewayInfo");
            params.put("orderNo", curOrderNo);
            params.put("userId", userId);
            // The method id is sent as text, so 3 becomes "3".
            params.put("paymentMethodId", adapter.curPaymentMethodId + "");
            addRequest(params, "http://app.shop.example/app/csorders.html", new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response)
                {
                    loading.dismiss();
                    if (!CheckUtil.isNull(response))
                    {
                        bean = JsonUtil.fromJson(response, PayGatewayBean.class);
                        // Every argument except the callback URL comes from the gateway response.
                        PaaCreator mPaaCreator = new PaaCreator(bean.getMerchantId(), "http://app.shop.example/app/csorders.html?doAction=payCallBack", bean.getOrderNo(), bean.getTotalAmountFen(), bean.getOrderDatetime(),
                            bean.getProductNames(), bean.getMd5Key(), bean.getExt1(), bean.getAddressInfo());
                        String payData = mPaaCreator.getPayDataFromNewDoc();
                        APPayAssistEx.startPay(ChoosePayModeActivity.this, payData, "01");
                    }
                }
            });
        }
    }

    private void commitPayResult()
    {
        loading.show();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("doAction", "payCallBack");
        // The order number comes from the stored gateway bean and the result fields from
        // mPayResultBean, both set earlier in the flow.
        params.put("payOrderId", bean.getOrderNo());
        params.put("allinpay_pay_res", mPayResultBean.getAllinpay_pay_res());
        params.put("payTime", mPayResultBean.getPayTime());
        params.put("payAmount", mPayResultBean.getPayAmount());
        addRequest(params, "http://app.shop.example/app/csorders.html", new Response.Listener<String>()
        {
            @Override
            public void onResponse(String response)
            {
                loading.dismiss();
                if (!CheckUtil.isNull(response))
                {
                    StateDto dto = new StateDto();
                    // The status-1 StateDto is posted and the screen closes only when the report
                    // gets a non-empty response; otherwise the screen stays open with the
                    // indicator hidden.
                    dto.status = 1;
                    EventBus.getDefault().post(dto);
                    finish();
                }
            }
        });
    }

}
