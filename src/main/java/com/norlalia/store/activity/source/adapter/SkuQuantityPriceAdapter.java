/*
 * Edits a list of quantity-range price rows, each with maximum and minimum quantity and a price,
 * directly in the shared data list. getView binds a row's three EditTexts and its operation button
 * and tags each with the row position; text watchers read that tag on every change and write the
 * new text back into the matching item. The button on row 0 shows "+" and appends an empty row
 * once every existing row has all three values filled; the button on any other row shows "-" and
 * removes that row. Both actions call notifyDataSetChanged so the list redraws from the updated
 * data.
 */
package com.norlalia.store.activity.source.adapter;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.base.BaseTextWatcher;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.source.InputSkuQuantityPrice;

import java.util.List;

public class SkuQuantityPriceAdapter extends BasicAdapter<InputSkuQuantityPrice> {

    /**
     * Kept for the Toast and its string lookup in the add handler.
     */
    Context context;

    public SkuQuantityPriceAdapter(Context context, List<InputSkuQuantityPrice> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflated without a parent, so the row's root layout params from the XML are not
            // applied.
            convertView = inflater.inflate(R.layout.listview_item_input_sku_child, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final ViewHolder tempHolder = viewHolder;
        InputSkuQuantityPrice item = data.get(position);
        String maxValue = item.getMaxQuantity();
        String minValue = item.getMinQuantity();
        String priceValue = item.getPrice();

        // Tags are set before setText below because setText fires any watchers already attached to
        // a recycled row, and those watchers read the tag to choose the item to write; with the
        // new tag in place they write the new row's own value back to it.
        tempHolder.etMaxQuantity.setTag(position);

        tempHolder.etMinQuantity.setTag(position);

        tempHolder.etPrice.setTag(position);

        tempHolder.tvOp.setTag(position);

        // Clearing focus before replacing text stops a recycled row from keeping the cursor in a
        // field that now shows another item.
        tempHolder.etMaxQuantity.clearFocus();
        tempHolder.etMinQuantity.clearFocus();
        tempHolder.etPrice.clearFocus();

        // Null or empty values are shown as an empty field.
        tempHolder.etMaxQuantity.setText(StringUtil.isEmpty(maxValue) ? "": maxValue);
        tempHolder.etMinQuantity.setText(StringUtil.isEmpty(minValue) ? "": minValue);
        tempHolder.etPrice.setText(StringUtil.isEmpty(priceValue) ? "": priceValue);

        tempHolder.etMaxQuantity.addTextChangedListener(new MaxQuantityWatcher(tempHolder));
        tempHolder.etMinQuantity.addTextChangedListener(new MinQuantityWatcher(tempHolder));
        tempHolder.etPrice.addTextChangedListener(new PriceWatcher(tempHolder));

        // Only the first row carries the add button; later rows carry a remove button for
        // themselves.
        if (position == 0) {
            tempHolder.tvOp.setText("+");
            tempHolder.tvOp.setBackgroundResource(R.drawable.icon_heregreen);
        } else {
            tempHolder.tvOp.setText("-");
            tempHolder.tvOp.setBackgroundResource(R.drawable.icon_herered);
        }

        // The last row's fields get the orange outline and the rest the plain one; after an add or
        // remove the redraw moves the highlight.
        if (position == data.size() - 1) {
            tempHolder.etMaxQuantity.setBackgroundResource(R.drawable.shape_sku_orange);
            tempHolder.etMinQuantity.setBackgroundResource(R.drawable.shape_sku_orange);
            tempHolder.etPrice.setBackgroundResource(R.drawable.shape_sku_orange);
        } else {
            tempHolder.etMaxQuantity.setBackgroundResource(R.drawable.shape_sku);
            tempHolder.etMinQuantity.setBackgroundResource(R.drawable.shape_sku);
            tempHolder.etPrice.setBackgroundResource(R.drawable.shape_sku);
        }

        tempHolder.tvOp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = (int) v.getTag();
                // Appending is refused if any row has an empty field: with rows (10, 1, 5.0) and
                // (20, "", 4.0), the second row stops the loop, a Toast is shown and nothing is
                // added.
                if (position == 0) {
                    for (int i = 0; i < data.size(); i++) {
                        InputSkuQuantityPrice bean = data.get(i);
                        if (StringUtil.isEmpty(bean.getMaxQuantity()) || StringUtil.isEmpty(bean.getPrice()) || StringUtil.isEmpty(bean.getMinQuantity())) {
                            Toast.makeText(context, context.getResources().getString(R.string.release_product_activity_sku_property_can_not_be_empty), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                    // The new row starts with three empty strings, so it must be filled before the
                    // next append succeeds.
                    InputSkuQuantityPrice sku = new InputSkuQuantityPrice("", "", "");
                    data.add(sku);
                    notifyDataSetChanged();
                } else {
                    // Removing shifts later items down one index; the redraw re-tags every visible
                    // row so watchers and buttons match the new positions.
                    data.remove(position);
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    public void setData(List<InputSkuQuantityPrice> data){
        // Replaces the backing list without calling notifyDataSetChanged itself.
        this.data = data;
    }

    public class ViewHolder {
        EditText etMaxQuantity;
        EditText etMinQuantity;
        EditText etPrice;
        TextView tvOp;

        public ViewHolder(View convertView) {
            etMaxQuantity = (EditText) convertView.findViewById(R.id.et_max);
            etMinQuantity = (EditText) convertView.findViewById(R.id.et_min);
            etPrice = (EditText) convertView.findViewById(R.id.et_price);
            tvOp = (TextView) convertView.findViewById(R.id.tv_op);
        }
    }

    /**
     * The position is read from the field's tag at each change, not fixed when the watcher is
     * made, so a holder reused for another row writes into the item it currently shows; holder is
     * the one stored by BaseTextWatcher.
     */
    class MaxQuantityWatcher extends BaseTextWatcher<ViewHolder> {
        public MaxQuantityWatcher(ViewHolder holder) {
            super(holder);
        }

        @Override
        public void afterTextChanged(Editable str) {
            int position = (int) holder.etMaxQuantity.getTag();
            // The whole current text is stored as a string, so an empty field stores "" and no
            // number parsing happens here.
            data.get(position).setMaxQuantity("" + holder.etMaxQuantity.getText());
        }
    }

    class MinQuantityWatcher extends BaseTextWatcher<ViewHolder> {
        public MinQuantityWatcher(ViewHolder holder) {
            super(holder);
        }

        @Override
        public void afterTextChanged(Editable str) {
            int position = (int) holder.etMinQuantity.getTag();
            // Same write-back as the maximum watcher, for the minimum quantity field.
            data.get(position).setMinQuantity("" + holder.etMinQuantity.getText());
        }
    }

    class PriceWatcher extends BaseTextWatcher<ViewHolder> {
        public PriceWatcher(ViewHolder holder) {
            super(holder);
        }

        @Override
        public void afterTextChanged(Editable str) {
            int position = (int) holder.etPrice.getTag();
            // Same write-back for the price field; the text is stored unvalidated.
            data.get(position).setPrice("" + holder.etPrice.getText());
        }
    }

}
