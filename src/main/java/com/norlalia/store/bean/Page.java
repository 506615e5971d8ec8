/*
 * Paging counters held as public ints, each zero until assigned.
 */
package com.norlalia.store.bean;

public class Page {
    public int pageCount;
    public int totalCount;
    public int pageSize;
    public int pageNo;
}
