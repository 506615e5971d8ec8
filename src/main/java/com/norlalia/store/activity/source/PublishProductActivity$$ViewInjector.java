/*
 * Binds each view field of the product-publishing activity to its layout view and clears those
 * fields again, implementing ButterKnife's Injector contract. inject looks up every id through the
 * Finder with findRequiredView, casts the result with castView to the field's declared type, and
 * assigns it to the target. reset sets the same fields back to null. Both methods must match the
 * @InjectView fields declared on the activity: each field assigned in inject is nulled in reset,
 * and in the same order.
 */
package com.norlalia.store.activity.source;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;
import com.norlalia.store.view.PageIndicatorView;

/**
 * The target is typed on the activity so that both methods can write its package-private view
 * fields directly. T may be the activity itself or a subclass of it.
 */
public class PublishProductActivity$$ViewInjector<T extends com.norlalia.store.activity.source.PublishProductActivity> implements ButterKnife.Injector<T> {
  /**
   * source is whatever the Finder searches, such as the activity or a root view. The quoted
   * description passed with each id goes into the Finder's error message when a required view is
   * missing or has the wrong type. A layout that lacks any of these ids therefore fails here, not
   * later through a null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // This variable is reused for every lookup and holds the uncast View until castView checks it
    // against the field's type.
    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // The id named ll_viewpager is bound as a ViewPager, not a LinearLayout, so that layout
    // element must be a ViewPager or the cast fails.
    view = (View) finder.findRequiredView(source, R.id.ll_viewpager, "field 'llViewpager'");
    target.llViewpager = (ViewPager) finder.castView(view, R.id.ll_viewpager, "field 'llViewpager'");
    // vp_dot must be the app's PageIndicatorView, which the activity uses as the page-dot
    // indicator under the photo pager.
    view = (View) finder.findRequiredView(source, R.id.vp_dot, "field 'vpDot'");
    target.vpDot = (PageIndicatorView) finder.castView(view, R.id.vp_dot, "field 'vpDot'");
    // iv_add is the button that opens the photo source picker.
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // fl_photo is bound as a FrameLayout that wraps the photo area.
    view = (View) finder.findRequiredView(source, R.id.fl_photo, "field 'flPhoto'");
    target.flPhoto = (FrameLayout) finder.castView(view, R.id.fl_photo, "field 'flPhoto'");
    view = (View) finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
    target.tvCategory = (TextView) finder.castView(view, R.id.tv_category, "field 'tvCategory'");
    // Despite its tv prefix, tv_category_arrow is bound as an ImageView. The activity hides it in
    // edit mode.
    view = (View) finder.findRequiredView(source, R.id.tv_category_arrow, "field 'tvCategoryArrow'");
    target.tvCategoryArrow = (ImageView) finder.castView(view, R.id.tv_category_arrow, "field 'tvCategoryArrow'");
    view = (View) finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
    target.llCategory = (LinearLayout) finder.castView(view, R.id.ll_category, "field 'llCategory'");
    // From here each form row is bound as a triple: the TextView that shows the value, an
    // ImageView beside it, and the LinearLayout row that takes the click.
    view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = (View) finder.findRequiredView(source, R.id.iv_product_name, "field 'ivProductName'");
    target.ivProductName = (ImageView) finder.castView(view, R.id.iv_product_name, "field 'ivProductName'");
    view = (View) finder.findRequiredView(source, R.id.ll_product_name, "field 'llProductName'");
    target.llProductName = (LinearLayout) finder.castView(view, R.id.ll_product_name, "field 'llProductName'");
    view = (View) finder.findRequiredView(source, R.id.tv_short_name, "field 'tvShortName'");
    target.tvShortName = (TextView) finder.castView(view, R.id.tv_short_name, "field 'tvShortName'");
    view = (View) finder.findRequiredView(source, R.id.iv_short_name, "field 'ivShortName'");
    target.ivShortName = (ImageView) finder.castView(view, R.id.iv_short_name, "field 'ivShortName'");
    view = (View) finder.findRequiredView(source, R.id.ll_short_name, "field 'llShortName'");
    target.llShortName = (LinearLayout) finder.castView(view, R.id.ll_short_name, "field 'llShortName'");
    view = (View) finder.findRequiredView(source, R.id.tv_keyword, "field 'tvKeyword'");
    target.tvKeyword = (TextView) finder.castView(view, R.id.tv_keyword, "field 'tvKeyword'");
    view = (View) finder.findRequiredView(source, R.id.iv_keyword, "field 'ivKeyword'");
    target.ivKeyword = (ImageView) finder.castView(view, R.id.iv_keyword, "field 'ivKeyword'");
    view = (View) finder.findRequiredView(source, R.id.ll_keyword, "field 'llKeyword'");
    target.llKeyword = (LinearLayout) finder.castView(view, R.id.ll_keyword, "field 'llKeyword'");
    // Only ivUnit and tvCategoryArrow among these icons are changed by the activity, which makes
    // them invisible when a product is edited.
    view = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = (TextView) finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = (View) finder.findRequiredView(source, R.id.iv_unit, "field 'ivUnit'");
    target.ivUnit = (ImageView) finder.castView(view, R.id.iv_unit, "field 'ivUnit'");
    view = (View) finder.findRequiredView(source, R.id.ll_unit, "field 'llUnit'");
    target.llUnit = (LinearLayout) finder.castView(view, R.id.ll_unit, "field 'llUnit'");
    view = (View) finder.findRequiredView(source, R.id.tv_validity_period, "field 'tvValidityPeriod'");
    target.tvValidityPeriod = (TextView) finder.castView(view, R.id.tv_validity_period, "field 'tvValidityPeriod'");
    view = (View) finder.findRequiredView(source, R.id.iv_validity_period, "field 'ivValidityPeriod'");
    target.ivValidityPeriod = (ImageView) finder.castView(view, R.id.iv_validity_period, "field 'ivValidityPeriod'");
    view = (View) finder.findRequiredView(source, R.id.ll_validity_period, "field 'llValidityPeriod'");
    target.llValidityPeriod = (LinearLayout) finder.castView(view, R.id.ll_validity_period, "field 'llValidityPeriod'");
    view = (View) finder.findRequiredView(source, R.id.tv_promotion_type, "field 'tvPromotionType'");
    target.tvPromotionType = (TextView) finder.castView(view, R.id.tv_promotion_type, "field 'tvPromotionType'");
    view = (View) finder.findRequiredView(source, R.id.iv_promotion_type, "field 'ivPromotionType'");
    target.ivPromotionType = (ImageView) finder.castView(view, R.id.iv_promotion_type, "field 'ivPromotionType'");
    view = (View) finder.findRequiredView(source, R.id.ll_promotion_type, "field 'llPromotionType'");
    target.llPromotionType = (LinearLayout) finder.castView(view, R.id.ll_promotion_type, "field 'llPromotionType'");
    view = (View) finder.findRequiredView(source, R.id.tv_description, "field 'tvDescription'");
    target.tvDescription = (TextView) finder.castView(view, R.id.tv_description, "field 'tvDescription'");
    view = (View) finder.findRequiredView(source, R.id.iv_description, "field 'ivDescription'");
    target.ivDescription = (ImageView) finder.castView(view, R.id.iv_description, "field 'ivDescription'");
    view = (View) finder.findRequiredView(source, R.id.ll_description, "field 'llDescription'");
    target.llDescription = (LinearLayout) finder.castView(view, R.id.ll_description, "field 'llDescription'");
    // The price row is bound like the others, but the activity hides llPrice in edit mode.
    view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = (View) finder.findRequiredView(source, R.id.iv_price, "field 'ivPrice'");
    target.ivPrice = (ImageView) finder.castView(view, R.id.iv_price, "field 'ivPrice'");
    view = (View) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_quantity, "field 'tvQuantity'");
    target.tvQuantity = (TextView) finder.castView(view, R.id.tv_quantity, "field 'tvQuantity'");
    view = (View) finder.findRequiredView(source, R.id.iv_quantity, "field 'ivQuantity'");
    target.ivQuantity = (ImageView) finder.castView(view, R.id.iv_quantity, "field 'ivQuantity'");
    view = (View) finder.findRequiredView(source, R.id.ll_quantity, "field 'llQuantity'");
    target.llQuantity = (LinearLayout) finder.castView(view, R.id.ll_quantity, "field 'llQuantity'");
    view = (View) finder.findRequiredView(source, R.id.tv_attributes, "field 'tvAttributes'");
    target.tvAttributes = (TextView) finder.castView(view, R.id.tv_attributes, "field 'tvAttributes'");
    view = (View) finder.findRequiredView(source, R.id.iv_attributes, "field 'ivAttributes'");
    target.ivAttributes = (ImageView) finder.castView(view, R.id.iv_attributes, "field 'ivAttributes'");
    view = (View) finder.findRequiredView(source, R.id.ll_attributes, "field 'llAttributes'");
    target.llAttributes = (LinearLayout) finder.castView(view, R.id.ll_attributes, "field 'llAttributes'");
    view = (View) finder.findRequiredView(source, R.id.tv_skus, "field 'tvSkus'");
    target.tvSkus = (TextView) finder.castView(view, R.id.tv_skus, "field 'tvSkus'");
    view = (View) finder.findRequiredView(source, R.id.iv_skus, "field 'ivSkus'");
    target.ivSkus = (ImageView) finder.castView(view, R.id.iv_skus, "field 'ivSkus'");
    view = (View) finder.findRequiredView(source, R.id.ll_skus, "field 'llSkus'");
    target.llSkus = (LinearLayout) finder.castView(view, R.id.ll_skus, "field 'llSkus'");
    // llPublishProduct is the row whose click starts validation and upload in the activity.
    view = (View) finder.findRequiredView(source, R.id.ll_publish_product, "field 'llPublishProduct'");
    target.llPublishProduct = (LinearLayout) finder.castView(view, R.id.ll_publish_product, "field 'llPublishProduct'");
  }

  /**
   * Drops the view references so the target no longer holds them once its views are torn down.
   * Listeners already set on those views are not removed here.
   */
  @Override public void reset(T target) {
    // The order and set of fields mirror inject, so a field added there must also be cleared here.
    target.back = null;
    target.title = null;
    target.tvRight = null;
    target.llViewpager = null;
    target.vpDot = null;
    target.ivAdd = null;
    target.flPhoto = null;
    target.tvCategory = null;
    target.tvCategoryArrow = null;
    target.llCategory = null;
    target.tvProductName = null;
    target.ivProductName = null;
    target.llProductName = null;
    target.tvShortName = null;
    target.ivShortName = null;
    target.llShortName = null;
    target.tvKeyword = null;
    target.ivKeyword = null;
    target.llKeyword = null;
    target.tvUnit = null;
    target.ivUnit = null;
    target.llUnit = null;
    target.tvValidityPeriod = null;
    target.ivValidityPeriod = null;
    target.llValidityPeriod = null;
    target.tvPromotionType = null;
    target.ivPromotionType = null;
    target.llPromotionType = null;
    target.tvDescription = null;
    target.ivDescription = null;
    target.llDescription = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.tvQuantity = null;
    target.ivQuantity = null;
    target.llQuantity = null;
    target.tvAttributes = null;
    target.ivAttributes = null;
    target.llAttributes = null;
    target.tvSkus = null;
    target.ivSkus = null;
    target.llSkus = null;
    target.llPublishProduct = null;
  }
}
