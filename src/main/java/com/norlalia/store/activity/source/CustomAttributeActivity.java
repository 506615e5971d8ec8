/*
 * Edits a list of name/value attribute pairs and returns them to the calling screen. The pairs
 * arrive as the serializable extra "data" and are copied into dataL, which always holds at least
 * one row. Each row's two EditTexts write back into dataL through KeyWatcher and ValueWatcher,
 * using the row position stored in each view's tag. The first row's button adds a blank row and
 * other rows' buttons delete theirs. save checks that every pair is filled in, joins them into a
 * string and returns both the string and the list with RESULT_OK.
 */
package com.norlalia.store.activity.source;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.EditCustomBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 编辑定制详情页属性界面
 *
 */
public class CustomAttributeActivity extends BasicActivity {

    @InjectView(R.id.back) ImageView back; // 返回键
    @InjectView(R.id.title) TextView title; // 标题
    @InjectView(R.id.lv_attr) ListView lvAttr; // 属性列表
    @InjectView(R.id.tv_right) TextView tvRight; // 确定键

    private List<EditCustomBean.AttributesEntity> dataL; // 属性数据维护列表
    private AttrAdapter adapter;

    /**
     * Reused across save calls and emptied at the start of each, so repeated taps never join old
     * and new pairs.
     */
    private StringBuffer sb = new StringBuffer(); // 属性list转换字符串的容器

    private String categoryId;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attribute);
        ButterKnife.inject(this);

        title.setText("Attribute");
        lvAttr = (ListView) findViewById(R.id.lv_attr);
        lvAttr.setFocusable(false);
        lvAttr.setFocusableInTouchMode(false);
        dataL = new ArrayList<EditCustomBean.AttributesEntity>();
        adapter = new AttrAdapter(this, dataL);
        lvAttr.setAdapter(adapter);

        // 接收上个页面传过来的属性
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("data")) {
                // The extra must be a List of AttributesEntity; any other serializable value makes
                // this cast throw ClassCastException.
                List<EditCustomBean.AttributesEntity> attrs = (List<EditCustomBean.AttributesEntity>) (intent.getSerializableExtra("data"));
                if (attrs != null && attrs.size() > 0) {
                    dataL.addAll(attrs);
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // Guarantees one blank row, so there is always a row to fill in and a row 0 carrying the
        // add button.
        if (dataL.size() == 0) {
            dataL.add(new EditCustomBean.AttributesEntity("", ""));
            adapter.notifyDataSetChanged();
        }
        tvRight.setText(getResources().getString(R.string.sure));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

    }

    /**
     * 保存属性
     */
    public void save() {

        sb.delete(0, sb.length());
        // 迭代属性不能为空
        for (int i = 0; i < dataL.size(); i++) {
            EditCustomBean.AttributesEntity keyMap = dataL.get(i);
            String key = keyMap.getName();
            String value = keyMap.getVale();
            // One blank name or value anywhere aborts the whole save with a toast; no result is
            // set and the screen stays open.
            if (StringUtil.isEmpty(key) || StringUtil.isEmpty(value)) {
                showToast(getResources().getString(R.string.release_product_activity_sku_property_can_not_be_empty));
                return;
            }
        }

        for (int i = 0; i < dataL.size(); i++) {
            EditCustomBean.AttributesEntity keyMap = dataL.get(i);
            String key = keyMap.getName();
            String value = keyMap.getVale();
            // Pairs are joined as name:value with a pipe between them; rows (Color, Red) and
            // (Size, M) give "Color:Red|Size:M".
            if (sb.length() == 0) {
                sb.append(key + ":" + value);
            } else {
                sb.append("|" + key + ":" + value);
            }
        }
        if (dataL == null || dataL.size() == 0) {
            sb.delete(0, sb.length());
        }
        Intent intent = new Intent();
        intent.putExtra("value", sb + "");
        // The list goes back along with the string, so the caller can reopen this screen with the
        // same rows.
        intent.putExtra("data", (Serializable) dataL);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @OnClick({R.id.back})
    public void onClicks(View view){
        switch (view.getId()){

            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * Reads the row position from etValue's tag when the text changes, not when it is built. A
     * recycled view therefore writes into whichever row it currently shows.
     */
    class ValueWatcher implements TextWatcher {

        private AttrAdapter.ViewHolder mHolder;

        public ValueWatcher(AttrAdapter.ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int position = (int) mHolder.etValue.getTag();
            dataL.get(position).setVale(mHolder.etValue.getText() + "");
        }
    }

    /**
     * Same scheme as ValueWatcher, but updates the row's name from etAttr.
     */
    class KeyWatcher implements TextWatcher {

        private AttrAdapter.ViewHolder mHolder;

        public KeyWatcher(AttrAdapter.ViewHolder holder) {
            mHolder = holder;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            int position = (int) mHolder.etAttr.getTag();
            dataL.get(position).setName(mHolder.etAttr.getText() + "");
        }

    }

    /**
     *   自定义属性适配器
     */
    public class AttrAdapter extends BasicAdapter<EditCustomBean.AttributesEntity> {

        public AttrAdapter(Context context, List<EditCustomBean.AttributesEntity> data) {
            super(context, data);
        }

        /**
         * Reuses the convertView and its ViewHolder when given one, and rebinds the tags, text and
         * button on every call.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.listview_item_custom_attribute, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            EditCustomBean.AttributesEntity bean = data.get(position);
            // Tags are set before setText because watchers already attached to a recycled view
            // fire on setText. They then write this bean's own text back to this position, not to
            // the row the view showed before.
            holder.etAttr.setTag(position);
            holder.etValue.setTag(position);
            holder.tvOp.setTag(position);
            holder.etAttr.setEnabled(true);
            holder.etValue.setEnabled(true);
            // Appending "" means a null name or value would appear as the text "null".
            holder.etAttr.setText(bean.getName() + "");
            holder.etValue.setText(bean.getVale() + "");
            holder.etAttr.clearFocus();
            holder.etValue.clearFocus();
            holder.etAttr.setCursorVisible(true);
            holder.etValue.setCursorVisible(true);
            // Row 0's green button adds a row and every other row's red button deletes it; the
            // position is read from the button's tag on click.
            if (position == 0) {
                holder.tvOp.setBackgroundResource(R.drawable.icon_heregreen);
            } else {
                holder.tvOp.setBackgroundResource(R.drawable.icon_herered);
            }
            holder.tvOp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();
                    // A new blank row is added only when every existing pair is complete, so at
                    // most one incomplete row can exist at a time.
                    if (index == 0) {
                        // 添加数据
                        // 1.检测数据是否完整
                        for (int i = 0; i < data.size(); i++) {
                            EditCustomBean.AttributesEntity m = data.get(i);
                            String k = m.getName();
                            String v = m.getVale();
                            if (StringUtil.isEmpty(k) || StringUtil.isEmpty(v)) {
                                showToast("Empty attribute");
                                return;
                            }
                        }
                        // 2.数据完整则新增一条
                        data.add(new EditCustomBean.AttributesEntity("", ""));
                        notifyDataSetChanged();
                    } else {
                        // 删除数据
                        data.remove(data.get(index));
                        notifyDataSetChanged();
                    }
                }
            });

            // A new watcher pair is added on each bind, so a recycled row carries several. Each
            // reads the current tag, so all of them write to the same row.
            holder.etAttr.addTextChangedListener(new KeyWatcher(holder));
            holder.etValue.addTextChangedListener(new ValueWatcher(holder));
            return convertView;
        }

        public class ViewHolder {

            EditText etAttr;
            EditText etValue;
            TextView tvOp;

            public ViewHolder(View convertView) {
                etAttr = (EditText) convertView.findViewById(R.id.et_attr);
                etValue = (EditText) convertView.findViewById(R.id.et_value);
                tvOp = (TextView) convertView.findViewById(R.id.tv_op);
            }

        }
    }

}
