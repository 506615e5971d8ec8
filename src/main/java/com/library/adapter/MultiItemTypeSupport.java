/*
 * Lets an adapter pick a view type and layout from each item's position.
 */
package com.library.adapter;

public interface MultiItemTypeSupport<T> {

  int getViewTypeCount();

  int getItemViewType(int position, T item);

  int getLayoutId(int position, T item);
}
