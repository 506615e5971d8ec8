/*
 * Collects a reason, a description and optional photos for a dispute or return on one order, then
 * posts them. onCreate reads the extras and sets up the reason drop-down, whose callback fills
 * curReason. Pressing submit checks the input and starts upload(). upload() sends one photo per
 * request and calls itself again from each reply until every photo has a server path in uploaded;
 * then submit() posts the request. images and uploaded are shared across these steps and must stay
 * in the same order. On success an empty StateDto goes out on EventBus and the screen closes.
 */
package com.norlalia.store.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ClippingPicture;
import com.norlalia.store.R;
import com.norlalia.store.activity.order.adapter.ImageAdapter;
import com.norlalia.store.activity.order.dialog.DisputeReturnedTypePopDialog;
import com.norlalia.store.activity.order.enums.DisputeAndReturnedEnum;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.utils.ImagePathUtils;
import com.zenlelin.opp.im.dialog.MapModel;
import com.zenlelin.opp.im.dialog.PopDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Files a dispute or a return request ("enum") for a completed order ("id"): a reason picked from
 * the drop-down, a description and photos, which are uploaded one by one before the request.
 */
public class DisputeAndReturnedActivity extends BasicActivity implements View.OnClickListener {

    /**
     * Shows the picked reason, and a tap on it opens the drop-down under it.
     */
    TextView tvReason;
    EditText etDes;

    /**
     * Stays 0 when the intent has no extras.
     */
    private int orderId;
    /**
     * Null when no extras were passed; every check below compares with RETURNED, so null is
     * handled as a dispute.
     */
    private DisputeAndReturnedEnum type;
    private DisputeReturnedTypePopDialog reasonDialog;
    /**
     * Null until a reason is picked, and submit is refused while it is null.
     */
    private MapModel curReason;
    /** The picked photos' paths, then "add", the cell that picks another. */
    private List<String> images = new ArrayList<>();
    private ImageAdapter imageAdapter;
    /**
     * Server paths of the photos uploaded so far, in the order of images; its size is also the
     * index of the next photo to send.
     */
    private List<String> uploaded = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dispute_and_returned);
        tvReason = (TextView) findViewById(R.id.tv_reason);
        etDes = (EditText) findViewById(R.id.et_des);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        tvReason.setOnClickListener(this);
        // Added before the adapter is built so the grid always shows the picker cell, which stays
        // last because new photos are inserted before it.
        images.add("add");
        imageAdapter = new ImageAdapter(this, images, R.layout.item_image);
        GridView gvImages = (GridView) findViewById(R.id.gv_images);
        gvImages.setAdapter(imageAdapter);
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the picker cell reacts; taps on photo cells do nothing.
                if ("add".equals(images.get(position))) {
                    pickUpPhoto();
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt gives 0 and getSerializable gives null for keys that are missing from a
            // present bundle.
            orderId = bundle.getInt("id");
            type = (DisputeAndReturnedEnum) bundle.getSerializable("enum");
        }
        reasonDialog = new DisputeReturnedTypePopDialog(this);
        // Any other type, null included, keeps the dialog's default reasons and gets the disputes
        // title.
        if (type == DisputeAndReturnedEnum.RETURNED) {
            reasonDialog.setReturnType();
            ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.returned));
        } else {
            ((TextView) findViewById(R.id.title)).setText(getResources().getString(R.string.disputes));
        }
        reasonDialog.setCallBack(new PopDialog.CallBack() {
            @Override
            public void callBack(MapModel model) {
                // The whole model is kept because submit() sends its key for a dispute and its
                // value for a return.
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
                // Appending "" turns the Editable into a String. Photos are optional: with only
                // the picker cell, upload() goes straight to submit().
                if (curReason == null || CheckUtil.isNull(etDes.getText() + "")) {
                    showToast(getResources().getString(R.string.input_information_can_not_be_empty));
                } else {
                    loading.show();
                    // Cleared so a second press, after a failed upload, starts again at the first
                    // photo instead of adding paths twice.
                    uploaded.clear();
                    upload();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 2 && resultCode == RESULT_OK && intent != null) {
            String path = ImagePathUtils.getRealFilePath(this, intent.getData());
            // A photo whose real path cannot be resolved is skipped, so images holds only usable
            // paths.
            if (path != null) {
                // Inserting at size - 1 keeps "add" last; for example ["a", "add"] becomes ["a",
                // "new", "add"].
                images.add(images.size() - 1, path);
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uploads the next photo not yet uploaded (the answer is "url|path"), and once all are done
     * sends the request with their paths.
     */
    private void upload() {
        // images.size() - 1 is the photo count. With ["a", "b", "add"], photos are sent while
        // uploaded holds 0 or 1 entries, and at 2 the request is submitted.
        if (uploaded.size() == images.size() - 1) {
            submit();
            return;
        }
        // Every successful reply adds exactly one entry, so uploaded.size() points at the next
        // photo.
        String path = images.get(uploaded.size());
        HashMap<String, String> params = new HashMap<>();
        // The photo is decoded with the 480 and 800 limits and sent as Base64 text.
        params.put("file", ClippingPicture.bitmapToBase64(ClippingPicture.decodeResizeBitmapSd(path, 480, 800)));
        // The file name is the text after the last '/'. A path without '/' gets index 0, so the
        // whole path is used.
        params.put("fileName", path.substring(path.lastIndexOf('/') + 1));
        params.put("uploadCategory", type == DisputeAndReturnedEnum.RETURNED ? "return" : "dispute");
        addRequest(params, ApiContants.UPLOAD_IMAGE_PATH, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // A reply without '|' ends the chain and hides the spinner. The request is not
                // sent, and the paths collected so far are dropped on the next press.
                if (response == null || !response.contains("|")) {
                    loading.dismiss();
                    showToast(getResources().getString(R.string.data_error));
                    return;
                }
                // split takes a regex, so the bar is escaped; index 1 is the text after the first
                // bar, e.g. "u|p" gives "p".
                uploaded.add(response.trim().split("\\|")[1]);
                // Going on from inside the reply keeps the uploads one at a time, so uploaded
                // stays in step with images.
                upload();
            }
        });
    }

    /**
     * A dispute is saved with its reason key (disputeType), a return with the reason text
     * (refundReason), as the list and detail replies show them.
     */
    private void submit() {
        String des = etDes.getText() + "";
        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "save");
        params.put("salesOrderId", "" + orderId);
        params.put("userId", preference.getString("userid"));
        // Server paths joined by commas; with no photos this is an empty string.
        params.put("images", android.text.TextUtils.join(",", uploaded));
        String url;
        // Any type other than RETURNED, null included, goes to the dispute endpoint.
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
                // Dismissed first, so the spinner hides even when the reply is empty or cannot be
                // parsed.
                loading.dismiss();
                if (!CheckUtil.isNull(response)) {
                    StateDto dto = JsonUtil.fromJson(response, StateDto.class);
                    if (dto != null) {
                        showToast(dto.desc);
                        // desc is shown whatever the status. Only status 1 notifies subscribers
                        // and closes the screen, so after a refusal the user stays and can try
                        // again.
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
