/*
 * Binds the registration screen's views into fields of the target activity and sends two buttons
 * to its OnClick handler. inject looks up each required view by id in the source, casts it into
 * the matching field, then attaches debouncing click listeners to the buttons. reset nulls the
 * same seven fields so the target stops holding the views. inject must run after the layout is in
 * place, since every lookup is required and fails when an id is absent.
 */
package com.norlalia.store.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class RegistActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.RegistActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text only names the binding in the error raised when the view is missing; it
        // does not change what gets bound.
        view = finder.findRequiredView(source, R.id.et_username, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_username, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'etPwd'");
        target.etPwd = finder.castView(view, R.id.et_password, "field 'etPwd'");
        view = finder.findRequiredView(source, R.id.et_s_password, "field 'etSpwd'");
        target.etSpwd = finder.castView(view, R.id.et_s_password, "field 'etSpwd'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.reg_group, "field 'regGroup'");
        target.regGroup = finder.castView(view, R.id.reg_group, "field 'regGroup'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The register button is not stored in a field, only given a listener, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_regist, "method 'OnClick'");
        // DebouncingOnClickListener ignores clicks that arrive before the previous click's
        // re-enable step has run on the main thread, so a quick double tap reaches OnClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClick(p0);
                    }
                });
        // Both buttons share one handler; the activity tells them apart by the id of the view
        // passed in.
        view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClick(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        target.etName = null;
        target.etEmail = null;
        target.etPwd = null;
        target.etSpwd = null;
        target.etAddress = null;
        target.regGroup = null;
        target.title = null;
    }
}
