/*
 * Binds the SellerAdapter list-row holder to its layout: for each of 23 holder fields, inject
 * looks up the view with the matching id in source and casts it to the field's type, then stores
 * it on the target. ButterKnife.inject in the holder's constructor finds and calls this injector.
 * The Finder abstracts over the kind of source passed in, so the same lookup code serves any root
 * it supports. reset clears the same 23 fields so the holder stops referencing the row's views.
 */
package com.norlalia.store.activity.source.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

/**
 * The bound T is SellerAdapter.ViewHolder or a subclass, so every field assigned below exists on
 * target with the view type declared there.
 */
public class SellerAdapter$ViewHolder$$ViewInjector<T extends SellerAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls must succeed for inject to finish: a missing id or a view of the wrong type
   * makes ButterKnife throw, and the quoted description names the field in that error.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup because each view is stored on target right after it is
    // found.
    View view;
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_short_name, "field 'tvShortName'");
    target.tvShortName = finder.castView(view, R.id.tv_short_name, "field 'tvShortName'");
    view = finder.findRequiredView(source, R.id.ll_company, "field 'llCompany'");
    target.llCompany = finder.castView(view, R.id.ll_company, "field 'llCompany'");
    // The company logo lookup is one of four ImageView fields; castView infers ImageView from the
    // field type, so a layout change to another widget type fails here rather than at first use.
    view = finder.findRequiredView(source, R.id.iv_company_logo, "field 'ivCompanyLogo'");
    target.ivCompanyLogo = finder.castView(view, R.id.iv_company_logo, "field 'ivCompanyLogo'");
    view = finder.findRequiredView(source, R.id.tv_level_image, "field 'tvLevelImage'");
    target.tvLevelImage = finder.castView(view, R.id.tv_level_image, "field 'tvLevelImage'");
    view = finder.findRequiredView(source, R.id.tv_level, "field 'tvLevel'");
    target.tvLevel = finder.castView(view, R.id.tv_level, "field 'tvLevel'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.tv_department, "field 'tvDepartment'");
    target.tvDepartment = finder.castView(view, R.id.tv_department, "field 'tvDepartment'");
    view = finder.findRequiredView(source, R.id.tv_position, "field 'tvPosition'");
    target.tvPosition = finder.castView(view, R.id.tv_position, "field 'tvPosition'");
    view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
    target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
    view = finder.findRequiredView(source, R.id.tv_matching, "field 'tvMatching'");
    target.tvMatching = finder.castView(view, R.id.tv_matching, "field 'tvMatching'");
    view = finder.findRequiredView(source, R.id.ll_match, "field 'llMatch'");
    target.llMatch = finder.castView(view, R.id.ll_match, "field 'llMatch'");
    view = finder.findRequiredView(source, R.id.iv_chat, "field 'ivChat'");
    target.ivChat = finder.castView(view, R.id.iv_chat, "field 'ivChat'");
    view = finder.findRequiredView(source, R.id.tv_telephone, "field 'tvTelephone'");
    target.tvTelephone = finder.castView(view, R.id.tv_telephone, "field 'tvTelephone'");
    view = finder.findRequiredView(source, R.id.ll_telephone, "field 'llTelephone'");
    target.llTelephone = finder.castView(view, R.id.ll_telephone, "field 'llTelephone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'llAddress'");
    target.llAddress = finder.castView(view, R.id.ll_address, "field 'llAddress'");
    view = finder.findRequiredView(source, R.id.tv_main_product, "field 'tvMainProduct'");
    target.tvMainProduct = finder.castView(view, R.id.tv_main_product, "field 'tvMainProduct'");
    // The three product image slots are bound separately; SellerAdapter fills at most these three
    // from a store's product list.
    view = finder.findRequiredView(source, R.id.iv_pro_image1, "field 'ivProImage1'");
    target.ivProImage1 = finder.castView(view, R.id.iv_pro_image1, "field 'ivProImage1'");
    view = finder.findRequiredView(source, R.id.iv_pro_image2, "field 'ivProImage2'");
    target.ivProImage2 = finder.castView(view, R.id.iv_pro_image2, "field 'ivProImage2'");
    view = finder.findRequiredView(source, R.id.iv_pro_image3, "field 'ivProImage3'");
    target.ivProImage3 = finder.castView(view, R.id.iv_pro_image3, "field 'ivProImage3'");
    view = finder.findRequiredView(source, R.id.ll_suppliers_image, "field 'llSuppliersImage'");
    target.llSuppliersImage = finder.castView(view, R.id.ll_suppliers_image, "field 'llSuppliersImage'");
    view = finder.findRequiredView(source, R.id.ll_suppliers, "field 'llSuppliers'");
    target.llSuppliers = finder.castView(view, R.id.ll_suppliers, "field 'llSuppliers'");
  }

  /**
   * Every field set in inject is set to null here; a field added to the holder needs a line in
   * both methods to stay in step.
   */
  @Override public void reset(T target) {
    target.tvCompanyName = null;
    target.tvShortName = null;
    target.llCompany = null;
    target.ivCompanyLogo = null;
    target.tvLevelImage = null;
    target.tvLevel = null;
    target.tvUserName = null;
    target.tvDepartment = null;
    target.tvPosition = null;
    target.tvCountry = null;
    target.tvMatching = null;
    target.llMatch = null;
    target.ivChat = null;
    target.tvTelephone = null;
    target.llTelephone = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvMainProduct = null;
    target.ivProImage1 = null;
    target.ivProImage2 = null;
    target.ivProImage3 = null;
    target.llSuppliersImage = null;
    target.llSuppliers = null;
  }
}
