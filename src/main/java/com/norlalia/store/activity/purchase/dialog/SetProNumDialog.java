/*
 * Dialog for typing a new quantity for one cart item. initViewAndData must be called before
 * confirm, because it supplies the QuantityView and product entry that onConfirm and setNewData
 * use. Confirming with non-empty text closes the dialog and posts the item id, the new quantity
 * and the note to the cart service through the activity. When the response is non-empty, the typed
 * value is copied into both the QuantityView and the entry.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.mall.view.QuantityView;
import com.norlalia.store.R;
import com.norlalia.store.activity.purchase.bean.PurchaseBean;

import java.util.HashMap;

public class SetProNumDialog extends Dialog {
    @InjectView(R.id.tv_cancel)
    TextView tvCancel;
    @InjectView(R.id.tv_confirm)
    TextView tvConfirm;
    @InjectView(R.id.ll_btn)
    LinearLayout llBtn;
    @InjectView(R.id.v_divider)
    View vDivider;
    @InjectView(R.id.et_num)
    EditText etNum;


    private QuantityView mQuantityView;
    private PurchaseBean.ProductsEntity mProductsEntity;
    BasicActivity activity;

    public SetProNumDialog(Context context) {
        super(context, R.style.City_Dialog);
        setContentView(R.layout.dialog_set_pro_num);
        ButterKnife.inject(this);
        // The context must be a BasicActivity, because commitQtyMark uses its loading indicator,
        // preferences and request method.
        activity = (BasicActivity) context;


        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @OnClick(R.id.tv_cancel)
    void onCancel() {
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    void onConfirm() {
        // Empty text leaves the dialog open and sends nothing.
        if (!CheckUtil.isNull("" + etNum.getText())) {
            // Dismissing does not clear etNum, so setNewData can still read the typed value when
            // the response arrives.
            dismiss();

            commitQtyMark(mProductsEntity.getCartItemId(), "" + etNum.getText(), mProductsEntity.getNote());

        }
    }

    public void initViewAndData(QuantityView mQuantityView, PurchaseBean.ProductsEntity mProductsEntity) {
        this.mQuantityView = mQuantityView;
        this.mProductsEntity = mProductsEntity;
        etNum.setText(mProductsEntity.getQuantity());
        // Places the cursor after the existing quantity so that typing appends to it.
        etNum.setSelection((""+etNum.getText()).length());
        Log.e("SetProNumDialog",""+mProductsEntity.getQuantity());
        //让edittext获取焦点
        etNum.requestFocus();
    }

    // 网络请求
    private void commitQtyMark(String itemId, String quantity, String note) {
        activity.loading.show();
        String userIdStr = activity.preference.getString("userid");

        HashMap<String, String> params = new HashMap<>();
        params.put("doAction", "updateItem");
        params.put("userId", userIdStr);
        params.put("itemId", itemId);
        params.put("quantity", quantity);
        // A null or empty note is sent as an empty string.
        params.put("note", CheckUtil.isNull(note) ? "" : note);
        activity.addRequest(params, "http://app.shop.example/app/cart.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The loading indicator is dismissed only if it is still showing.
                if (activity.loading.isShowing()) {
                    activity.loading.dismiss();
                }
                // An empty response leaves both the QuantityView and the entry unchanged.
                if (!CheckUtil.isNull(response)) {
                    setNewData();
                }
            }
        });
    }


    private void setNewData() {
        String num = "" + etNum.getText();
        // The same text is stored as an int in the widget and as a string in the entry.
        mQuantityView.setQuantity(Integer.valueOf(num));
        mProductsEntity.setQuantity(num);
    }
}
