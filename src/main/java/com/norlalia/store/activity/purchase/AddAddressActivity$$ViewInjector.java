/*
 * Binds each annotated field of an AddAddressActivity to its view in the layout, attaches click
 * handlers, and clears the fields again in reset. Every lookup is required, so inject only
 * succeeds once the activity's content view holds all of these ids. The back arrow, the save text,
 * the country row and the set-default button all send their clicks to the single onCLick method.
 * That method tells them apart by view id.
 */
package com.norlalia.store.activity.purchase;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class AddAddressActivity$$ViewInjector<T extends AddAddressActivity> implements ButterKnife.Injector<T> {
    /**
     * Runs once per inject call and fills the fields in the order shown. If one view is missing,
     * the fields before it are already set and the rest stay null.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Reused for each lookup. It holds the found view just long enough to cast it into the
        // field and, for clickable views, to attach the listener.
        View view;
        // findRequiredView throws instead of returning null when the id is absent from the source.
        // The quoted text names the field and method so that error says what was being bound.
        view = finder.findRequiredView(source, R.id.back, "field 'back' and method 'onCLick'");
        // castView casts the view to the field's declared type, here ImageView. A layout that uses
        // another widget type for this id fails at this point.
        target.back = finder.castView(view, R.id.back, "field 'back'");
        // The debouncing listener ignores a click that comes while a previous one is still being
        // handled. A fast double tap on back therefore reaches onCLick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the tapped view, and onCLick chooses what to do from its id.
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        // The right-hand text becomes the save action; onCLick maps this id to commitData.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onCLick'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tool, "field 'tool'");
        target.tool = finder.castView(view, R.id.tool, "field 'tool'");
        // The edit fields from here on are filled from the passed-in address when editing, and
        // commitData reads them back when saving.
        view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
        target.etTitle = finder.castView(view, R.id.et_title, "field 'etTitle'");
        view = finder.findRequiredView(source, R.id.et_first_name, "field 'etFirstName'");
        target.etFirstName = finder.castView(view, R.id.et_first_name, "field 'etFirstName'");
        view = finder.findRequiredView(source, R.id.et_last_name, "field 'etLastName'");
        target.etLastName = finder.castView(view, R.id.et_last_name, "field 'etLastName'");
        view = finder.findRequiredView(source, R.id.et_email, "field 'etEmail'");
        target.etEmail = finder.castView(view, R.id.et_email, "field 'etEmail'");
        view = finder.findRequiredView(source, R.id.et_tele, "field 'etTele'");
        target.etTele = finder.castView(view, R.id.et_tele, "field 'etTele'");
        view = finder.findRequiredView(source, R.id.et_zip, "field 'etZip'");
        target.etZip = finder.castView(view, R.id.et_zip, "field 'etZip'");
        view = finder.findRequiredView(source, R.id.et_fax, "field 'etFax'");
        target.etFax = finder.castView(view, R.id.et_fax, "field 'etFax'");
        view = finder.findRequiredView(source, R.id.et_company_name, "field 'etCompanyName'");
        target.etCompanyName = finder.castView(view, R.id.et_company_name, "field 'etCompanyName'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.et_address2, "field 'etAddress2'");
        target.etAddress2 = finder.castView(view, R.id.et_address2, "field 'etAddress2'");
        // Holds the country text that commitData requires to be non-empty. It is set either from
        // the edited address or from the region picks.
        view = finder.findRequiredView(source, R.id.tv_country_name, "field 'tvCountryName'");
        target.tvCountryName = finder.castView(view, R.id.tv_country_name, "field 'tvCountryName'");
        view = finder.findRequiredView(source, R.id.tv_first_name, "field 'tvFirstName'");
        target.tvFirstName = finder.castView(view, R.id.tv_first_name, "field 'tvFirstName'");
        // The country row is a plain layout, not a button, and is made clickable only by this
        // listener.
        view = finder.findRequiredView(source, R.id.ll_country, "field 'llCountry' and method 'onCLick'");
        target.llCountry = finder.castView(view, R.id.ll_country, "field 'llCountry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        // Its handler calls the server's set-default action for the address being edited.
        view = finder.findRequiredView(source, R.id.btn_set_default, "field 'btnSetDefault' and method 'onCLick'");
        target.btnSetDefault = finder.castView(view, R.id.btn_set_default, "field 'btnSetDefault'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLick(p0);
            }
        });
        // Label views; the activity gives each one a red asterisk to mark a required field.
        view = finder.findRequiredView(source, R.id.tv_last_name, "field 'tvLastName'");
        target.tvLastName = finder.castView(view, R.id.tv_last_name, "field 'tvLastName'");
        view = finder.findRequiredView(source, R.id.tv_email, "field 'tvEmail'");
        target.tvEmail = finder.castView(view, R.id.tv_email, "field 'tvEmail'");
        view = finder.findRequiredView(source, R.id.tv_tele, "field 'tvTele'");
        target.tvTele = finder.castView(view, R.id.tv_tele, "field 'tvTele'");
        view = finder.findRequiredView(source, R.id.tv_country, "field 'tvCountry'");
        target.tvCountry = finder.castView(view, R.id.tv_country, "field 'tvCountry'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        // The radio group's checked listener is attached by the activity, not here. This injector
        // only stores the references.
        view = finder.findRequiredView(source, R.id.rb_man, "field 'rbMan'");
        target.rbMan = finder.castView(view, R.id.rb_man, "field 'rbMan'");
        view = finder.findRequiredView(source, R.id.rb_woman, "field 'rbWoman'");
        target.rbWoman = finder.castView(view, R.id.rb_woman, "field 'rbWoman'");
        view = finder.findRequiredView(source, R.id.group_sex, "field 'groupSex'");
        target.groupSex = finder.castView(view, R.id.group_sex, "field 'groupSex'");
    }

    /**
     * Nulls all 26 fields that inject set, so the activity no longer holds its views. The click
     * listeners stay on the views themselves.
     */
    @Override
    public void reset(T target) {
        target.back = null;
        target.title = null;
        target.tvRight = null;
        target.tool = null;
        target.etTitle = null;
        target.etFirstName = null;
        target.etLastName = null;
        target.etEmail = null;
        target.etTele = null;
        target.etZip = null;
        target.etFax = null;
        target.etCompanyName = null;
        target.etAddress = null;
        target.etAddress2 = null;
        target.tvCountryName = null;
        target.tvFirstName = null;
        target.llCountry = null;
        target.btnSetDefault = null;
        target.tvLastName = null;
        target.tvEmail = null;
        target.tvTele = null;
        target.tvCountry = null;
        target.tvAddress = null;
        target.rbMan = null;
        target.rbWoman = null;
        target.groupSex = null;
    }
}
