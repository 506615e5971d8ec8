/*
 * Binds the add-card screen's views into the fields of an AddBankCardActivity and wires two click
 * handlers, so the activity can use its header and nine input boxes once it calls
 * ButterKnife.inject. inject looks up each id in source, casts the view to the field's type and
 * stores it. reset clears the same thirteen fields again. The two methods must stay in step: a
 * field set in inject but not nulled in reset keeps its view alive after reset.
 */
package com.norlalia.store.activity.auth;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class AddBankCardActivity$$ViewInjector<T extends com.norlalia.store.activity.auth.AddBankCardActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view is required. If the layout lacks one of these ids, findRequiredView throws an error
   * naming the quoted field or method, so injection fails at start-up instead of leaving a null
   * field. castView does the same when a view has another type. target is final because the
   * anonymous listeners below capture it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
    target.back = (ImageView) finder.castView(view, R.id.back, "field 'back'");
    // The listener is attached to view before view is reassigned by the next lookup; moving this
    // call lower would put it on a different widget. The debouncing listener ignores further taps
    // until the current one has been handled, so back() does not run twice from a double tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.back();
        }
      });
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (TextView) finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'commitData'");
    target.tvRight = (TextView) finder.castView(view, R.id.tv_right, "field 'tvRight'");
    // Same pattern for the right header text: a tap runs commitData, which checks the form and
    // submits it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.commitData();
        }
      });
    view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
    target.tool = (RelativeLayout) finder.castView(view, R.id.tool, "field 'tool'");
    // From here down, lookups only fill fields, and none of the nine input boxes gets a listener.
    view = finder.findRequiredView(source, R.id.et_payee_name_zh, "field 'etPayeeNameZh'");
    target.etPayeeNameZh = (EditText) finder.castView(view, R.id.et_payee_name_zh, "field 'etPayeeNameZh'");
    view = finder.findRequiredView(source, R.id.et_payee_name_py, "field 'etPayeeNamePy'");
    target.etPayeeNamePy = (EditText) finder.castView(view, R.id.et_payee_name_py, "field 'etPayeeNamePy'");
    view = finder.findRequiredView(source, R.id.et_id_card_number, "field 'etIdCardNumber'");
    target.etIdCardNumber = (EditText) finder.castView(view, R.id.et_id_card_number, "field 'etIdCardNumber'");
    view = finder.findRequiredView(source, R.id.et_open_account_city, "field 'etOpenAccountCity'");
    target.etOpenAccountCity = (EditText) finder.castView(view, R.id.et_open_account_city, "field 'etOpenAccountCity'");
    view = finder.findRequiredView(source, R.id.et_open_account_country, "field 'etOpenAccountCountry'");
    target.etOpenAccountCountry = (EditText) finder.castView(view, R.id.et_open_account_country, "field 'etOpenAccountCountry'");
    view = finder.findRequiredView(source, R.id.et_alipay_account, "field 'etAlipayAccount'");
    target.etAlipayAccount = (EditText) finder.castView(view, R.id.et_alipay_account, "field 'etAlipayAccount'");
    view = finder.findRequiredView(source, R.id.et_open_account_bank, "field 'etOpenAccountBank'");
    target.etOpenAccountBank = (EditText) finder.castView(view, R.id.et_open_account_bank, "field 'etOpenAccountBank'");
    view = finder.findRequiredView(source, R.id.et_bank_no, "field 'etBankNo'");
    target.etBankNo = (EditText) finder.castView(view, R.id.et_bank_no, "field 'etBankNo'");
    view = finder.findRequiredView(source, R.id.et_open_account_name, "field 'etOpenAccountName'");
    target.etOpenAccountName = (EditText) finder.castView(view, R.id.et_open_account_name, "field 'etOpenAccountName'");
  }
  /**
   * Only the fields are cleared; the click listeners set in inject stay attached to their views.
   */
  @Override public void reset(T target) {
    target.back = null;
    target.title = null;
    target.tvRight = null;
    target.tool = null;
    target.etPayeeNameZh = null;
    target.etPayeeNamePy = null;
    target.etIdCardNumber = null;
    target.etOpenAccountCity = null;
    target.etOpenAccountCountry = null;
    target.etAlipayAccount = null;
    target.etOpenAccountBank = null;
    target.etBankNo = null;
    target.etOpenAccountName = null;
  }
}
