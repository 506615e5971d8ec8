/*
 * Generated view binding that looks up two required views by id in the source, casts them and
 * assigns them to the target activity's package-visible fields; reset clears both fields again.
 */
package com.norlalia.store.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class CustomDetailActivity$$ViewInjector<T extends CustomDetailActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // inject must run after the content view is set.
        view = (View) finder.findRequiredView(source, R.id.tv_inquriry_num, "field 'tvInquriryNum'");
        target.tvInquriryNum = (TextView) finder.castView(view, R.id.tv_inquriry_num, "field 'tvInquriryNum'");
        view = (View) finder.findRequiredView(source, R.id.ll_more_inquiry, "field 'llMoreInquiry'");
        target.llMoreInquiry = (LinearLayout) finder.castView(view, R.id.ll_more_inquiry, "field 'llMoreInquiry'");
    }

    @Override
    public void reset(final T target) {
        // Nulling the fields drops the activity's references to the bound views.
        target.tvInquriryNum = null;
        target.llMoreInquiry = null;
    }
}
