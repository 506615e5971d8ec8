/*
 * Binds the views of ShippedCompanyActivity and routes their taps. inject finds each required id
 * in the source and casts it into the activity field of the same name. For login, set,
 * account_setting and tv_ship it also attaches a debounced listener that forwards the tapped view
 * to the activity's onClick. reset nulls all ten fields.
 */
package com.norlalia.store.activity.shipped;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.library.widget.CircleImageView;
import com.norlalia.store.R;

public class ShippedCompanyActivity$$ViewInjector<T extends com.norlalia.store.activity.shipped.ShippedCompanyActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the layout lacks this id; the message names both the field
        // and the click method that depend on it.
        view = finder.findRequiredView(source, R.id.login, "field 'login' and method 'onClick'");
        target.login = finder.castView(view, R.id.login, "field 'login'");
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // dispatch is re-enabled on the main thread. That flag is shared by all such listeners, so
        // two fast taps, even on different views, open only one screen.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        // The activity tells the views apart by id in its switch, so one method
                        // serves all four.
                        target.onClick(p0);
                    }
                });
        // The views from nologin through loginAlready are only bound; they get no listener.
        view = finder.findRequiredView(source, R.id.nologin, "field 'nologin'");
        target.nologin = finder.castView(view, R.id.nologin, "field 'nologin'");
        view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
        target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
        view = finder.findRequiredView(source, R.id.login_title, "field 'loginTitle'");
        target.loginTitle = finder.castView(view, R.id.login_title, "field 'loginTitle'");
        view = finder.findRequiredView(source, R.id.level, "field 'level'");
        target.level = finder.castView(view, R.id.level, "field 'level'");
        view = finder.findRequiredView(source, R.id.level_name, "field 'levelName'");
        target.levelName = finder.castView(view, R.id.level_name, "field 'levelName'");
        view = finder.findRequiredView(source, R.id.loginAlready, "field 'loginAlready'");
        target.loginAlready = finder.castView(view, R.id.loginAlready, "field 'loginAlready'");
        view = finder.findRequiredView(source, R.id.set, "field 'set' and method 'onClick'");
        target.set = finder.castView(view, R.id.set, "field 'set'");
        // set, account_setting and tv_ship are wired the same way as login.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.account_setting, "field 'accountSetting' and method 'onClick'");
        target.accountSetting = finder.castView(view, R.id.account_setting, "field 'accountSetting'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_ship, "field 'tvShip' and method 'onClick'");
        target.tvShip = finder.castView(view, R.id.tv_ship, "field 'tvShip'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View p0
                    ) {
                        target.onClick(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // reset leaves the click listeners on the views, and those listeners still hold the
        // target.
        target.login = null;
        target.nologin = null;
        target.avatar = null;
        target.loginTitle = null;
        target.level = null;
        target.levelName = null;
        target.loginAlready = null;
        target.set = null;
        target.accountSetting = null;
        target.tvShip = null;
    }
}
