/*
 * Fills InquiryActivity's eleven view fields by resource id: eight EditText form fields, then the
 * header's title TextView, right-side TextView and back ImageView. Each view is looked up as
 * required and cast to the field's widget type. The field name in each description string lets a
 * failed lookup report which field it was for. reset nulls the same eleven fields.
 */
package com.norlalia.store.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class InquiryActivity$$ViewInjector<T extends InquiryActivity>
    implements ButterKnife.Injector<T>
{

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source)
    {
        // One temporary slot serves every lookup; each cast completes before the next lookup
        // overwrites it.
        View view = null;
        view = (View) finder.findRequiredView(source, R.id.et_first_name, "field 'etFName'");
        target.etFName =
            (android.widget.EditText) finder.castView(view,
                R.id.et_first_name,
                "field 'etFName'");
        view = (View) finder.findRequiredView(source, R.id.et_last_name, "field 'etLName'");
        target.etLName =
            (android.widget.EditText) finder.castView(view,
                R.id.et_last_name,
                "field 'etLName'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone =
            (android.widget.EditText) finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail =
            (android.widget.EditText) finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = (View) finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber =
            (android.widget.EditText) finder.castView(view, R.id.et_number, "field 'etNumber'");
        view = (View) finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice =
            (android.widget.EditText) finder.castView(view, R.id.et_price, "field 'etPrice'");
        view = (View) finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle =
            (android.widget.EditText) finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = (View) finder.findRequiredView(source, R.id.et_desc, "field 'etDesc'");
        target.etDesc =
            (android.widget.EditText) finder.castView(view, R.id.et_desc, "field 'etDesc'");
        // The shared header ids title, tv_right and back map here onto tvTitle, tvRigth and
        // ivBack; DirectoryActivity binds title and back from the same ids.
        view = (View) finder.findRequiredView(source, R.id.title, "field 'tvTitle'");
        target.tvTitle =
            (android.widget.TextView) finder.castView(view, R.id.title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_right, "field 'tvRigth'");
        target.tvRigth =
            (android.widget.TextView) finder.castView(view, R.id.tv_right, "field 'tvRigth'");
        view = (View) finder.findRequiredView(source, R.id.back, "field 'ivBack'");
        target.ivBack =
            (android.widget.ImageView) finder.castView(view, R.id.back, "field 'ivBack'");
    }

    @Override
    public void reset(T target)
    {
        // Nulls all eleven references set in inject, in the same order, so the target keeps no
        // views after a reset.
        target.etFName = null;
        target.etLName = null;
        target.etPhone = null;
        target.etEmail = null;
        target.etNumber = null;
        target.etPrice = null;
        target.etTitle = null;
        target.etDesc = null;
        target.tvTitle = null;
        target.tvRigth = null;
        target.ivBack = null;
    }
}
