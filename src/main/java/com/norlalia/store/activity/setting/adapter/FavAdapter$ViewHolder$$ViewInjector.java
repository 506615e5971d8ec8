/*
 * Binds the six views of a FavAdapter row holder and releases them again. inject finds each id in
 * the source view and casts it into the same-named field, including the supplier name text and its
 * container; reset nulls all six.
 */
package com.norlalia.store.activity.setting.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class FavAdapter$ViewHolder$$ViewInjector<T extends com.norlalia.store.activity.setting.adapter.FavAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If any id is missing from the row layout, findRequiredView throws with the field named
        // in its message instead of leaving a null field.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.tv_supplier_name, "field 'tvSupplierName'");
        target.tvSupplierName = finder.castView(view, R.id.tv_supplier_name, "field 'tvSupplierName'");
        view = finder.findRequiredView(source, R.id.ll_supplier_name, "field 'llSupplierName'");
        target.llSupplierName = finder.castView(view, R.id.ll_supplier_name, "field 'llSupplierName'");
    }

    @Override
    public void reset(T target) {
        // After reset the holder no longer refers to any of the row's views.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvSupplierName = null;
        target.llSupplierName = null;
    }
}
