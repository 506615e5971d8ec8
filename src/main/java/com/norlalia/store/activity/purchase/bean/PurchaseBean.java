/*
 * Serializable container for a purchase payload: one user record, one cart summary and a list of
 * product lines. Each is a static nested type that also implements Serializable, so the whole tree
 * can be serialized together. All classes are plain state with setters and getters and no logic.
 * Totals, counts and quantities are kept as Strings; only the per-product price is a double. The
 * product list is stored and returned by the same reference, so edits through the getter change
 * the bean's own list.
 */
package com.norlalia.store.activity.purchase.bean;

import java.io.Serializable;
import java.util.List;

public class PurchaseBean implements Serializable {

    private UserInfoEntity userInfo;
    private CartInfoEntity cartInfo;
    /**
     * getProducts returns null until setProducts is called; nothing here replaces null with an
     * empty list.
     */
    private List<ProductsEntity> products;

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public void setCartInfo(CartInfoEntity cartInfo) {
        this.cartInfo = cartInfo;
    }

    public void setProducts(List<ProductsEntity> products) {
        this.products = products;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public CartInfoEntity getCartInfo() {
        return cartInfo;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    /**
     * Static nested types, so each can be created and serialized without an enclosing
     * PurchaseBean.
     */
    public static class UserInfoEntity implements Serializable {

        private String userId;
        private String email;
        /**
         * The appImId, appImName and appImPassword fields also exist on ProductsEntity. The two
         * sets are independent copies, and nothing here keeps them in step.
         */
        private String appImId;
        private String appImName;
        private String appImPassword;

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setAppImId(String appImId) {
            this.appImId = appImId;
        }

        public void setAppImName(String appImName) {
            this.appImName = appImName;
        }

        public void setAppImPassword(String appImPassword) {
            this.appImPassword = appImPassword;
        }

        public String getUserId() {
            return userId;
        }

        public String getEmail() {
            return email;
        }

        public String getAppImId() {
            return appImId;
        }

        public String getAppImName() {
            return appImName;
        }

        public String getAppImPassword() {
            return appImPassword;
        }
    }

    public static class CartInfoEntity implements Serializable {

        private String cartId;
        /**
         * total, itemsCount and createTime are Strings, so any arithmetic or date handling needs
         * the caller to parse them, and a parse failure surfaces in that caller.
         */
        private String total;
        private String itemsCount;
        private String createTime;

        public void setCartId(String cartId) {
            this.cartId = cartId;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setItemsCount(String itemsCount) {
            this.itemsCount = itemsCount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCartId() {
            return cartId;
        }

        public String getTotal() {
            return total;
        }

        public String getItemsCount() {
            return itemsCount;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    public static class ProductsEntity implements Serializable {

        private String cartItemId;

        private String note;
        /**
         * price is a double while quantity is a String, so a line total needs quantity parsed
         * first. For example, price 2.5 with quantity "4" gives 10.0 once "4" is parsed to 4.
         */
        private double price;
        private String quantity;
        private String addTime;
        private String productId;
        private String productName;
        private String productSkuId;
        private String skuName;
        private String imageUrl;
        private String seller;
        private String sellerId;

        private String appImId;
        private String appImName;
        private String appImPassword;
        /**
         * Selection flag that starts false on every new instance and changes only through
         * setIsCheck.
         */
        private boolean isCheck = false;

        public String getAppImId() {
            return appImId;
        }

        public void setAppImId(String appImId) {
            this.appImId = appImId;
        }

        public String getAppImName() {
            return appImName;
        }

        public void setAppImName(String appImName) {
            this.appImName = appImName;
        }

        public String getAppImPassword() {
            return appImPassword;
        }

        public void setAppImPassword(String appImPassword) {
            this.appImPassword = appImPassword;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setIsCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public void setCartItemId(String cartItemId) {
            this.cartItemId = cartItemId;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getCartItemId() {
            return cartItemId;
        }

        public double getPrice() {
            return price;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductSkuId() {
            return productSkuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSeller() {
            return seller;
        }

        public String getSellerId() {
            return sellerId;
        }
    }
}
