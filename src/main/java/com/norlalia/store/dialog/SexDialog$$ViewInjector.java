/*
 * Binds SexDialog's three view fields to their views by id and clears them again. inject looks up
 * each required view in the source and casts it to the field's type, failing with a message that
 * names the field if the view is missing or of another type. reset nulls the same fields so the
 * dialog no longer holds those views.
 */
package com.norlalia.store.dialog;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class SexDialog$$ViewInjector<T extends com.norlalia.store.dialog.SexDialog>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.sex, "field 'sexGroup'");
        target.sexGroup = (RadioGroup) finder.castView(view, R.id.sex, "field 'sexGroup'");
        view = finder.findRequiredView(source, R.id.tv_comfirm, "field 'Confirm'");
        target.Confirm = (TextView) finder.castView(view, R.id.tv_comfirm, "field 'Confirm'");
        view = finder.findRequiredView(source, R.id.tv_cancel, "field 'cancel'");
        target.cancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'cancel'");
    }

    @Override
    public void reset(T target) {
        target.sexGroup = null;
        target.Confirm = null;
        target.cancel = null;
    }
}
