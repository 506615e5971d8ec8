/*
 * Fills each row of a supplier list: the base SBaseAdapter inflates the row layout, newView
 * attaches a ButterKnife-bound ViewHolder as the row's tag, and holderView copies one
 * SellerDto.StoresEntity into those views. holderView also resizes the product-image strip, shows
 * or hides the match, phone and address blocks by content, and loads up to three product
 * thumbnails. Click listeners are replaced on every bind: the chat icon opens a chat with the
 * store's contact, the phone number starts a call, and each thumbnail opens the product page with
 * its productId.
 */
package com.norlalia.store.activity.source.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.library.activity.BasicActivity;
import com.library.adapter.SBaseAdapter;
import com.library.utils.CheckUtil;
import com.library.utils.ImageLoaderUtil;
import com.norlalia.store.R;
import com.norlalia.store.activity.MallIntroduceActivity;
import com.norlalia.store.bean.source.SellerDto;
import com.norlalia.store.utils.ChartUtils;
import com.norlalia.store.utils.ScreenUtil;

import java.util.List;

public class SellerAdapter extends SBaseAdapter {

    /**
     * Held separately from the base context so listeners can call BasicActivity's
     * startActivity(Bundle, Class) overload.
     */
    private BasicActivity activity;

    public SellerAdapter(Context context, List<?> data, int screenWidth) {
        super(context, data, R.layout.listview_item_suppliers);
        // The constructor requires the context to be a BasicActivity; any other Context makes this
        // cast throw ClassCastException.
        activity = (BasicActivity) context;
    }

    @Override
    protected void newView(View convertView) {
        // Storing the holder as the row's tag lets holderView fetch the bound views back from a
        // recycled row without another lookup.
        ViewHolder holder = new ViewHolder(convertView);
        convertView.setTag(holder);
    }

    @Override
    protected void holderView(View convertView, Object itemObject, int position) {
        // itemObject must be a SellerDto.StoresEntity; the data list passed to the constructor is
        // untyped, so a different element type fails at this cast.
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        final SellerDto.StoresEntity dto = (SellerDto.StoresEntity) itemObject;
        //设置商品布局大小
        int height = ScreenUtil.getAverageWidth(4, context, 3f);
        // The strip's height comes from ScreenUtil rather than the layout, so it is recomputed on
        // each bind; when the view has no params yet a new set is created, and either way height
        // and width are overwritten before they are applied.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.llSuppliersImage.getLayoutParams();
        if (params == null) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        }
        params.height = height;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        holder.llSuppliersImage.setLayoutParams(params);
        //页面填充
        holder.tvCompanyName.setText(dto.storeName);
        holder.tvShortName.setText(dto.storeAddr);
        holder.tvMainProduct.setText(dto.mainProducts);
        holder.tvLevel.setText(dto.memberShipName);
        // Concatenating with an empty string turns the int level into text; passing the int alone
        // would select the setText overload that treats it as a string resource id.
        holder.tvLevelImage.setText("" + dto.memberShipLevel);
        // First and last name are joined with no separator between them.
        holder.tvUserName.setText(dto.firstName + dto.lastName);
        holder.tvDepartment.setText(dto.department);
        holder.tvPosition.setText(dto.position);
        holder.tvCountry.setText(dto.companyAddr);
        String match = dto.matching;
        // The match block is hidden both when CheckUtil.isNull flags the value and when it is
        // exactly "00"; a value such as "85" shows the block with "85%".
        if (CheckUtil.isNull(match)||"00".equals(match)) {
            holder.llMatch.setVisibility(View.GONE);
        } else {
            holder.llMatch.setVisibility(View.VISIBLE);
            holder.tvMatching.setText(dto.matching+"%");
        }
        //点击聊天
        holder.ivChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChartUtils.skipToSingleChart(dto.userId+"", activity,
                        dto.appImId+"", dto.appImId, dto.appImName, dto.companyLogo);
            }
        });
        //填充图片
        ImageLoaderUtil.instance.displayDefaultWhite(dto.companyLogo, holder.ivCompanyLogo);
        // Each thumbnail slot is shown only if the list has an entry at that index; with 2
        // products, slots 1 and 2 load images and slot 3 becomes INVISIBLE, which keeps its space
        // so the strip layout does not shift. storeProducts must be non-null.
        if (dto.storeProducts.size() > 0) {
            holder.ivProImage1.setVisibility(View.VISIBLE);
            ImageLoaderUtil.instance.displayDefaultWhite(dto.storeProducts.get(0).mediaUrl, holder.ivProImage1);
        } else {
            holder.ivProImage1.setVisibility(View.INVISIBLE);
        }
        if (dto.storeProducts.size() > 1) {
            holder.ivProImage2.setVisibility(View.VISIBLE);
            ImageLoaderUtil.instance.displayDefaultWhite(dto.storeProducts.get(1).mediaUrl, holder.ivProImage2);
        } else {
            holder.ivProImage2.setVisibility(View.INVISIBLE);
        }
        if (dto.storeProducts.size() > 2) {
            holder.ivProImage3.setVisibility(View.VISIBLE);
            ImageLoaderUtil.instance.displayDefaultWhite(dto.storeProducts.get(2).mediaUrl, holder.ivProImage3);
        } else {
            holder.ivProImage3.setVisibility(View.INVISIBLE);
        }
        if (CheckUtil.isNull(dto.telephone)) {
            holder.llTelephone.setVisibility(View.GONE);
        } else {
            holder.llTelephone.setVisibility(View.VISIBLE);
            holder.tvTelephone.setText(dto.telephone);
            // The row position is stored on the view rather than captured, so the click handler
            // looks up the item in data when it is tapped.
            holder.tvTelephone.setTag(position);

            holder.tvTelephone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This local shadows the outer position and dto; the call uses the entry in
                    // data at tap time, not the one captured at bind time.
                    int position = (int) view.getTag();
                    SellerDto.StoresEntity dto = (SellerDto.StoresEntity) data.get(position);
                    // ACTION_CALL dials the number directly instead of opening the dialer for
                    // confirmation.
                    Intent teleIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dto.telephone));
                    context.startActivity(teleIntent);
                }
            });
        }
        // The address block is hidden when storeAddr is empty; the same storeAddr is also written
        // to tvShortName above regardless.
        if (CheckUtil.isNull(dto.storeAddr)) {
            holder.llAddress.setVisibility(View.GONE);
        } else {
            holder.llAddress.setVisibility(View.VISIBLE);
            holder.tvAddress.setText(dto.storeAddr);
        }
        //点击跳转至商品详情
        holder.ivProImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", dto.storeProducts.get(0).productId+"");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
        holder.ivProImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", dto.storeProducts.get(1).productId+"");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
        holder.ivProImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("productId", dto.storeProducts.get(2).productId+"");
                activity.startActivity(bundle, MallIntroduceActivity.class);
            }
        });
    }


    /**
     * Fields are package-visible because the ButterKnife injector assigns them directly from the
     * same package.
     */
    class ViewHolder {
        @InjectView(R.id.tv_company_name)
        TextView tvCompanyName;
        @InjectView(R.id.tv_short_name)
        TextView tvShortName;
        @InjectView(R.id.ll_company)
        LinearLayout llCompany;
        @InjectView(R.id.iv_company_logo)
        ImageView ivCompanyLogo;
        @InjectView(R.id.tv_level_image)
        TextView tvLevelImage;
        @InjectView(R.id.tv_level)
        TextView tvLevel;
        @InjectView(R.id.tv_user_name)
        TextView tvUserName;
        @InjectView(R.id.tv_department)
        TextView tvDepartment;
        @InjectView(R.id.tv_position)
        TextView tvPosition;
        @InjectView(R.id.tv_country)
        TextView tvCountry;
        @InjectView(R.id.tv_matching)
        TextView tvMatching;
        @InjectView(R.id.ll_match)
        LinearLayout llMatch;
        @InjectView(R.id.iv_chat)
        ImageView ivChat;
        @InjectView(R.id.tv_telephone)
        TextView tvTelephone;
        @InjectView(R.id.ll_telephone)
        LinearLayout llTelephone;
        @InjectView(R.id.tv_address)
        TextView tvAddress;
        @InjectView(R.id.ll_address)
        LinearLayout llAddress;
        @InjectView(R.id.tv_main_product)
        TextView tvMainProduct;
        @InjectView(R.id.iv_pro_image1)
        ImageView ivProImage1;
        @InjectView(R.id.iv_pro_image2)
        ImageView ivProImage2;
        @InjectView(R.id.iv_pro_image3)
        ImageView ivProImage3;
        @InjectView(R.id.ll_suppliers_image)
        LinearLayout llSuppliersImage;
        @InjectView(R.id.ll_suppliers)
        LinearLayout llSuppliers;

        public ViewHolder(View convertView) {
            // Looks up and runs this holder's injector, which fills all 23 fields or throws if a
            // required view is missing.
            ButterKnife.inject(this, convertView);
        }
    }
}
