/*
 * Binds the fifteen views of a group row to the GroupAdapter.ViewHolder fields, and can clear them
 * again. inject looks each id up in source with findRequiredView, then castView converts the found
 * view to the type of the target field. reset sets the same fields back to null. The fields listed
 * here must match the @InjectView fields in ViewHolder, because each one is assigned by name.
 */
package com.brivelio.group.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.norlalia.store.R;

/**
 * ButterKnife.inject(this, view) in ViewHolder's constructor runs this injector, with the row view
 * as source.
 */
public class GroupAdapter$ViewHolder$$ViewInjector<T extends GroupAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Each pair of calls is a lookup followed by a cast. The quoted string names the field, so a
   * missing id or a wrong view type gives an error that points at that field. A row layout that
   * lacks any of these ids fails here rather than later in holderView.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // R.id.name is the title TextView. The remaining pairs walk the four avatar layouts in order,
    // each layout followed by its image slots.
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.head_one, "field 'headOne'");
    target.headOne = finder.castView(view, R.id.head_one, "field 'headOne'");
    view = finder.findRequiredView(source, R.id.one_image_one, "field 'oneImageOne'");
    target.oneImageOne = finder.castView(view, R.id.one_image_one, "field 'oneImageOne'");
    view = finder.findRequiredView(source, R.id.head_two, "field 'headTwo'");
    target.headTwo = finder.castView(view, R.id.head_two, "field 'headTwo'");
    view = finder.findRequiredView(source, R.id.two_image_one, "field 'twoImageOne'");
    target.twoImageOne = finder.castView(view, R.id.two_image_one, "field 'twoImageOne'");
    view = finder.findRequiredView(source, R.id.two_image_two, "field 'twoImageTwo'");
    target.twoImageTwo = finder.castView(view, R.id.two_image_two, "field 'twoImageTwo'");
    view = finder.findRequiredView(source, R.id.head_three, "field 'headThree'");
    target.headThree = finder.castView(view, R.id.head_three, "field 'headThree'");
    view = finder.findRequiredView(source, R.id.three_image_one, "field 'threeImageOne'");
    target.threeImageOne = finder.castView(view, R.id.three_image_one, "field 'threeImageOne'");
    view = finder.findRequiredView(source, R.id.three_image_two, "field 'threeImageTwo'");
    target.threeImageTwo = finder.castView(view, R.id.three_image_two, "field 'threeImageTwo'");
    view = finder.findRequiredView(source, R.id.three_image_three, "field 'threeImageThree'");
    target.threeImageThree = finder.castView(view, R.id.three_image_three, "field 'threeImageThree'");
    view = finder.findRequiredView(source, R.id.head_four, "field 'headFour'");
    target.headFour = finder.castView(view, R.id.head_four, "field 'headFour'");
    view = finder.findRequiredView(source, R.id.four_image_one, "field 'fourImageOne'");
    target.fourImageOne = finder.castView(view, R.id.four_image_one, "field 'fourImageOne'");
    view = finder.findRequiredView(source, R.id.four_image_two, "field 'fourImageTwo'");
    target.fourImageTwo = finder.castView(view, R.id.four_image_two, "field 'fourImageTwo'");
    view = finder.findRequiredView(source, R.id.four_image_three, "field 'fourImageThree'");
    target.fourImageThree = finder.castView(view, R.id.four_image_three, "field 'fourImageThree'");
    view = finder.findRequiredView(source, R.id.four_image_four, "field 'fourImageFour'");
    target.fourImageFour = finder.castView(view, R.id.four_image_four, "field 'fourImageFour'");
  }

  /**
   * Nulls every field that inject sets, so the holder drops its references to the row's views.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.headOne = null;
    target.oneImageOne = null;
    target.headTwo = null;
    target.twoImageOne = null;
    target.twoImageTwo = null;
    target.headThree = null;
    target.threeImageOne = null;
    target.threeImageTwo = null;
    target.threeImageThree = null;
    target.headFour = null;
    target.fourImageOne = null;
    target.fourImageTwo = null;
    target.fourImageThree = null;
    target.fourImageFour = null;
  }
}
