/*
 * Binds seven TextViews of a SourceFragment from the given source and routes clicks on five other
 * views to the fragment's onClick. Each lookup uses findRequiredView with a text naming the field
 * or method it serves, for use when the view is absent. Each click listener forwards the clicked
 * view to target.onClick, so onClick tells the five views apart only by id. reset clears the seven
 * fields but leaves the listeners on their views.
 */
package com.norlalia.store.activity.source;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.norlalia.store.R;

public class SourceFragment$$ViewInjector<T extends SourceFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_inquiries, "field 'tvInquiries'");
    target.tvInquiries = finder.castView(view, R.id.tv_inquiries, "field 'tvInquiries'");
    view = (View) finder.findRequiredView(source, R.id.tv_products, "field 'tvProducts'");
    target.tvProducts = finder.castView(view, R.id.tv_products, "field 'tvProducts'");
    view = (View) finder.findRequiredView(source, R.id.tv_supplies, "field 'tvSupplies'");
    target.tvSupplies = finder.castView(view, R.id.tv_supplies, "field 'tvSupplies'");
    view = (View) finder.findRequiredView(source, R.id.name, "field 'nameView'");
    target.nameView = finder.castView(view, R.id.name, "field 'nameView'");
    view = (View) finder.findRequiredView(source, R.id.day, "field 'dayView'");
    target.dayView = finder.castView(view, R.id.day, "field 'dayView'");
    view = (View) finder.findRequiredView(source, R.id.name1, "field 'name1'");
    target.name1 = finder.castView(view, R.id.name1, "field 'name1'");
    view = (View) finder.findRequiredView(source, R.id.day1, "field 'day1'");
    target.day1 = finder.castView(view, R.id.day1, "field 'day1'");
    // From here the same local variable is reused for each clickable view. None of these views is
    // stored on the target.
    view = (View) finder.findRequiredView(source, R.id.iv_classify, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.custom, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.product, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.supplier, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_search, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only field references are cleared here.
   */
  @Override public void reset(T target) {
    target.tvInquiries = null;
    target.tvProducts = null;
    target.tvSupplies = null;
    target.nameView = null;
    target.dayView = null;
    target.name1 = null;
    target.day1 = null;
  }
}
