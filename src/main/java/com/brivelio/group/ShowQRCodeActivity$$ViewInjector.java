/*
 * Binds the title and code views of a ShowQRCodeActivity, and routes clicks on the back view to
 * the target's onClick through a DebouncingOnClickListener, which ignores rapid repeat clicks.
 * reset clears the two fields.
 */
package com.brivelio.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.mall.R;

public class ShowQRCodeActivity$$ViewInjector<T extends ShowQRCodeActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, com.norlalia.store.R.id.imageview, "field 'code'");
    target.code = finder.castView(view, com.norlalia.store.R.id.imageview, "field 'code'");
    // The back view is used only to attach the click listener. It is not stored, so reset leaves
    // it untouched.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.title = null;
    target.code = null;
  }
}
