/*
 * Edits a list of SKU groups, where each InputSkuMsg row holds a name field, a remove button and a
 * nested list driven by that entry's own adapter. getView tags the name field, the button and the
 * nested list with the row position. The click listener and NameTextWatch read that tag when they
 * fire, so a recycled row acts on the item it currently shows. Name edits are written straight
 * back into data.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.library.utils.StringUtil;
import com.library.widget.NListView;
import com.norlalia.store.R;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.source.InputSkuMsg;

import java.util.List;

public class SkuAdapter extends BasicAdapter<InputSkuMsg> {

    public SkuAdapter(Context context, List<InputSkuMsg> data) {
        super(context, data);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.listview_item_input_sku, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        InputSkuMsg bean = data.get(position);
        bean.getName();
        bean.getQuantityPrice();
        // Tags are set before setText below, so a watcher already attached to a recycled field
        // writes the new text into this position's entry rather than the row's previous one.
        holder.etName.setTag(Integer.valueOf(position));
        holder.tvOp.setTag(Integer.valueOf(position));
        holder.lvSku.setTag(Integer.valueOf(position));
        holder.etName.requestFocusFromTouch();
        holder.etName.clearFocus();

        // the first entry cannot be removed
        if (position == 0) {
            holder.tvOp.setVisibility(View.INVISIBLE);
        } else {
            holder.tvOp.setVisibility(View.VISIBLE);
        }


        holder.etName.setText(StringUtil.isEmpty(bean.getName()) ? "" : bean.getName());
        holder.tvOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing an entry shifts later entries down, and notifyDataSetChanged rebinds
                // every row so each tag is refreshed. For example, deleting position 1 of 3 makes
                // the old position 2 the new position 1.
                int position = (Integer) v.getTag();
                data.remove(position);
                Log.e("adapter_xuensheng", data.size() + "," + data.toString());
                notifyDataSetChanged();
            }
        });
        holder.etName.addTextChangedListener(new NameTextWatch(holder));
        // Each entry carries its own nested adapter, so its sub-list survives row recycling.
        holder.lvSku.setAdapter(bean.getAdapter());
        return convertView;
    }

    class ViewHolder {
        NListView lvSku;
        TextView tvOp;
        EditText etName;

        public ViewHolder(View convertView) {
            lvSku = (NListView) convertView.findViewById(R.id.lv_sku);
            tvOp = (TextView) convertView.findViewById(R.id.tv_op);
            etName = (EditText) convertView.findViewById(R.id.et_sku_name);
        }
    }

    class NameTextWatch implements TextWatcher {
        /**
         * Keeps the holder rather than a position, so the index is read from the tag at edit time.
         */
        ViewHolder holder;

        public NameTextWatch(ViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // write the edited name back to the entry at the row's tagged position
            int index = (Integer) holder.etName.getTag();
            data.get(index).setName("" + holder.etName.getText());
        }
    }

}
