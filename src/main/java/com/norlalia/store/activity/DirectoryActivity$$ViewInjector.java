/*
 * Fills DirectoryActivity's four view fields from the source by resource id, casting each found
 * view to the field's widget type. reset nulls the same four fields. Each description string names
 * its field, so a lookup that finds no view can report which field it was for.
 */
package com.norlalia.store.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class DirectoryActivity$$ViewInjector<T extends DirectoryActivity>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        View view = null;
        view = (View) finder.findRequiredView(source, R.id.back, "field 'back'");
        target.back = (android.widget.ImageView) finder.castView(view, R.id.back, "field 'back'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title =
            (android.widget.TextView) finder.castView(view, R.id.title, "field 'title'");
        view = (View) finder.findRequiredView(source, R.id.lv_hight, "field 'lvHight'");
        target.lvHight =
            (android.widget.ListView) finder.castView(view, R.id.lv_hight, "field 'lvHight'");
        view = (View) finder.findRequiredView(source, R.id.lv_low, "field 'lvLow'");
        target.lvLow =
            (android.widget.ListView) finder.castView(view, R.id.lv_low, "field 'lvLow'");
    }

    @Override
    public void reset(T target)
    {
        // Clears every reference that inject set, so the target keeps no views afterwards.
        target.back = null;
        target.title = null;
        target.lvHight = null;
        target.lvLow = null;
    }
}
