/*
 * Binds the wish-list screen's two tab radio buttons, their group, the pager, the back button, the
 * title and two indicator views into the target activity. Back clicks go to OnClick through a
 * debouncing listener. Unlike the buttons on the other screens, the back view is both stored in a
 * field and given a listener. reset nulls all eight fields.
 */
package com.norlalia.store.activity.setting;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class WishListActivity$$ViewInjector<T extends com.norlalia.store.activity.setting.WishListActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rb_express_trading, "field 'rbExpressTrading'");
        target.rbExpressTrading = finder.castView(view, R.id.rb_express_trading, "field 'rbExpressTrading'");
        view = finder.findRequiredView(source, R.id.rb_products, "field 'rbProducts'");
        target.rbProducts = finder.castView(view, R.id.rb_products, "field 'rbProducts'");
        view = finder.findRequiredView(source, R.id.radiogroup, "field 'radiogroup'");
        target.radiogroup = finder.castView(view, R.id.radiogroup, "field 'radiogroup'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        // One lookup serves both the field and the click binding, hence the combined text used in
        // the missing-view message.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'OnClick'");
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The listener reaches OnClick, which closes the activity for this id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(android.view.View p0) {
                        target.OnClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The indicator views are kept as plain View, so no cast is needed.
        view = finder.findRequiredView(source, R.id.v_express, "field 'vExpress'");
        target.vExpress = view;
        view = finder.findRequiredView(source, R.id.v_product, "field 'vProduct'");
        target.vProduct = view;
    }

    @Override
    public void reset(T target) {
        target.rbExpressTrading = null;
        target.rbProducts = null;
        target.radiogroup = null;
        target.viewpager = null;
        target.back = null;
        target.title = null;
        target.vExpress = null;
        target.vProduct = null;
    }
}
