/*
 * Binds the views of MallIntroduceActivity's layout onto its package-visible fields and routes
 * clicks on two of them to its quantity step methods. inject looks up each required view by
 * resource id, casts it to the field's declared type and assigns it. The tv_remove and
 * tv_quantity_add views also get listeners that call target.remove() and target.add(). reset sets
 * every field that inject assigned back to null, so it belongs after inject once the views should
 * no longer be held.
 */
package com.norlalia.store.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mall.view.QuantityView;
import com.norlalia.store.R;

public class MallIntroduceActivity$$ViewInjector<T extends MallIntroduceActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so all
   * nine views must exist in the layout; the description string only feeds that error message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.m_tv_collection, "field 'mTvCollection'");
    target.mTvCollection = finder.castView(view, R.id.m_tv_collection, "field 'mTvCollection'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.bottomView, "field 'bottomView'");
    target.bottomView = finder.castView(view, R.id.bottomView, "field 'bottomView'");
    view = finder.findRequiredView(source, R.id.tv_remove, "field 'tvRemove' and method 'remove'");
    target.tvRemove = finder.castView(view, R.id.tv_remove, "field 'tvRemove'");
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, so one fast
    // double tap does not call remove twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.remove();
        }
      });
    view = finder.findRequiredView(source, R.id.et_quantity, "field 'etQuantity'");
    target.etQuantity = finder.castView(view, R.id.et_quantity, "field 'etQuantity'");
    view = finder.findRequiredView(source, R.id.tv_quantity_add, "field 'tvAdd' and method 'add'");
    target.tvAdd = finder.castView(view, R.id.tv_quantity_add, "field 'tvAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.add();
        }
      });
    view = finder.findRequiredView(source, R.id.quantityview, "field 'quantityview'");
    target.quantityview = finder.castView(view, R.id.quantityview, "field 'quantityview'");
    view = finder.findRequiredView(source, R.id.tv_inquriry_num, "field 'tvInquriryNum'");
    target.tvInquriryNum = finder.castView(view, R.id.tv_inquriry_num, "field 'tvInquriryNum'");
    view = finder.findRequiredView(source, R.id.ll_more_inquiry, "field 'llMoreInquiry'");
    target.llMoreInquiry = finder.castView(view, R.id.ll_more_inquiry, "field 'llMoreInquiry'");
  }

  /**
   * Nulls exactly the nine fields that inject assigns; the click listeners stay attached to the
   * views themselves.
   */
  @Override public void reset(T target) {
    target.mTvCollection = null;
    target.scrollView = null;
    target.bottomView = null;
    target.tvRemove = null;
    target.etQuantity = null;
    target.tvAdd = null;
    target.quantityview = null;
    target.tvInquriryNum = null;
    target.llMoreInquiry = null;
  }
}
