package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a supplier's products together with the store and the paging data.
 */
public class SupplierDetailBean implements Serializable {

    private PageBean page;
    private StoreBean store;
    private List<ProductBean> products;

    public PageBean getPage() {
        return page;
    }

    public StoreBean getStore() {
        return store;
    }

    public List<ProductBean> getProducts() {
        return products;
    }
}
