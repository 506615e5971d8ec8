/*
 * Binds cart product rows and handles their edits. Each row stores its position as the tag of
 * every interactive child view, so the listeners look up the item with data.get(tag) when the
 * event fires rather than keeping the bean they were created with. Note text is copied into the
 * item as it is typed. Quantity changes and the clear button send an updateItem request through
 * commitQtyMark. Delete sends delCartItem and replaces the list with the products the server
 * returns. Check and quantity changes call caculateTotal, which sums on a new thread and posts a
 * TotalPrice on EventBus.
 */
package com.norlalia.store.activity.purchase.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.adapter.SBaseAdapter;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.mall.view.QuantityView;
import com.norlalia.store.R;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.activity.purchase.PurchaseFragment;
import com.norlalia.store.activity.purchase.bean.PurchaseBean;
import com.norlalia.store.activity.purchase.bean.TotalPrice;
import com.norlalia.store.activity.purchase.dialog.SetProNumDialog;
import com.norlalia.store.base.BaseTextWatcher;
import com.norlalia.store.utils.ChartUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;

public class PurchaseProductAdapter extends SBaseAdapter {

    /**
     * Created on the first quantity click and then reused for every row; each click loads it with
     * the tapped QuantityView and its item.
     */
    SetProNumDialog mSetProNumDialog;

    /**
     * Copies the note field's text into the note of the item whose position is in the field's tag.
     * The position is read at change time, so a recycled row writes to the item it is currently
     * bound to.
     */
    class MarkWatcher implements TextWatcher {

        private ViewHolder mHolder;

        public MarkWatcher(ViewHolder holder) {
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
            Log.e("afterTextChanged","" + s);
            int index = (Integer) mHolder.etInput.getTag();
            ((PurchaseBean.ProductsEntity) data.get(index)).setNote("" + mHolder.etInput.getText());

        }
    }

    /**
     * context must be a BasicActivity, or the cast throws ClassCastException. Supplying the
     * fragment makes each commitQtyMark response call purchaseFragment.loadData().
     */
    public PurchaseProductAdapter(Context context, List<?> data, int resourceId, PurchaseFragment purchaseFragment) {
        super(context, data, R.layout.item_purchase_product);
        activity = (BasicActivity) context;
        this.purchaseFragment = purchaseFragment;
    }

    /**
     * purchaseFragment stays null here, so a commitQtyMark response only dismisses the loading
     * indicator.
     */
    public PurchaseProductAdapter(Context context, List<?> data, int resourceId) {
        super(context, data, R.layout.item_purchase_product);
        activity = (BasicActivity) context;
    }

    @Override
    protected void newView(View view) {
        ViewHolder viewHolder = new ViewHolder(view);
        view.setTag(viewHolder);
    }

    /**
     * Used for the loading indicator, network requests, the stored user id and starting
     * activities; purchaseFragment may be null.
     */
    BasicActivity activity;
    PurchaseFragment purchaseFragment;

    @Override
    protected void holderView(View view, Object item, int position) {
        final ViewHolder holder = (ViewHolder) view.getTag();
        final PurchaseBean.ProductsEntity bean = (PurchaseBean.ProductsEntity) item;
        // Positions are tagged before any state is set, so a listener still attached from an
        // earlier binding of this recycled view reads the new position.
        holder.tvDelete.setTag(position);
        holder.tvClear.setTag(position);
        holder.llItem.setTag(position);
        holder.quantity.setTag(position);
        holder.cbSupplier.setTag(position);
        holder.ivChat.setTag(position);
        holder.etInput.setTag(position);

        ImageLoaderUtil.instance.displayDefaultWhite(bean.getImageUrl(), holder.ivPro);
        holder.tvProName.setText(bean.getProductName());
        // If an earlier bind's check listener is still attached, it writes this same value back
        // into this row's item and recomputes the total.
        holder.cbSupplier.setChecked(bean.isCheck());
        holder.etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager inputMethodmanager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard, so a second tap on the field hides it again.
                inputMethodmanager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

            }
        });
        // A null note (as CheckUtil.isNull judges it) is shown as empty text, so a recycled row
        // does not keep the previous item's note.
        if (!CheckUtil.isNull(bean.getNote())) {
            holder.etInput.setText(bean.getNote());
        } else {
            holder.etInput.setText("");
        }

        holder.tvPrice.setText("$" + bean.getPrice());
        holder.tvSupplierName.setText(bean.getSeller());
        // The quantity is held as a String. It is shown here and parsed at setQuantity; a
        // non-numeric value makes Integer.parseInt throw NumberFormatException.
        holder.tvSkus.setText(bean.getQuantity());

        holder.quantity.setMinQuantity(1);
        holder.quantity.setQuantityClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // v is a child of the QuantityView, whose tag holds the row position set above.
                // The parent is also the view passed to the dialog.
                int curPosition = (int) ((View) v.getParent()).getTag();
                if (mSetProNumDialog == null) {
                    mSetProNumDialog = new SetProNumDialog(activity);
                }
                mSetProNumDialog.initViewAndData((QuantityView) v.getParent(), (PurchaseBean.ProductsEntity) data.get(curPosition));
                mSetProNumDialog.show();
            }
        });

        holder.etInput.addTextChangedListener(new MarkWatcher(holder));

        // A programmatic set that fires onQuantityChanged sends no request, because that listener
        // acts only when the value differs from the item's stored quantity.
        holder.quantity.setQuantity(Integer.parseInt(bean.getQuantity()));
        holder.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int index = (int) v.getTag();
                PurchaseBean.ProductsEntity bean = (PurchaseBean.ProductsEntity) data.get(index);

                ChartUtils.skipToSingleChart(bean.getSellerId(), activity, bean.getAppImId(), bean.getAppImId(), bean.getAppImName(), bean.getImageUrl());
                Log.i("chat==", bean.getSeller());
            }
        });

        holder.cbSupplier.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the new state into the item at this row's position and recomputes the
                // total over all items.
                int index = (int) buttonView.getTag();
                PurchaseBean.ProductsEntity bean = (PurchaseBean.ProductsEntity) data.get(index);
                bean.setIsCheck(isChecked);
                caculateTotal(data);

            }
        });

        holder.quantity.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(View view, int newQuantity, boolean programmatically) {
                int index = (int) view.getTag();
                PurchaseBean.ProductsEntity bean = (PurchaseBean.ProductsEntity) data.get(index);
                Log.e("newQuantity newQuantity=", "" + newQuantity);
                // The request and recalculation run only on a real change. For example, stored "2"
                // and newQuantity 3 stores "3", sends updateItem with quantity "3", then
                // recomputes the total.
                if (newQuantity != Integer.parseInt(bean.getQuantity())) {
                    bean.setQuantity("" + newQuantity);
                    // A null note is sent as an empty string.
                    commitQtyMark(bean.getCartItemId(), bean.getQuantity(), CheckUtil.isNull(bean.getNote()) ? "" : bean.getNote());
                    caculateTotal(data);
                }

            }

            @Override
            public void onLimitReached() {

            }
        });

        holder.tvClear.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Resends the item's current quantity and note unchanged through commitQtyMark.
                final int index = (int) v.getTag();
                final PurchaseBean.ProductsEntity bean = (PurchaseBean.ProductsEntity) data.get(index);
                commitQtyMark(bean.getCartItemId(), bean.getQuantity(),
                        CheckUtil.isNull(bean.getNote()) ? "" : bean.getNote());


            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final int index = (int) v.getTag();
                deleteProduct(index);
            }
        });
        holder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = (int) v.getTag();
                Bundle bundle = new Bundle();
                // Opens MallIntroduceActivity with the item's product id under the key
                // "productId".
                bundle.putString("productId", ((PurchaseBean.ProductsEntity) data.get(index)).getProductId());
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });

        holder.etInput.addTextChangedListener(new BaseTextWatcher<ViewHolder>(holder) {

            @Override
            public void afterTextChanged(Editable str) {


            }
        });

    }

    /**
     * Shows the loading indicator and asks the server to delete the cart item at index. If the
     * response is non-empty, it is parsed as a PurchaseBean, its products replace the whole list,
     * and the rows are rebound, which refreshes every position tag. The total is recomputed even
     * when the response is empty.
     */
    private void deleteProduct(int index) {
        activity.loading.show();
        PurchaseBean.ProductsEntity bean = (PurchaseBean.ProductsEntity) data.get(index);
        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "delCartItem");
        params.put("itemId", bean.getCartItemId());
        activity.addRequest(params, "https://app.shop.example/app/cart.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String jsonStr) {
                activity.loading.dismiss();
                if (!CheckUtil.isNull(jsonStr)) {
                    PurchaseBean bean = JsonUtil.fromJson(jsonStr, PurchaseBean.class);
                    data.clear();
                    data.addAll(bean.getProducts());
                    notifyDataSetChanged();
                }
                caculateTotal(data);
            }
        });
    }


    /**
     * Sends the item's quantity and note together with the user id read from preferences under
     * "userid". When a fragment was supplied, the response triggers its loadData() and the loading
     * indicator is not dismissed here; otherwise the response only dismisses it.
     */
    private void commitQtyMark(String itemId, String quantity, String note) {

        activity.loading.show();
        String userId = activity.preference.getString("userid");
        final HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "updateItem");
        params.put("userId", userId);
        params.put("itemId", itemId);
        params.put("quantity", quantity);
        params.put("note", note);
        activity.addRequest(params, "https://app.shop.example/app/cart.html", new Response.Listener<String>() {

            @Override
            public void onResponse(String jsonStr) {
                if(purchaseFragment!=null){
                    purchaseFragment.loadData();
                }else{
                    activity.loading.dismiss();
                }

            }
        });
    }

    /**
     * Fields are assigned by the generated injector when ButterKnife.inject runs in the
     * constructor.
     */
    public class ViewHolder {
        @InjectView(R.id.cb_supplier)
        CheckBox cbSupplier;
        @InjectView(R.id.iv_pro)
        ImageView ivPro;
        @InjectView(R.id.tv_pro_name)
        TextView tvProName;
        @InjectView(R.id.tv_skus)
        TextView tvSkus;
        @InjectView(R.id.ll_sku)
        LinearLayout llSku;
        @InjectView(R.id.quantity)
        QuantityView quantity;
        @InjectView(R.id.tv_price)
        TextView tvPrice;
        @InjectView(R.id.tv_delete)
        TextView tvDelete;
        @InjectView(R.id.tv_clear)
        TextView tvClear;
        @InjectView(R.id.et_input)
        EditText etInput;
        @InjectView(R.id.ll_item)
        LinearLayout llItem;
        @InjectView(R.id.tv_supplier_name)
        TextView tvSupplierName;
        @InjectView(R.id.iv_chat)
        ImageView ivChat;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Starts a new thread on every call. The products are summed while holding the ProductsEntity
     * class lock, so two calculations never overlap. count is the number of checked items, not
     * units. For example, a checked item at 2.5 with quantity "2" and an unchecked item at 1 with
     * quantity "3" give price 5.0 and count 1; a list with nothing checked gives 0.0 and 0. The
     * TotalPrice event is posted from this background thread.
     */
    public void caculateTotal(final List<PurchaseBean.ProductsEntity> products) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (PurchaseBean.ProductsEntity.class) {

                    double price = 0l;
                    long count = 0l;
                    for (int i = 0; i < products.size(); i++) {
                        PurchaseBean.ProductsEntity productsEntity = products.get(i);
                        if (productsEntity.isCheck()) {
                            count = count + 1;
                            // The quantity string is parsed with Long.parseLong, so a non-numeric
                            // quantity throws on this thread and no TotalPrice is posted.
                            price = price + (productsEntity.getPrice() * Long.parseLong(productsEntity.getQuantity()));
                        }
                    }
                    EventBus.getDefault().post(new TotalPrice(price, count));

                }
            }
        }).start();

    }
}
