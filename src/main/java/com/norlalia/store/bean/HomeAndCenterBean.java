/*
 * Serializable bundle of four lists: customizations, stores, products and index_rolling_ad. Each
 * is set and read as a whole list, and the setter stores the given reference with no checks.
 */
package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

public class HomeAndCenterBean implements Serializable {
    private List<CustomBean> customizations;

    public List<CustomBean> getCustomizations() {
        return customizations;
    }

    public void setCustomizations(List<CustomBean> customizations) {
        this.customizations = customizations;
    }

    public List<SupplierBean> getStores() {
        return stores;
    }

    public void setStores(List<SupplierBean> stores) {
        this.stores = stores;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductBean> products) {
        this.products = products;
    }

    public List<AdvertBean> getIndex_rolling_ad() {
        return index_rolling_ad;
    }

    public void setIndex_rolling_ad(List<AdvertBean> index_rolling_ad) {
        this.index_rolling_ad = index_rolling_ad;
    }

    private List<SupplierBean> stores;
    private List<ProductBean> products;
    /**
     * The field and its accessors keep the underscores in index_rolling_ad, so renaming it means
     * renaming getIndex_rolling_ad and setIndex_rolling_ad as well.
     */
    private List<AdvertBean> index_rolling_ad;

    @Override
    public String toString() {
        // A list that was never set prints as null, and a set list prints through its elements'
        // own toString.
        return "HomeAndCenterBean{" +
                "customizations=" + customizations +
                ", stores=" + stores +
                ", products=" + products +
                ", index_rolling_ad=" + index_rolling_ad +
                '}';
    }
}
