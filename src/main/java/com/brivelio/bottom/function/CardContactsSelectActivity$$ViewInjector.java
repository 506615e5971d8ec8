/*
 * Binds CardContactsSelectActivity for ButterKnife. inject finds the contact list, the side bar
 * and the letter TextView and puts them into fields. It also wires the back and complete buttons
 * to onClicks through DebouncingOnClickListener, which drops clicks that come right after a
 * handled one. reset nulls only the three fields and leaves the click listeners on their views.
 */
package com.brivelio.bottom.function;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenlelin.opp.im.widget.slidebar.SideBar;
import com.mall.R;

public class CardContactsSelectActivity$$ViewInjector<T extends com.brivelio.bottom.function.CardContactsSelectActivity> implements ButterKnife.Injector<T> {
    /**
     * target is final because the anonymous listeners capture it. The list id comes from the
     * imported R, while the others are fully qualified to com.norlalia.store.R.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.list, "field 'contactsList'");
        target.contactsList = (ListView) finder.castView(view, R.id.list, "field 'contactsList'");
        view = (View) finder.findRequiredView(source, com.norlalia.store.R.id.sidrbar, "field 'sideBar'");
        target.sideBar = (SideBar) finder.castView(view, com.norlalia.store.R.id.sidrbar, "field 'sideBar'");
        view = (View) finder.findRequiredView(source, com.norlalia.store.R.id.dialog, "field 'dialog'");
        target.dialog = (TextView) finder.castView(view, com.norlalia.store.R.id.dialog, "field 'dialog'");
        // For a method binding, the quoted text names the method, and the view is only looked up
        // to attach the listener, not kept.
        view = (View) finder.findRequiredView(source, com.norlalia.store.R.id.back_btn, "method 'onClicks'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClicks(p0);
                }
            });
        view = (View) finder.findRequiredView(source, com.norlalia.store.R.id.title_complete, "method 'onClicks'");
        view.setOnClickListener(
            new DebouncingOnClickListener() {
                @Override public void doClick(
                    android.view.View p0
                ) {
                    target.onClicks(p0);
                }
            });
    }

    /**
     * The two buttons are not fields, so nothing for them is cleared here.
     */
    @Override public void reset(T target) {
        target.contactsList = null;
        target.sideBar = null;
        target.dialog = null;
    }
}
