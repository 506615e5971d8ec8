/*
 * Binds the payment-method screen. inject finds the order-numbers text, the method list, the price
 * text, the submit button and the title by id, stores them in the activity, and sends clicks on
 * submit and back to onClicks. reset sets the five fields back to null.
 */
package com.norlalia.store.activity.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class ChoosePayModeActivity$$ViewInjector<T extends ChoosePayModeActivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        view = finder.findRequiredView(source, R.id.tv_order_nos, "field 'tvOrderNos'");
        target.tvOrderNos = finder.castView(view, R.id.tv_order_nos, "field 'tvOrderNos'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        // A DebouncingOnClickListener ignores clicks until its posted re-enable runs on the main
        // thread, so a quick double tap on submit reaches onClicks once.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClicks'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicks(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // Back needs no field, only the listener.
        view = finder.findRequiredView(source, R.id.back, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClicks(p0);
            }
        });

    }

    /**
     * Only views kept in fields are cleared; the listeners stay on the views.
     */
    @Override
    public void reset(T target)
    {
        target.tvOrderNos = null;
        target.listview = null;
        target.tvPrice = null;
        target.btnSubmit = null;
        target.title = null;

    }
}
