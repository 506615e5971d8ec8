/*
 * Abstract list-like source: subclasses report a size and return items by position.
 */
package com.library.adapter;

public abstract class ExpandBase<T> {

	public abstract int size();

	public abstract T get(int position);
}
