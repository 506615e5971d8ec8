/*
 * Binds ReportActivity's report text box to its field when ButterKnife.inject runs, and nulls it
 * on reset. findRequiredView throws, naming the field, if the layout has no view with that id.
 */
package com.brivelio.bottom.function;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.mall.R;

public class ReportActivity$$ViewInjector<T extends ReportActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_report_content, "field 'etReportContent'");
    target.etReportContent = finder.castView(view, R.id.et_report_content, "field 'etReportContent'");
  }

  @Override public void reset(T target) {
    target.etReportContent = null;
  }
}
