/*
 * Lets the user edit a list of SKU entries, each a name with one or more quantity-range price
 * rows, and hands the edited list back to the caller. onCreate rebuilds the editable list from a
 * serialized "data" extra of SkusEntity objects, splitting each "min-max" quantity string, or
 * starts with one blank entry when there is none. SkuAdapter shows the outer list, and each entry
 * carries its own SkuQuantityPriceAdapter over its rows. Adding a new entry requires every
 * existing name and row field to be filled. Saving runs the same check, converts rows back to
 * SkusEntity with "min-max" strings, builds a minimum-price summary, and returns both before
 * finishing.
 */
package com.norlalia.store.activity.source;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.source.adapter.SkuQuantityPriceAdapter;
import com.norlalia.store.adapter.SkuAdapter;
import com.norlalia.store.bean.EditProductBean;
import com.norlalia.store.bean.source.InputSkuMsg;
import com.norlalia.store.bean.source.InputSkuQuantityPrice;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SkuActivity extends BasicActivity implements View.OnClickListener {

    @InjectView(R.id.back)
    ImageView back;
    @InjectView(R.id.title)
    TextView title;
    private ListView lvSku;
    private List<InputSkuMsg> data;
    private SkuAdapter adapter;
    private TextView tvAdd;
    private TextView tvSave;
    private List<EditProductBean.SkusEntity> skusEntity;
    /**
     * Summary of per-SKU minimum-price values, rebuilt on each save.
     */
    private StringBuffer sb = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skus);
        ButterKnife.inject(this);

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("data")) {
            List<EditProductBean.SkusEntity> sku = (List<EditProductBean.SkusEntity>) intent.getSerializableExtra("data");
            if (sku != null && sku.size() > 0) {
                // A copy is kept only when the extra holds at least one SKU; otherwise skusEntity
                // stays null and the blank-entry branch below runs.
                skusEntity = new ArrayList<EditProductBean.SkusEntity>();
                skusEntity.addAll(sku);
            }
        }

        lvSku = (ListView) findViewById(R.id.lv_sku);
        data = new ArrayList<>();
        if (skusEntity != null && skusEntity.size() > 0) {
            for (EditProductBean.SkusEntity sku : skusEntity) {
                List<InputSkuQuantityPrice> qpBeans = new ArrayList<>();
                for (EditProductBean.SkusEntity.PriceEntity price : sku.getPrice()) {
                    // Expects the form "min-max": "10-50" gives quantity[0] "10" and quantity[1]
                    // "50". A string with no "-" leaves only one element, so quantity[1] is out of
                    // range.
                    String[] quantity = price.getQuantiry().split("-");
                    qpBeans.add(new InputSkuQuantityPrice(quantity[1], quantity[0], price.getPrice()));
                }
                // Each SKU gets its own row adapter, stored in the InputSkuMsg together with the
                // same list it displays.
                SkuQuantityPriceAdapter qpAdapter = new SkuQuantityPriceAdapter(this, qpBeans);
                InputSkuMsg bean = new InputSkuMsg(sku.getSkuName(), qpBeans, qpAdapter);
                data.add(bean);
            }
        } else {
            // With no incoming SKUs, the editor starts with a single blank entry holding one blank
            // price row.
            List<InputSkuQuantityPrice> qpBeans = new ArrayList<>();
            qpBeans.add(new InputSkuQuantityPrice("", "", ""));
            SkuQuantityPriceAdapter qpAdapter = new SkuQuantityPriceAdapter(this, qpBeans);
            InputSkuMsg bean = new InputSkuMsg("", qpBeans, qpAdapter);
            data.add(bean);
        }

        adapter = new SkuAdapter(this, data);
        lvSku.setAdapter(adapter);
        back.setOnClickListener(this);
        title.setText(getResources().getString(R.string.release_product_activity_skus));
        tvAdd = (TextView) findViewById(R.id.tv_add);
        tvSave = (TextView) findViewById(R.id.tv_save);
        tvAdd.setOnClickListener(this);
        tvSave.setOnClickListener(this);
    }


    /**
     * Every press that reaches the activity itself toggles the soft keyboard, and the event still
     * goes on to the default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 得到InputMethodManager的实例
                InputMethodManager imm = (InputMethodManager) getApplicationContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // 按下时切换软键盘
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_add:
                // A new entry is added only when all names and every min, max and price field are
                // non-empty. The first gap shows a toast and stops without adding.
                for (int i = 0; i < data.size(); i++) {
                    InputSkuMsg msg = data.get(i);
                    if (StringUtil.isEmpty(msg.getName())) {
                        showToast(getResources().getString(R.string.release_product_activity_sku_property_can_not_be_empty));
                        return;
                    }
                    List<InputSkuQuantityPrice> qps = msg.getQuantityPrice();
                    for (int j = 0; j < qps.size(); j++) {
                        InputSkuQuantityPrice skuQP = qps.get(j);
                        if (StringUtil.isEmpty(skuQP.getMaxQuantity()) || StringUtil.isEmpty(skuQP.getMinQuantity()) || StringUtil.isEmpty(skuQP.getPrice())) {
                            showToast(getResources().getString(R.string.release_product_activity_sku_property_can_not_be_empty));
                            return;
                        }
                    }
                }

                // Appends a blank entry with one blank row, then refreshes the outer list so it
                // appears.
                List<InputSkuQuantityPrice> qpBeans = new ArrayList<>();
                qpBeans.add(new InputSkuQuantityPrice("", "", ""));
                SkuQuantityPriceAdapter qpAdapter = new SkuQuantityPriceAdapter(this, qpBeans);
                InputSkuMsg bean = new InputSkuMsg("", qpBeans, qpAdapter);
                data.add(bean);
                Log.e("Activity_tester", data.size() + "," + data.toString());
                adapter.notifyDataSetChanged();
                break;
            case R.id.tv_save:
                // skusEntity is reused as the result list. It is cleared before validation, so a
                // failed check leaves it empty.
                if (skusEntity == null) {
                    skusEntity = new ArrayList<>();
                }
                skusEntity.clear();
                for (int i = 0; i < data.size(); i++) {
                    InputSkuMsg skuMsg = data.get(i);
                    if (StringUtil.isEmpty(skuMsg.getName())) {
                        showToast(getResources().getString(R.string.release_product_activity_sku_property_can_not_be_empty));
                        return;
                    }

                    List<InputSkuQuantityPrice> qpList = skuMsg.getQuantityPrice();
                    for (int j = 0; j < qpList.size(); j++) {
                        InputSkuQuantityPrice skuQP = qpList.get(j);
                        if (StringUtil.isEmpty(skuQP.getMaxQuantity()) || StringUtil.isEmpty(skuQP.getMinQuantity()) || StringUtil.isEmpty(skuQP.getPrice())) {
                            showToast(getResources().getString(R.string.release_product_activity_sku_property_can_not_be_empty));
                            return;
                        }
                    }
                }
                // Clearing first means a second save does not repeat text from an earlier one.
                sb.delete(0, sb.length());
                for (int i = 0; i < data.size(); i++) {
                    StringBuffer minMaxPri = new StringBuffer();
                    String name = data.get(i).getName();
                    List<InputSkuQuantityPrice> quantityPrice = data.get(i).getQuantityPrice();
                    List<EditProductBean.SkusEntity.PriceEntity> list = new ArrayList<>();
                    for (int j = 0; j < quantityPrice.size(); j++) {
                        InputSkuQuantityPrice qp = quantityPrice.get(j);
                        // Each row is written back as its price plus "min-max": min "10" and max
                        // "50" give "10-50", the same form onCreate splits.
                        list.add(new EditProductBean.SkusEntity.PriceEntity(qp.getPrice(),
                                qp.getMinQuantity() + "-" + qp.getMaxQuantity()));
                        // Within one SKU, non-null getMinMaxPri values are joined with "^".
                        if (qp.getMinMaxPri() != null) {
                            if (minMaxPri.length() == 0)
                                minMaxPri.append(qp.getMinMaxPri());
                            else
                                minMaxPri.append("^" + qp.getMinMaxPri());
                        }
                    }
                    skusEntity.add(new EditProductBean.SkusEntity(name, list));
                    // Only SKUs with at least one such value enter the summary, as name:values
                    // separated by "|", for example "Red:a^b|Blue:c". SKUs without one still go
                    // into skusEntity.
                    if (minMaxPri.length() != 0) {//sku商品是否有最低价格
                        if (sb.length() == 0)
                            sb.append(name + ":" + minMaxPri);
                        else
                            sb.append("|" + name + ":" + minMaxPri);
                    }
                }
                Log.i("sku属性", "" + sb);
                Intent intent = new Intent();
                intent.putExtra("value", "" + sb);
                intent.putExtra("bean", (Serializable) skusEntity);
                // Returns result code 0, with "value" holding the summary and "bean" holding the
                // SKU list. The cast holds because skusEntity is always an ArrayList created in
                // this class.
                setResult(0, intent);
                finish();
                break;
        }
    }
}
