/*
 * Lists suppliers, one card per SupplierBean, showing company, contact, membership, match
 * percentage, phone, address and up to three product thumbnails. getView reuses or builds a
 * ViewHolder, trims the supplier's product list to three, sizes the thumbnail strip, and binds
 * text and click handlers. The chat and phone handlers read the row position from a tag at click
 * time, while each thumbnail handler captures the product list directly. Chat and product clicks
 * go through the BasicActivity saved in the constructor, but the phone click casts context to
 * MainActivity, so the context must pass both casts.
 */
package com.norlalia.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.library.activity.BasicActivity;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.StringUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.MainActivity;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.base.BasicAdapter;
import com.norlalia.store.bean.SupplierBean;
import com.norlalia.store.bean.SupplierProductBean;
import com.norlalia.store.utils.ChartUtils;
import com.norlalia.store.utils.ScreenUtil;

import java.util.List;

public class SuppliersAdapter extends BasicAdapter<SupplierBean> {

    /**
     * Set from the constructor's context and used to launch the chat screen and product detail.
     */
    private BasicActivity activity;

    public SuppliersAdapter(Context context, List<SupplierBean> data) {
        super(context, data);
        // Throws ClassCastException at construction if context is not a BasicActivity.
        activity = (BasicActivity) context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listview_item_suppliers, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final SupplierBean mainStoreBean = data.get(position);
        viewHolder.tvCompanyName.setText(mainStoreBean.getCompanyName());
        ImageLoaderUtil.instance.displayDefaultWhite(mainStoreBean.getCompanyLogo(), viewHolder.ivCompanyLogo);

        // The membership level text goes into the level-image view, and the membership name goes
        // into tvLevel.
        viewHolder.tvLevelImage.setText(mainStoreBean.getMemberShipLevel());
        viewHolder.tvLevel.setText(mainStoreBean.getMemberShipName());
        // Shows the contact name as first name, a dot, then last name; for example, "A" and "B"
        // give "A.B".
        viewHolder.tvUserName.setText(mainStoreBean.getFirstName() + "." + mainStoreBean.getLastName());
        viewHolder.tvDepartMent.setText(mainStoreBean.getDepartment());
        viewHolder.tvPosition.setText(mainStoreBean.getPosition());
        viewHolder.tvCountry.setText(mainStoreBean.getCompanyAddr());
        String matching = mainStoreBean.getMatching();
        // A match value shows as, for example, "90%". A value that CheckUtil reports as null, or
        // exactly "00", hides the row, and both branches set visibility because the row view may
        // be recycled.
        if (!CheckUtil.isNull(matching) && !"00".equals(matching)) {
            viewHolder.tvMatching.setText(mainStoreBean.getMatching() + "%");
            viewHolder.llMatch.setVisibility(View.VISIBLE);
        } else {
            viewHolder.llMatch.setVisibility(View.GONE);
        }

        viewHolder.tvMainProduct.setText(mainStoreBean.getMainProducts());
        List<SupplierProductBean> storeProductBean = mainStoreBean.getStoreProducts();

        // keep at most three products per supplier
        int productList = storeProductBean == null ? 0 : storeProductBean.size();
        // Removing at the fixed index 3 works because each removal shifts later items down. For
        // example, a list of size 5 runs the loop twice, dropping the fourth and fifth products.
        if (productList > 3) {
            for (int i = 0; i < productList - 3; i++) {
                storeProductBean.remove(3);
            }
        }
        // Makes the strip as tall as one average cell width, the same call ProductAdapter uses for
        // its cells, and as wide as its parent.
        int height = ScreenUtil.getAverageWidth(4, context, 3);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.llSuppliersImgs.getLayoutParams();
        // Fallback params for a strip that has none yet; height and width are then set on both
        // paths.
        if (params == null) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        viewHolder.llSuppliersImgs.setLayoutParams(params);
        // The position is tagged so the listener looks up the supplier currently bound to this
        // row, not the one bound when the listener was made.
        viewHolder.ivChat.setTag(Integer.valueOf(position));
        viewHolder.ivChat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = (Integer) v.getTag();
                SupplierBean dto = data.get(position);
                // User id and IM id are passed as strings built by concatenation, and the IM id is
                // also passed in its own type, alongside the IM name and the logo.
                ChartUtils.skipToSingleChart(dto.getUserId() + "", activity, dto.getAppImId() + "",
                        dto.getAppImId(), dto.getAppImName(), dto.getCompanyLogo());
            }
        });
        String telephone = mainStoreBean.getTelephone();

        // The phone and address rows are each hidden when their text is empty and shown with that
        // text otherwise; both branches run so recycled views are reset.
        if (StringUtil.isEmpty(telephone)) {
            viewHolder.llTelephone.setVisibility(View.GONE);
        } else {
            viewHolder.llTelephone.setVisibility(View.VISIBLE);
            viewHolder.tvTelephone.setText(telephone);
        }

        String address = mainStoreBean.getStoreAddr();

        if (StringUtil.isEmpty(address)) {
            viewHolder.llAddress.setVisibility(View.GONE);
        } else {
            viewHolder.llAddress.setVisibility(View.VISIBLE);
            viewHolder.tvAddress.setText(address);
        }

        viewHolder.tvTelephone.setTag(Integer.valueOf(position));
        viewHolder.tvTelephone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (Integer) view.getTag();
                // Dials directly; for example, number 5550100 becomes the URI tel:5550100. Android
                // requires the CALL_PHONE permission for ACTION_CALL.
                Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + data.get(position).getTelephone()));
                ((MainActivity) context).startActivity(i);

            }
        });

        // Declared final so the thumbnail listeners can capture it. Slot N is filled only when the
        // list has more than N-1 items; for example, two products fill slots 1 and 2 and leave
        // slot 3 INVISIBLE, which keeps its space, unlike GONE.
        final List<SupplierProductBean> productBean = mainStoreBean.getStoreProducts();
        if (productBean != null && productBean.size() > 0) {
            viewHolder.ivProImage1.setVisibility(View.VISIBLE);
            ImageLoaderUtil.instance.displayDefaultWhite(productBean.get(0).getMediaUrl(), viewHolder.ivProImage1);
            // A new listener is set on every bind, replacing the one left from the row's previous
            // item.
            viewHolder.ivProImage1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // Opens MallIntroduceActivity with this product's id under the key productId.
                    bundle.putString("productId", productBean.get(0).getProductId());
                    activity.startActivity(bundle, MallIntroduceActivity.class);
                }
            });
        } else {
            viewHolder.ivProImage1.setVisibility(View.INVISIBLE);
        }
        if (productBean != null && productBean.size() > 1) {
            viewHolder.ivProImage2.setVisibility(View.VISIBLE);
            ImageLoaderUtil.instance.displayDefaultWhite(productBean.get(1).getMediaUrl(), viewHolder.ivProImage2);
            viewHolder.ivProImage2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productBean.get(1).getProductId());
                    activity.startActivity(bundle, MallIntroduceActivity.class);
                }
            });

        } else {
            viewHolder.ivProImage2.setVisibility(View.INVISIBLE);
        }
        if (productBean != null && productBean.size() > 2) {
            viewHolder.ivProImage3.setVisibility(View.VISIBLE);
            ImageLoaderUtil.instance.displayDefaultWhite(productBean.get(2).getMediaUrl(), viewHolder.ivProImage3);
            viewHolder.ivProImage3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("productId", productBean.get(2).getProductId());
                    activity.startActivity(bundle, MallIntroduceActivity.class);
                }
            });
        } else {
            viewHolder.ivProImage3.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    /**
     * Caches every view of listview_item_suppliers, looked up once when a row is inflated.
     */
    class ViewHolder {
        LinearLayout llCompany;
        TextView tvCompanyName;
        ImageView ivCompanyLogo;
        TextView tvLevel;
        TextView tvUserName;
        TextView tvDepartMent;
        TextView tvPosition;
        TextView tvCountry;
        TextView tvMatching;
        LinearLayout llMatch;
        ImageView ivChat;
        TextView tvMainProduct;
        TextView tvLevelImage;
        TextView tvTelephone;
        LinearLayout llTelephone;
        LinearLayout llAddress;
        TextView tvAddress;
        LinearLayout llSuppliersImgs;
        ImageView ivProImage1;
        ImageView ivProImage2;
        ImageView ivProImage3;

        public ViewHolder(View convertView) {
            llCompany = (LinearLayout) convertView.findViewById(R.id.ll_company);
            tvCompanyName = (TextView) convertView.findViewById(R.id.tv_company_name);
            ivCompanyLogo = (ImageView) convertView.findViewById(R.id.iv_company_logo);
            tvLevel = (TextView) convertView.findViewById(R.id.tv_level);
            tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            tvDepartMent = (TextView) convertView.findViewById(R.id.tv_department);
            tvPosition = (TextView) convertView.findViewById(R.id.tv_position);
            tvCountry = (TextView) convertView.findViewById(R.id.tv_country);
            tvMatching = (TextView) convertView.findViewById(R.id.tv_matching);
            llMatch = (LinearLayout) convertView.findViewById(R.id.ll_match);
            ivChat = (ImageView) convertView.findViewById(R.id.iv_chat);
            tvMainProduct = (TextView) convertView.findViewById(R.id.tv_main_product);
            tvLevelImage = (TextView) convertView.findViewById(R.id.tv_level_image);
            tvTelephone = (TextView) convertView.findViewById(R.id.tv_telephone);
            llTelephone = (LinearLayout) convertView.findViewById(R.id.ll_telephone);
            llAddress = (LinearLayout) convertView.findViewById(R.id.ll_address);
            tvAddress = (TextView) convertView.findViewById(R.id.tv_address);
            llSuppliersImgs = (LinearLayout) convertView.findViewById(R.id.ll_suppliers_image);
            ivProImage1 = (ImageView) convertView.findViewById(R.id.iv_pro_image1);
            ivProImage2 = (ImageView) convertView.findViewById(R.id.iv_pro_image2);
            ivProImage3 = (ImageView) convertView.findViewById(R.id.iv_pro_image3);
        }
    }

}
