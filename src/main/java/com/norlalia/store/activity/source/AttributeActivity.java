/*
 * Lets the user fill in one value for each product attribute and hands the edited attributes back
 * to the caller. The list comes ready in the "data" extra, or is fetched from the server using
 * "categoryId". Either way it lands in dataL, and showAttrs adds one row per entry in the same
 * order. save depends on that order: it reads row i back into entry i. It then finishes with
 * RESULT_OK, returning the summary text and a copy of the whole list.
 */
package com.norlalia.store.activity.source;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.bean.EditProductBean;
import com.norlalia.store.bean.PublishAttrBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品属性: one value field per attribute. The attributes come in "data" (the product's own), or,
 * with "categoryId" instead, from the server's attributes of that category. Sure returns "value"
 * ("name:value" of the filled ones joined by "|") and "data" (every attribute).
 */
public class AttributeActivity extends BasicActivity {
    private LinearLayout llAttrs;
    /**
     * The one attribute list, in the order shown on screen; row i of llAttrs always belongs to
     * entry i.
     */
    private List<EditProductBean.AttributesEntity> dataL = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_attribute);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_right).setOnClickListener(v -> save());
        llAttrs = (LinearLayout) findViewById(R.id.ll_attrs);
        // "data" takes priority; "categoryId" is only read when "data" is absent, and a null
        // "data" list still shows an empty screen.
        if (intent.hasExtra("data")) {
            List<EditProductBean.AttributesEntity> attrs = (List<EditProductBean.AttributesEntity>) intent.getSerializableExtra("data");
            if (attrs != null) {
                dataL.addAll(attrs);
            }
            showAttrs();
        } else {
            loadAttrs(intent.getStringExtra("categoryId"));
        }
    }

    /**
     * The attributes a new product of the category has.
     */
    private void loadAttrs(String categoryId) {
        loading.show();
        Map<String, String> params = new HashMap<>();
        params.put("doAction", "add");
        params.put("categoryId", categoryId);
        // If the response does not parse, the toast is shown and dataL stays empty, so Sure
        // returns an empty "value" and an empty list.
        addRequest(params, ApiContants.PRODUCT, response -> {
            loading.dismiss();
            PublishAttrBean bean = JsonUtil.fromJson(response, PublishAttrBean.class);
            if (bean == null) {
                showToast(getResources().getString(R.string.data_error));
                return;
            }
            if (bean.getAttributes() != null) {
                for (PublishAttrBean.AttributesEntity entity : bean.getAttributes()) {
                    // Server attributes are turned into the product attribute type so both ways of
                    // starting hand back the same list type.
                    dataL.add(new EditProductBean.AttributesEntity(entity.getAttrName(), entity.getAttrVal(), entity.getAttType()));
                }
            }
            showAttrs();
        });
    }

    private void showAttrs() {
        for (EditProductBean.AttributesEntity entity : dataL) {
            View row = getLayoutInflater().inflate(R.layout.item_product_attribute, llAttrs, false);
            ((TextView) row.findViewById(R.id.tv_attr_name)).setText(entity.getAttrName());
            ((EditText) row.findViewById(R.id.et_attr_value)).setText(entity.getAttrVal() == null ? "" : entity.getAttrVal());
            llAttrs.addView(row);
        }
    }

    /**
     * Writes each row's trimmed text into its entity, empty or not, and builds the summary only
     * from filled values.
     */
    private void save() {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < dataL.size(); i++) {
            EditProductBean.AttributesEntity entity = dataL.get(i);
            entity.setAttrVal(((EditText) llAttrs.getChildAt(i).findViewById(R.id.et_attr_value)).getText().toString().trim());
            if (!StringUtil.isEmpty(entity.getAttrVal())) {
                // Example: Color=Red, Size empty, Material=Steel gives "Color:Red|Material:Steel";
                // Size still returns in "data" with an empty value.
                sb.append(sb.length() == 0 ? "" : "|").append(entity.getAttrName()).append(":").append(entity.getAttrVal());
            }
        }
        Intent intent = new Intent();
        intent.putExtra("value", sb.toString());
        intent.putExtra("data", new ArrayList<>(dataL));
        setResult(RESULT_OK, intent);
        finish();
    }
}
