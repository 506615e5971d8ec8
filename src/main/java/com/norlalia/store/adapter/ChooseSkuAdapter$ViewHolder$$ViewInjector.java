/*
 * Binds the radio button of a ChooseSkuAdapter.ViewHolder through ButterKnife: inject looks up the
 * required view by id, casts it to RadioButton and stores it, and reset clears the field again.
 */
package com.norlalia.store.adapter;

import android.view.View;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.norlalia.store.R;

public class ChooseSkuAdapter$ViewHolder$$ViewInjector<T extends ChooseSkuAdapter.ViewHolder>
  implements ButterKnife.Injector<T>
{
  public void inject(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.radiobutton, "field 'radioButton'");
    target.radioButton = ((RadioButton)finder.castView(view, R.id.radiobutton, "field 'radioButton'"));
  }

  public void reset(T target)
  {
    target.radioButton = null;
  }
}
