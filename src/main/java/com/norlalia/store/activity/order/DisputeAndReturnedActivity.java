package com.norlalia.store.activity.order;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.dialog.DisputeReturnedTypePopDialog;
import com.norlalia.store.activity.order.enums.DisputeAndReturnedEnum;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.bean.StateDto;
import com.zenlelin.opp.im.dialog.MapModel;
import com.zenlelin.opp.im.dialog.PopDialog;

import de.greenrobot.event.EventBus;

import java.util.HashMap;

/**
 * Files a dispute or a return request ("enum") for a completed order ("id"): a reason picked from
 * the drop-down and a description.
 */
public class DisputeAndReturnedActivity extends BasicActivity implements View.OnClickListener {

    TextView tvReason;
    EditText etDes;

    private int orderId;
    private DisputeAndReturnedEnum type;
    private DisputeReturnedTypePopDialog reasonDialog;
    private MapModel curReason;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_and_returned);
        tvReason = (TextView) findViewById(R.id.tv_reason);
        etDes = (EditText) findViewById(R.id.et_des);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tvReason.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getInt("id");
            type = (DisputeAndReturnedEnum) bundle.getSerializable("enum");
        }
        reasonDialog = new DisputeReturnedTypePopDialog(this);
        if (type == DisputeAndReturnedEnum.RETURNED) {
            reasonDialog.setReturnType();
            ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.returned));
        } else {
            ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.disputes));
        }
        reasonDialog.setCallBack(new PopDialog.CallBack() {
            @Override
            public void callBack(MapModel model) {
                curReason = model;
                tvReason.setText(model.value);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_reason:
                reasonDialog.showAsDropDown(tvReason);
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * A dispute is saved with its reason key (disputeType), a return with the reason text
     * (refundReason), as the detail replies show them.
     */
    private void submit() {
        String des = etDes.getText() + "";
        if (curReason == null || CheckUtil.isNull(des)) {
            showToast(getResources().getString(R.string.input_information_can_not_be_empty));
            return;
        }
        loading.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "save");
        params.put("salesOrderId", "" + orderId);
        params.put("userId", preference.getString("userid"));
        String url;
        if (type == DisputeAndReturnedEnum.RETURNED) {
            params.put("refundReason", curReason.value);
            params.put("refundDesc", des);
            url = ApiContants.ORDERRETURND;
        } else {
            params.put("disputeType", curReason.key);
            params.put("disputeDesc", des);
            url = ApiContants.ORDERDESPUTE;
        }
        addRequest(params, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                if (!CheckUtil.isNull(response)) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto != null) {
                        showToast(dto.desc);
                        if (dto.status == 1) {
                            EventBus.getDefault().post(new StateDto());
                            finish();
                        }
                    }
                }
            }
        });
    }
}
