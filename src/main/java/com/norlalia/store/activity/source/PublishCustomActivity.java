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
import com.norlalia.store.activity.ClassifyActivity;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.bean.ClassifyBean;
import com.norlalia.store.bean.EditCustomBean;
import com.norlalia.store.bean.StateDto;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 发布定制: publishes a new customization, or edits the one named by the "customId" extra. A saved
 * customization posts a User event (the list reloads on it) and closes the screen.
 */
public class PublishCustomActivity extends BasicActivity {
    private static final int ATTRIBUTE_REQUEST_CODE = 10;
    private static final int REQUEST_PICK_PHOTO = 12;
    /** The labels of the validity period codes 0 to 6, as ValidPeriodDialog lists them. */
    private static final String[] VALID_PERIODS = {"Never Invalid", "7 days", "15 days", "30 days", "60 days", "90 days", "180 days"};

    private ImageView ivImage;
    private EditText etTitle, etKeyword, etQuantity, etPrice, etArea, etDescription;
    private TextView tvCategory, tvValidPeriod, tvAttributes;
    private String customId;
    private String categoryId;
    private String validPeriod = "0";
    /** The uploaded (or loaded) image, and a newly picked local one still to upload. */
    private String imageUrl = "";
    private String localImage;
    private List<EditCustomBean.AttributesEntity> attrs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_custom);
        EventBus.getDefault().register(this);
        ((TextView) findViewById(R.id.title)).setText("Publish Customization");
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> publish());
        ivImage = (ImageView) findViewById(R.id.iv_image);
        etTitle = (EditText) findViewById(R.id.et_title);
        etKeyword = (EditText) findViewById(R.id.et_keyword);
        etQuantity = (EditText) findViewById(R.id.et_quantity);
        etPrice = (EditText) findViewById(R.id.et_price);
        etArea = (EditText) findViewById(R.id.et_area);
        etDescription = (EditText) findViewById(R.id.et_description);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvValidPeriod = (TextView) findViewById(R.id.tv_valid_period);
        tvAttributes = (TextView) findViewById(R.id.tv_attributes);

        ivImage.setOnClickListener(v -> startActivityForResult(new Intent(this, ImageBrowseActivity.class), REQUEST_PICK_PHOTO));
        tvCategory.setOnClickListener(v -> {
            // The chosen category comes back through onEventMainThread(ClassifyBean).
            preference.putBoolean("need_category_id", true);
            Bundle bundle = new Bundle();
            bundle.putString("catType", "1");
            startActivity(bundle, ClassifyActivity.class);
        });
        ValidPeriodDialog validPeriodDialog = new ValidPeriodDialog(this);
        validPeriodDialog.setCallReturnModel((position, model) -> {
            validPeriod = model.key;
            tvValidPeriod.setText(model.value);
        });
        tvValidPeriod.setOnClickListener(v -> validPeriodDialog.show());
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
            categoryId = bean.getCategoryId();
            tvCategory.setText(bean.getFullCategory());
            etKeyword.setText(bean.getKeyword());
            etQuantity.setText("" + bean.getQuantity());
            etPrice.setText(bean.getUnitPrice());
            validPeriod = "" + bean.getValidPeriod();
            tvValidPeriod.setText(VALID_PERIODS[bean.getValidPeriod()]);
            etArea.setText(bean.getArea());
            etDescription.setText(bean.getDescription());
            if (bean.getAttributes() != null) {
                attrs.addAll(bean.getAttributes());
            }
            StringBuffer sb = new StringBuffer();
            for (EditCustomBean.AttributesEntity entity : attrs) {
                sb.append(sb.length() == 0 ? "" : "|").append(entity.getName()).append(":").append(entity.getVale());
            }
            tvAttributes.setText(sb);
        });
    }

    /**
     * Checks the title and the category, uploads a newly picked image first, then saves.
     */
    private void publish() {
        if (StringUtil.isEmpty(etTitle.getText().toString().trim())) {
            showToast(getResources().getString(R.string.input_information_can_not_be_empty));
            return;
        }
        if (StringUtil.isEmpty(categoryId)) {
            showToast(getResources().getString(R.string.release_product_activity_classification_is_not_chosen));
            return;
        }
        loading.show();
        if (localImage == null) {
            save();
            return;
        }
        String[] fileName = localImage.split("/");
        Map<String, String> map = new HashMap<>();
        map.put("file", ClippingPicture.bitmapToBase64(ClippingPicture.decodeResizeBitmapSd(localImage, 480, 800)));
        map.put("fileName", fileName[fileName.length - 1]);
        map.put("uploadCategory", "custom");
        addRequest(map, ApiContants.UPLOAD_IMAGE_PATH, response -> {
            // The upload answers "fullUrl|path"; the path is what the customization keeps.
            String[] paths = response.trim().split("\\|");
            imageUrl = paths[paths.length - 1];
            localImage = null;
            save();
        });
    }

    private void save() {
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "save");
        params.put("customId", StringUtil.isEmpty(customId) ? "" : customId);
        params.put("imageUrl", imageUrl);
        params.put("title", etTitle.getText().toString().trim());
        params.put("categoryId", categoryId);
        params.put("keyword", etKeyword.getText().toString().trim());
        params.put("quantity", etQuantity.getText().toString().trim());
        params.put("unitPrice", etPrice.getText().toString().trim());
        params.put("validPeriod", validPeriod);
        params.put("area", etArea.getText().toString().trim());
        params.put("description", etDescription.getText().toString().trim());
        params.put("attrs", tvAttributes.getText().toString());
        addRequest(params, ApiContants.CUSTOMIZATIONS, response -> {
            loading.dismiss();
            StateDto state = JsonUtil.fromJson(response, StateDto.class);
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
        if (resultCode != RESULT_OK || intent == null) {
            return;
        }
        if (requestCode == ATTRIBUTE_REQUEST_CODE) {
            tvAttributes.setText(intent.getStringExtra("value"));
            attrs = new ArrayList<>((List<EditCustomBean.AttributesEntity>) intent.getSerializableExtra("data"));
        } else if (requestCode == REQUEST_PICK_PHOTO) {
            // The browser keeps its selection in a static list; only the first picked image is used.
            ImageAdapter.mSelectedImage.clear();
            List<String> urls = intent.getStringArrayListExtra("urls");
            if (urls != null && urls.size() > 0) {
                localImage = urls.get(0);
                ivImage.setImageBitmap(ClippingPicture.resizeBitmap(localImage, 320, 320));
            }
        }
    }

    public void onEventMainThread(ClassifyBean bean) {
        categoryId = bean.getCategoryId();
        tvCategory.setText(bean.getCategorys());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
