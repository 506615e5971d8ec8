/*
 * Binds the description text, the matching text and the matching container of
 * CustomAdapter.ViewHolder from a row view by id. inject looks up each one as a required view and
 * casts it to its field's type. reset sets all three fields to null.
 */
package com.norlalia.store.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class CustomAdapter$ViewHolder$$ViewInjector<T extends CustomAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.tv_pro_desc, "field 'tvProDesc'");
    target.tvProDesc = ((TextView)finder.castView(view, R.id.tv_pro_desc, "field 'tvProDesc'"));
    View view1 = (View) finder.findRequiredView(source, R.id.tv_matching, "field 'tvMatching'");
    target.tvMatching = ((TextView)finder.castView(view1, R.id.tv_matching, "field 'tvMatching'"));
    // llMatching is the container that CustomAdapter hides or shows as a whole around tvMatching.
    View view2 = (View) finder.findRequiredView(source, R.id.ll_matching, "field 'llMatching'");
    target.llMatching = ((LinearLayout)finder.castView(view2, R.id.ll_matching, "field 'llMatching'"));
  }

  public void reset(T target)
  {
    target.tvProDesc = null;
    target.tvMatching = null;
    target.llMatching = null;
  }
}
