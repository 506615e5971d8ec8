/*
 * Page and total counts for paging through a list response.
 */
package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * Paging data of a list response.
 */
public class PageBean implements Serializable {

    private int pageCount;
    private int totalCount;

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
