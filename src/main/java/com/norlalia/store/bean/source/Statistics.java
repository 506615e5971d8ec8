/*
 * Counts of products, sellers and inquiries; the Integer fields stay null when a count is absent.
 */
package com.norlalia.store.bean.source;

public class Statistics {

	public Integer products;
	public Integer sellers;
	public Integer inquiries;

}
