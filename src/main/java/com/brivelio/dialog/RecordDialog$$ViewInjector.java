/*
 * ButterKnife binder for RecordDialog. inject looks up the required iv_record view, casts it to
 * RecordWidget and stores it in recordWidget; reset sets the field back to null.
 */
package com.brivelio.dialog;

import android.view.View;

import butterknife.ButterKnife;

import com.zenlelin.opp.im.widget.audio.RecordWidget;
import com.norlalia.store.R;

public class RecordDialog$$ViewInjector<T extends RecordDialog> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_record, "field 'recordWidget'");
    target.recordWidget = (RecordWidget) finder.castView(view, R.id.iv_record, "field 'recordWidget'");
  }

  @Override public void reset(T target) {
    target.recordWidget = null;
  }
}
