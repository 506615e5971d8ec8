/*
 * Binds the views of the shipped-message screen into an AddShippedMsgActivity. inject looks up
 * each required view by id in the given source, casts it to the field's type and stores it on the
 * target, then wires three clickable views to the target's onClicks. reset clears the same
 * thirteen fields, so it must be kept in step with inject whenever a bound field is added or
 * removed.
 */
package com.norlalia.store.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class AddShippedMsgActivity$$ViewInjector<T extends AddShippedMsgActivity> implements Injector<T> {
  /**
   * One view variable is reused for every lookup. findRequiredView fails with the quoted
   * description when an id is absent, so every id here must exist in the layout inflated before
   * inject runs.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onClicks'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
    // Clicks go through DebouncingOnClickListener, which drops a click that arrives while a
    // previous one is still being handled. The clicked view is then forwarded to onClicks, where
    // its id selects the action; tvRight and tvDate below use the same pattern.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClicks'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = finder.castView(view, R.id.tool, "field 'tool'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClicks'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClicks(p0);
        }
      });
    // llChooseTime, the edit fields and the key labels are bound without a listener; only their
    // references are stored.
    view = finder.findRequiredView(source, R.id.ll_choose_time, "field 'llChooseTime'");
    target.llChooseTime = finder.castView(view, R.id.ll_choose_time, "field 'llChooseTime'");
    view = finder.findRequiredView(source, R.id.et_shipped_man, "field 'etShippedMan'");
    target.etShippedMan = finder.castView(view, R.id.et_shipped_man, "field 'etShippedMan'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_track_msg, "field 'etTrackMsg'");
    target.etTrackMsg = finder.castView(view, R.id.et_track_msg, "field 'etTrackMsg'");
    view = finder.findRequiredView(source, R.id.tv_key_date, "field 'tvKeyDate'");
    target.tvKeyDate = finder.castView(view, R.id.tv_key_date, "field 'tvKeyDate'");
    view = finder.findRequiredView(source, R.id.tv_key_shipped_man, "field 'tvKeyShippedMan'");
    target.tvKeyShippedMan = finder.castView(view, R.id.tv_key_shipped_man, "field 'tvKeyShippedMan'");
    view = finder.findRequiredView(source, R.id.tv_key_phone, "field 'tvKeyPhone'");
    target.tvKeyPhone = finder.castView(view, R.id.tv_key_phone, "field 'tvKeyPhone'");
    view = finder.findRequiredView(source, R.id.tv_key_shipped_track_des, "field 'tvKeyShippedTrackDes'");
    target.tvKeyShippedTrackDes = finder.castView(view, R.id.tv_key_shipped_track_des, "field 'tvKeyShippedTrackDes'");
  }

  /**
   * Only the field references are cleared; the click listeners set during inject stay attached to
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.tvRight = null;
    target.tool = null;
    target.tvDate = null;
    target.llChooseTime = null;
    target.etShippedMan = null;
    target.etPhone = null;
    target.etTrackMsg = null;
    target.tvKeyDate = null;
    target.tvKeyShippedMan = null;
    target.tvKeyPhone = null;
    target.tvKeyShippedTrackDes = null;
  }
}
