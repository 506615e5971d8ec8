/*
 * Holds one page of the seller's product list together with the paging data that comes with it;
 * both are filled from JSON and read through getters.
 */
package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the seller's own products with the paging data.
 */
public class MyProductBean implements Serializable {

    /**
     * Page and total counts, used to decide whether another page can be loaded.
     */
    private PageBean page;
    private List<ProductsEntity> products;

    public PageBean getPage() {
        return page;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    /**
     * One product of the seller; prices and minimum order come as text.
     */
    public static class ProductsEntity implements Serializable {

        private String productId;
        private String shortName;
        private String imageUrl;
        /**
         * The price range comes as two text bounds; nothing here turns them into numbers or checks
         * that lowest is at most highest.
         */
        private String lowestPrice;
        private String highestPrice;
        private String minOrder;
        private String measureUnit;

        public String getProductId() {
            return productId;
        }

        public String getShortName() {
            return shortName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getLowestPrice() {
            return lowestPrice;
        }

        public String getHighestPrice() {
            return highestPrice;
        }

        public String getMinOrder() {
            return minOrder;
        }

        public String getMeasureUnit() {
            return measureUnit;
        }
    }
}
