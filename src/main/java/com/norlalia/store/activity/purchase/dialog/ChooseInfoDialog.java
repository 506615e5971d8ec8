/*
 * Bottom-anchored dialog where the user picks one SKU, shown as a tag, and a quantity, then
 * reports the chosen SKU code and quantity through a CallBack. The constructor inflates the
 * layout, binds the views and calls initDialog, which builds one tag per SkuBean in list order so
 * a tag's position indexes data directly. A tag click sets curSkuPosition and refreshes stock,
 * code, price and image. add and remove step the edit-text count between 1 and the stock. Confirm,
 * add and remove all require a chosen SKU first.
 */
package com.norlalia.store.activity.purchase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.mall.view.QuantityView;
import com.norlalia.store.R;
import com.norlalia.store.adapter.ChooseSkuAdapter;
import com.norlalia.store.bean.SkuBean;
import com.norlalia.store.view.cloudtag.OnTagClickListener;
import com.norlalia.store.view.cloudtag.Tag;
import com.norlalia.store.view.cloudtag.TagView;

import java.util.List;

public class ChooseInfoDialog extends Dialog {
    private LayoutInflater inflater;
    private PopupWindow popupWindow;
    @InjectView(R.id.iv_icon)
    public ImageView ivIcon;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_no)
    public TextView tvNo;
    @InjectView(R.id.tv_price)
    public TextView tvPrice;
    @InjectView(R.id.gridview)
    GridView gridview;
    @InjectView(R.id.tv_stock)
    public TextView tvStock;
    @InjectView(R.id.tagview_sku_name)
    TagView tagviewSkuName;
    @InjectView(R.id.tv_remove)
    TextView tvRemove;
    @InjectView(R.id.et_quantity)
    EditText etQuantity;
    @InjectView(R.id.tv_add)
    TextView tvAdd;
    @InjectView(R.id.quantity)
    public QuantityView quantity;
    @InjectView(R.id.tv_confirm)
    public TextView tvConfirm;
    private String skuCode = "";
    /**
     * Holds the quantity last reported by the QuantityView, as text, and is parsed on confirm. It
     * starts at "1", so confirming without touching the widget sends 1.
     */
    private String quantityStr = "1";


    ChooseSkuAdapter adapter;
    CallBack callBack;
    List<SkuBean> data;
    /**
     * Index into data of the selected tag. -1 means nothing has been chosen yet, and confirm, add
     * and remove answer that with a toast.
     */
    private int curSkuPosition = -1;
    private Context context;
    private BasicActivity activity;


    public ChooseInfoDialog(Context context, List<SkuBean> data, String proName) {
        super(context, R.style.City_Dialog);
        this.context = context;
        // The context must be a BasicActivity, because onStart uses its window manager to size the
        // dialog.
        activity = (BasicActivity) context;

        this.data = data;
        setContentView(R.layout.dialog_choose_pro_attr);

        // Views are bound after setContentView so the layout exists, and before initDialog, which
        // uses them.
        ButterKnife.inject(this);

        initDialog();

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.photo_dialog_style);
        // String concatenation turns a null proName into the text "null".
        tvTitle.setText("" + proName);
    }

    public void initDialog() {
        quantity.setOnQuantityChangeListener(new QuantityView.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(View view, int newQuantity, boolean programmatically) {
                quantityStr = "" + newQuantity;
            }

            @Override
            public void onLimitReached() {

            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a chosen SKU, confirm only shows a toast.
                if (curSkuPosition == -1) {
                    Toast.makeText(context, "Choose sku please", Toast.LENGTH_SHORT).show();
                } else {
                    if (callBack != null) {
                        // The quantity sent comes from quantityStr, which the QuantityView
                        // updates, not from etQuantity.
                        callBack.callBack(data.get(curSkuPosition).getSkuCode(), Integer.parseInt(quantityStr));
                    }
                }
            }
        });

        // Tags are added in data order, so the position passed to a tag click equals the bean's
        // index in data.
        for (SkuBean bean : data) {
            tagviewSkuName.add(newTag(bean.getSkuName()));
        }

        tagviewSkuName.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onTagClick(Tag tag, int position) {
                // Clicking the tag that is already selected does nothing.
                if (curSkuPosition != position) {//不是同一个item
                    curSkuPosition = position;
                    // Every tag is reset to the default background first, so only the clicked tag
                    // keeps the highlight once drawTags repaints.
                    for (int i = 0; i < tagviewSkuName.getTags().size(); i++) {
                        Tag temp = tagviewSkuName.getTags().get(i);
                        temp.layoutColor = Color.parseColor("#F3F3F3");
                    }

                    tag.layoutColor = Color.parseColor("#FF8311");
                    tagviewSkuName.drawTags();

                    SkuBean bean = data.get(position);
                    tvStock.setText("" + bean.getSkuStock());
                    tvNo.setText("No:" + bean.getSkuCode());
                    // Price is shown as a range, so lowest 5 and highest 9 display as $5-$9.
                    tvPrice.setText("$" + bean.getSkuLowestPrice() + "-$" + bean.getSkuHighestPrice());
                    ImageLoaderUtil.instance.displayDefaultWhite(bean.getSkuImg(),ivIcon);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
//        获取屏幕信息
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Stretches the dialog to the full screen width and keeps its current height.
        getWindow().setLayout(dm.widthPixels, getWindow().getAttributes().height);
    }

    @OnClick(R.id.tv_remove)
    void remove() {
        if (curSkuPosition == -1) {
            Toast.makeText(context, "Choose sku please", Toast.LENGTH_SHORT).show();
        } else {
            String numStr = "" + etQuantity.getText();
            if (CheckUtil.isNull(numStr)) {
                numStr = "1";
            }
            // Empty text counts as 1, so in that case remove only disables itself.
            int numInt = Integer.valueOf(numStr);

            // At 1 the count is not lowered; the button is made unclickable instead. For example,
            // text 3 becomes 2 with both buttons enabled, and text 2 becomes 1 with remove
            // disabled.
            if (numInt == 1) {
                tvRemove.setClickable(false);
            } else {
                int numDisplay = numInt - 1;
                tvAdd.setClickable(true);
                if (numDisplay == 1) {
                    tvRemove.setClickable(false);
                }
                etQuantity.setText("" + numDisplay);
            }
        }
    }

    @OnClick(R.id.tv_add)
    void add() {
        if (curSkuPosition == -1) {
            Toast.makeText(context, "Choose sku please", Toast.LENGTH_SHORT).show();
        } else {
            SkuBean bean = data.get(curSkuPosition);
            String numStr = "" + etQuantity.getText();
            // Empty text counts as 0, so the first add shows 1.
            if (CheckUtil.isNull(numStr)) {
                numStr = "0";
            }
            int numInt = Integer.valueOf(numStr);
            // Stock arrives as a string and is parsed for each comparison. At the stock limit
            // nothing changes. With stock 5 and text 4, the text becomes 5 and add is disabled.
            if(numInt!=Integer.valueOf(bean.getSkuStock())){
                int numDisplay = numInt + 1;
                tvRemove.setClickable(true);
                if (numDisplay == Integer.valueOf(bean.getSkuStock())) {
                    tvAdd.setClickable(false);
                }
                etQuantity.setText("" + numDisplay);
            }
        }
    }

    private Tag newTag(String content) {
        int textSize = 5;
        // Every tag starts with the same default background that the click handler restores when
        // another tag is selected.
        return new Tag(content, R.color.black, textSize, Color.parseColor("#F3F3F3"), false, 80);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void callBack(String skuCode, int quantity);
    }
}
