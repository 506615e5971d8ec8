/*
 * Connects each of the six row views of a MyProductsAdapter holder to its field, and later clears
 * them. inject resolves each id inside source through the finder and casts the view it finds to
 * the field's type. reset sets the same six fields back to null, so the holder stops referencing
 * the row's views. Each quoted string names the target field for the finder's messages.
 */
package com.norlalia.store.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class MyProductsAdapter$ViewHolder$$ViewInjector<T extends MyProductsAdapter.ViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair of calls first fetches the id as a
        // required view, then casts it into the holder field of the same name.
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = (View) finder.findRequiredView(source, R.id.tv_short_name, "field 'tvShortName'");
        target.tvShortName = finder.castView(view, R.id.tv_short_name, "field 'tvShortName'");
        view = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = (View) finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = (View) finder.findRequiredView(source, R.id.tv_minorder, "field 'tvMinorder'");
        target.tvMinorder = finder.castView(view, R.id.tv_minorder, "field 'tvMinorder'");
        view = (View) finder.findRequiredView(source, R.id.ll_minorder, "field 'llMinorder'");
        target.llMinorder = finder.castView(view, R.id.ll_minorder, "field 'llMinorder'");
    }

    @Override
    public void reset(T target) {
        target.ivIcon = null;
        target.tvShortName = null;
        target.tvPrice = null;
        target.llPrice = null;
        target.tvMinorder = null;
        target.llMinorder = null;
    }
}
