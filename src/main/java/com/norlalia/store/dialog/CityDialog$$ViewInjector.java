/*
 * Binds CityDialog's four view fields from its layout and hooks both buttons to onClicks, as the
 * ButterKnife injector contract expects. inject looks up each id through the Finder, casts the
 * view to the field type and assigns it. reset clears the fields again.
 */
package com.norlalia.store.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenlelin.opp.im.widget.wheel.WheelView;
import com.norlalia.store.R;

public class CityDialog$$ViewInjector<T extends CityDialog> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without btn_cancel stops injection here.
        View view = (View)finder.findRequiredView(source, R.id.btn_cancel, "field \'btnCancel\' and method \'onClicks\'");
        target.btnCancel = (Button)finder.<Button>castView(view, R.id.btn_cancel, "field \'btnCancel\'");
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap on a button
        // reaches onClicks once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.btn_confirm, "field \'btnConfirm\' and method \'onClicks\'");
        target.btnConfirm = (Button)finder.<Button>castView(view, R.id.btn_confirm, "field \'btnConfirm\'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClicks(clicked);
            }
        });
        // The wheels get no listeners here; CityDialog adds its own change listener after
        // injection.
        view = (View)finder.findRequiredView(source, R.id.wheelLeft, "field \'wheelLeft\'");
        target.wheelLeft = (WheelView)finder.<WheelView>castView(view, R.id.wheelLeft, "field \'wheelLeft\'");
        view = (View)finder.findRequiredView(source, R.id.wheelRight, "field \'wheelRight\'");
        target.wheelRight = (WheelView)finder.<WheelView>castView(view, R.id.wheelRight, "field \'wheelRight\'");
    }

    @Override
    public void reset(T target) {
        // Only the fields are nulled; the click listeners already set on the button views stay
        // attached.
        target.btnCancel = null;
        target.btnConfirm = null;
        target.wheelLeft = null;
        target.wheelRight = null;
    }
}
