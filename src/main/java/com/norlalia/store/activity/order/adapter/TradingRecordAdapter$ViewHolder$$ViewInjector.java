/*
 * Fills the five view fields of a TradingRecordAdapter.ViewHolder from a row view, and clears them
 * again. inject finds each view by id in the source and casts it to the field's type, which for
 * tvRemark is AlignTextView. reset nulls all five fields.
 */
package com.norlalia.store.activity.order.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class TradingRecordAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.order.adapter.TradingRecordAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if an id is missing, so the row must hold
    // all five ids.
    view = finder.findRequiredView(source, R.id.tv_trading_volume, "field 'tvTradingVolume'");
    target.tvTradingVolume = finder.castView(view, R.id.tv_trading_volume, "field 'tvTradingVolume'");
    view = finder.findRequiredView(source, R.id.tv_trading_mode, "field 'tvTradingMode'");
    target.tvTradingMode = finder.castView(view, R.id.tv_trading_mode, "field 'tvTradingMode'");
    view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
    target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = finder.castView(view, R.id.tv_remark, "field 'tvRemark'");
  }

  @Override public void reset(T target) {
    target.tvTradingVolume = null;
    target.tvTradingMode = null;
    target.tvOrderNo = null;
    target.tvDate = null;
    target.tvRemark = null;
  }
}
