/*
 * Shapes a supplier search reply: paging details plus a list of stores. Each store carries
 * company, contact, membership and chat fields, and a list of the products it holds.
 */
package com.norlalia.store.bean.source;

import com.norlalia.store.bean.Page;

import java.util.List;

/**
 * Supplier返回 json
 */
public class SellerDto {

    public Page page;

    public List<StoresEntity> stores;

    /**
     * This is a non-static inner class, so creating one with new needs an enclosing SellerDto
     * instance.
     */
    public class StoresEntity {

        /**** 供应商的基本属性 ************/
        public int sellerId;
        public String companyName;
        public String storeName;
        public String storeAddr;
        public String companyLogo;
        public String mainProducts;
        public String companyAddr;
        public String firstName;
        public String lastName;
        public String telephone;
        public String email;
        public String department;
        public String position;

        public String matching;// 匹配产品

        // 会员等级
        public int memberShipLevel;
        public String memberShipName;

        public String appImId;
        public String appImName;
        public int userId;

        // 该store下的商品
        public List<StoreProductsEntity> storeProducts;

        /**
         * This is also an inner class, so new needs a StoresEntity instance to enclose it.
         */
        public class StoreProductsEntity {
            public int productId;
            public String productName;
            public String mediaUrl;

            public String shortName;
        }
    }
}
