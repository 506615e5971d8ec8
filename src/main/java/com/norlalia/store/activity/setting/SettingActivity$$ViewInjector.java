/*
 * Wires the settings screen. The title text view is bound into the target, and four buttons (back,
 * about, logout and check_update) are connected to one OnClick method through debouncing
 * listeners. reset clears the title, the only view kept in a field.
 */
package com.norlalia.store.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class SettingActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.SettingActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // Each button gets its own listener instance, yet every one forwards the clicked view so
        // OnClick can switch on its id.
        view = finder.findRequiredView(source, R.id.back, "method 'OnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.about, "method 'OnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.logout, "method 'OnClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClick(p0);
                    }
                });
        // Adding a clickable id here also needs a matching case in SettingActivity.OnClick, or the
        // click reaches the handler and does nothing.
        view = finder.findRequiredView(source, R.id.check_update, "method 'OnClick'");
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
        target.title = null;
    }
}
