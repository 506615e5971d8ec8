/*
 * Binds the region chooser's list and title by id into the activity's fields and sends back-button
 * clicks to onClicks; reset clears both fields.
 */
package com.norlalia.store.activity.purchase;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class ChooseCountryActivity$$ViewInjector<T extends ChooseCountryActivity> implements ButterKnife.Injector<T>
{

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source)
    {
        View view;
        // findRequiredView fails with the description text if the layout lacks the id.
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The back view is looked up only to attach the listener; no field holds it.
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

    @Override
    public void reset(T target)
    {
        target.listview = null;
        target.title = null;

    }
}
