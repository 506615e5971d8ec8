/*
 * Creates a customization or edits one, then saves it to the server. A non-empty "customId" extra
 * loads the record into the fields first, and saving sends that id back; an empty id sends "" and
 * creates a new one. Picking an image only keeps its local path in localImage. publish uploads it
 * first and, once the upload callback sets imageUrl, calls save, so save always sends the uploaded
 * address. Attributes are edited on another screen. Its result replaces both the attrs list and
 * the text in tvAttributes, and that text is what save sends.
 */
package com.norlalia.store.activity.source;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BasicActivity;
import com.library.dto.User;
import com.library.http.JsonUtil;
import com.library.utils.ClippingPicture;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.StringUtil;
import com.library.widget.browser.ImageAdapter;
import com.library.widget.browser.ImageBrowseActivity;
import com.norlalia.store.R;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.bean.EditCustomBean;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布定制: publishes a new customization, or edits the one named by the "customId" extra: its
 * image, title, quantity, price, description and attributes. A saved customization posts a User
 * event (the list reloads on it) and closes the screen.
 */
public class PublishCustomActivity extends BasicActivity {
    /**
     * Request codes that onActivityResult uses to tell the attribute editor's result from the
     * image picker's.
     */
    private static final int ATTRIBUTE_REQUEST_CODE = 10;
    private static final int REQUEST_PICK_PHOTO = 12;

    private ImageView ivImage;
    private EditText etTitle, etQuantity, etPrice, etDescription;
    private TextView tvAttributes;
    /**
     * Null or empty for a new customization; in that case loadData is skipped and save sends an
     * empty customId.
     */
    private String customId;
    /** The uploaded (or loaded) image, and a newly picked local one still to upload. */
    private String imageUrl = "";
    private String localImage;
    /**
     * Attributes passed to the attribute editor; its result replaces this list with a new one.
     */
    private List<EditCustomBean.AttributesEntity> attrs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_custom);
        ((TextView) findViewById(R.id.title)).setText("Publish Customization");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> publish());
        ivImage = (ImageView) findViewById(R.id.iv_image);
        etTitle = (EditText) findViewById(R.id.et_title);
        etQuantity = (EditText) findViewById(R.id.et_quantity);
        etPrice = (EditText) findViewById(R.id.et_price);
        etDescription = (EditText) findViewById(R.id.et_description);
        tvAttributes = (TextView) findViewById(R.id.tv_attributes);

        ivImage.setOnClickListener(v -> startActivityForResult(new Intent(this, ImageBrowseActivity.class), REQUEST_PICK_PHOTO));
        // The current list goes to the editor so existing values show up there.
        tvAttributes.setOnClickListener(v -> {
            Intent intent = new Intent(this, CustomAttributeActivity.class);
            intent.putExtra("data", (Serializable) attrs);
            startActivityForResult(intent, ATTRIBUTE_REQUEST_CODE);
        });

        customId = getIntent().getStringExtra("customId");
        if (!StringUtil.isEmpty(customId)) {
            loadData();
        }
    }

    /**
     * Fills the form from the server's edit data; a response that does not parse leaves the form
     * empty and shows data_error.
     */
    private void loadData() {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "edit");
        params.put("customId", customId);
        addRequest(params, ApiContants.CUSTOMIZATIONS, response -> {
            loading.dismiss();
            EditCustomBean bean = JsonUtil.fromJson(response, EditCustomBean.class);
            if (bean == null) {
                showToast(getResources().getString(R.string.data_error));
                return;
            }
            imageUrl = bean.getImageUrl() == null ? "" : bean.getImageUrl();
            ImageLoaderUtil.instance.displayDefaultWhite(imageUrl, ivImage);
            etTitle.setText(bean.getTitle());
            // Quantity is a number in the bean, so it is joined with "" to make text for the
            // field.
            etQuantity.setText("" + bean.getQuantity());
            etPrice.setText(bean.getUnitPrice());
            etDescription.setText(bean.getDescription());
            if (bean.getAttributes() != null) {
                attrs.addAll(bean.getAttributes());
            }
            // Builds the attribute text in the editor's "name:value|name:value" form, since save
            // sends tvAttributes as is.
            StringBuffer sb = new StringBuffer();
            for (EditCustomBean.AttributesEntity entity : attrs) {
                sb.append(sb.length() == 0 ? "" : "|").append(entity.getName()).append(":").append(entity.getVale());
            }
            tvAttributes.setText(sb);
        });
    }

    /**
     * Checks the title, uploads a newly picked image first, then saves.
     */
    private void publish() {
        if (StringUtil.isEmpty(etTitle.getText().toString().trim())) {
            showToast(getResources().getString(R.string.input_information_can_not_be_empty));
            return;
        }
        loading.show();
        // With no new image, save runs straight away with the imageUrl already loaded, which is ""
        // for a new customization.
        if (localImage == null) {
            save();
            return;
        }
        // The upload's fileName is the last path segment, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg".
        String[] fileName = localImage.split("/");
        Map<String, String> map = new HashMap<>();
        // The picture is decoded down to 480x800 and sent as Base64 text, not as the original
        // file.
        map.put("file", ClippingPicture.bitmapToBase64(ClippingPicture.decodeResizeBitmapSd(localImage, 480, 800)));
        map.put("fileName", fileName[fileName.length - 1]);
        map.put("uploadCategory", "custom");
        addRequest(map, ApiContants.UPLOAD_IMAGE_PATH, response -> {
            // The upload answers "fullUrl|path", as PublishProductActivity reads it.
            imageUrl = response.trim().split("\\|")[1];
            // Cleared so a second publish after a failed save does not upload the same image
            // again.
            localImage = null;
            save();
        });
    }

    /**
     * Sends the form to the server; loading, shown in publish, is dismissed here whatever the
     * outcome.
     */
    private void save() {
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "save");
        params.put("customId", StringUtil.isEmpty(customId) ? "" : customId);
        params.put("imageUrl", imageUrl);
        params.put("title", etTitle.getText().toString().trim());
        params.put("quantity", etQuantity.getText().toString().trim());
        params.put("unitPrice", etPrice.getText().toString().trim());
        params.put("description", etDescription.getText().toString().trim());
        // The displayed "name:value|…" text is sent, not the attrs list.
        params.put("attrs", tvAttributes.getText().toString());
        addRequest(params, ApiContants.CUSTOMIZATIONS, response -> {
            loading.dismiss();
            StateDto state = JsonUtil.fromJson(response, StateDto.class);
            // Only a parsed state whose status equals StateDto.success counts as saved; anything
            // else shows desc, or data_error when there is none.
            if (state != null && state.status != null && state.status == StateDto.success) {
                EventBus.getDefault().post(new User());
                finish();
            } else {
                showToast(state == null || state.desc == null ? getResources().getString(R.string.data_error) : state.desc);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled result or one with no data changes nothing.
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        if (requestCode == ATTRIBUTE_REQUEST_CODE) {
            tvAttributes.setText(intent.getStringExtra("value"));
            // Copies the returned list so later edits do not touch the list inside the intent.
            attrs = new ArrayList<>((List<EditCustomBean.AttributesEntity>) intent.getSerializableExtra("data"));
        } else if (requestCode == REQUEST_PICK_PHOTO) {
            // The browser keeps its selection in a static list; only the first picked image is used.
            ImageAdapter.mSelectedImage.clear();
            List<String> urls = intent.getStringArrayListExtra("urls");
            if (urls != null && urls.size() > 0) {
                // Only the first picked image is kept; it shows at 320x320 until publish uploads
                // it.
                localImage = urls.get(0);
                ivImage.setImageBitmap(ClippingPicture.resizeBitmap(localImage, 320, 320));
            }
        }
    }
}
