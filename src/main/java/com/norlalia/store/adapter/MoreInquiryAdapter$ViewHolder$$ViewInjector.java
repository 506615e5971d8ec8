/*
 * Binds the seven views of MoreInquiryAdapter.ViewHolder from an inflated row. inject looks up
 * each one by id as a required view, casts it to the field's declared type (CircleImageView for
 * the icon, TextView for the rest) and stores it. reset sets all seven back to null. The quoted
 * field names serve only as descriptions in the error ButterKnife raises when a view is missing or
 * of the wrong type.
 */
package com.norlalia.store.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.library.widget.CircleImageView;
import com.norlalia.store.R;

public class MoreInquiryAdapter$ViewHolder$$ViewInjector<T extends MoreInquiryAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    // Each lookup-and-cast pair is independent of the others, so their order does not affect the
    // result.
    View view = (View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = ((CircleImageView)finder.castView(view, R.id.iv_icon, "field 'ivIcon'"));
    View view1 = (View) finder.findRequiredView(source, R.id.tv_man, "field 'tvMan'");
    target.tvMan = ((TextView)finder.castView(view1, R.id.tv_man, "field 'tvMan'"));
    View view2 = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = ((TextView)finder.castView(view2, R.id.tv_title, "field 'tvTitle'"));
    View view3 = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = ((TextView)finder.castView(view3, R.id.tv_time, "field 'tvTime'"));
    View view4 = (View) finder.findRequiredView(source, R.id.tv_quanity, "field 'tvQuanity'");
    target.tvQuanity = ((TextView)finder.castView(view4, R.id.tv_quanity, "field 'tvQuanity'"));
    View view5 = (View) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = ((TextView)finder.castView(view5, R.id.tv_unit, "field 'tvUnit'"));
    View view6 = (View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = ((TextView)finder.castView(view6, R.id.tv_price, "field 'tvPrice'"));
  }

  public void reset(T target)
  {
    // After reset the holder no longer refers to any view of the row.
    target.ivIcon = null;
    target.tvMan = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvQuanity = null;
    target.tvUnit = null;
    target.tvPrice = null;
  }
}
