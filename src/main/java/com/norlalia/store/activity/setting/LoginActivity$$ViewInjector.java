/*
 * Connects a LoginActivity to its layout. inject finds each view by id in source through the
 * Finder, casts it and stores it in the activity's fields. It also sends clicks on the define
 * text, login button, password link, register link and back frame to the activity's single
 * onClick. reset clears the stored view fields afterwards.
 */
package com.norlalia.store.activity.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class LoginActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.LoginActivity> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails when an id is absent from source, and the quoted text names the field
   * or method in that error. A layout change therefore surfaces at inject time rather than as a
   * later null.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_define, "field 'tvDefine' and method 'onClick'");
    target.tvDefine = finder.castView(view, R.id.tv_define, "field 'tvDefine'");
    ((View)view).setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // The debouncing listener ignores a click that follows the previous one too closely, so a
        // double tap calls onClick once; onClick tells the views apart by their id.
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.et_username, "field 'etName'");
    target.etName = finder.castView(view, R.id.et_username, "field 'etName'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_password, "field 'etPwd'");
    // These four views get a listener only and no field, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pwd, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_regist, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.fl_back, "method 'onClick'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View view
        ) {
          target.onClick(view);
        }
      });
  }

  @Override public void reset(T target) {
    target.tvTitle = null;
    target.tvDefine = null;
    target.etName = null;
    target.etPwd = null;
  }
}
