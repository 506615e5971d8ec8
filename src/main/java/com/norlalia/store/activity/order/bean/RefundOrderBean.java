/*
 * Models a paged list of refund-related orders: a page descriptor plus a list of orders, each
 * carrying its own list of SKU lines. Every method only assigns or returns one field, with no
 * validation, conversion or cross-field consistency. Unset fields keep Java defaults: null for
 * references, 0 or 0.0 for numbers and false for booleans. Unlike the count beans in this package,
 * none of these classes implements Serializable, so instances cannot be passed through Java
 * serialization as they are.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

public class RefundOrderBean {

    /**
     * This is null until setPage is called, so callers reading paging data must handle a missing
     * page.
     */
    private PageEntity page;

    private List<OrdersEntity> orders;

    public void setPage(PageEntity page) {
        this.page = page;
    }

    public void setOrders(List<OrdersEntity> orders) {
        this.orders = orders;
    }

    public PageEntity getPage() {
        return page;
    }

    public List<OrdersEntity> getOrders() {
        return orders;
    }

    /**
     * The four paging numbers are independent stored values, and nothing here derives one from
     * another. For example, totalCount 45 with pageSize 20 does not make getPageCount return 3; it
     * returns whatever was set, or 0 if nothing was.
     */
    public static class PageEntity {

        private int pageNo;
        private int pageSize;
        private int pageCount;
        private int totalCount;

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageCount(int pageCount) {
            this.pageCount = pageCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPageCount() {
            return pageCount;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }

    /**
     * Each order stores its status both as an int and as a display string, and its return state
     * the same way. The setters never keep either pair in step, so a caller that changes
     * orderStatus must also set orderStatusStr itself. Flags such as isGetMoney, isRefoundment and
     * isDispute are plain ints with no range check, while isComplete and isArchived are booleans.
     */
    public static class OrdersEntity {
        private int orderId;
        private String orderNo;
        private String sellerName;
        private String buyerName;
        private int sellerUserId;
        /**
         * Amounts are doubles, so sums of them can pick up binary rounding error. For example,
         * adding 0.1 and 0.2 gives 0.30000000000000004, not 0.3.
         */
        private double totalAmount;
        private double commission;
        /**
         * This is kept as a raw string and is never parsed or checked against any date format.
         */
        private String createTime;
        private String orderStatusStr;
        private int orderStatus;
        private String retrunStatusStr;
        private int retrunStatus;
        private int isGetMoney;
        private int isRefoundment;
        private boolean isComplete;
        private int isDispute;
        private boolean isArchived;

        private List<OrderSkusEntity> orderSkus;
        /**
         * This field is separate from the productSkuCode on each OrderSkusEntity, and nothing
         * copies one into the other.
         */
        private String productSkuCode;

        /**
         * This returns the same field as isIsComplete below. Both getters must be kept, or any
         * caller using either name breaks.
         */
        public boolean isComplete() {
            return isComplete;
        }

        /**
         * This returns the same field as isIsArchived below, so the two always agree.
         */
        public boolean isArchived() {
            return isArchived;
        }

        public String getProductSkuCode() {
            return productSkuCode;
        }

        public void setProductSkuCode(String productSkuCode) {
            this.productSkuCode = productSkuCode;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setSellerUserId(int sellerUserId) {
            this.sellerUserId = sellerUserId;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setOrderStatusStr(String orderStatusStr) {
            this.orderStatusStr = orderStatusStr;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setRetrunStatusStr(String retrunStatusStr) {
            this.retrunStatusStr = retrunStatusStr;
        }

        public void setRetrunStatus(int retrunStatus) {
            this.retrunStatus = retrunStatus;
        }

        public void setIsGetMoney(int isGetMoney) {
            this.isGetMoney = isGetMoney;
        }

        public void setIsRefoundment(int isRefoundment) {
            this.isRefoundment = isRefoundment;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public void setIsDispute(int isDispute) {
            this.isDispute = isDispute;
        }

        public void setIsArchived(boolean isArchived) {
            this.isArchived = isArchived;
        }

        public void setOrderSkus(List<OrderSkusEntity> orderSkus) {
            this.orderSkus = orderSkus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderId() {
            return orderId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public int getSellerUserId() {
            return sellerUserId;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getCommission() {
            return commission;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getOrderStatusStr() {
            return orderStatusStr;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public String getRetrunStatusStr() {
            return retrunStatusStr;
        }

        public int getRetrunStatus() {
            return retrunStatus;
        }

        public int getIsGetMoney() {
            return isGetMoney;
        }

        public int getIsRefoundment() {
            return isRefoundment;
        }

        /**
         * This duplicates isComplete(). Changing the field it reads would need both getters
         * updated together.
         */
        public boolean isIsComplete() {
            return isComplete;
        }

        public int getIsDispute() {
            return isDispute;
        }

        /**
         * This duplicates isArchived() and reads the same isArchived field.
         */
        public boolean isIsArchived() {
            return isArchived;
        }

        /**
         * This returns the stored reference, which may be null. It is not a copy, so changes made
         * through it alter this order's list.
         */
        public List<OrderSkusEntity> getOrderSkus() {
            return orderSkus;
        }

        /**
         * This nested class shares its simple name with ShippedDetailBean.OrderSkusEntity but is a
         * different type with different fields. Code that uses both must qualify the name.
         * Quantity and price are stored separately, and no line total is computed.
         */
        public static class OrderSkusEntity {
            private String image;
            private String productName;
            private String productSkuCode;
            private int quantity;
            private double price;
            private int orderSkuId;
            private int productId;

            public void setImage(String image) {
                this.image = image;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProductSkuCode(String productSkuCode) {
                this.productSkuCode = productSkuCode;
            }

            public void setQuantity(int quantity) {
                this.quantity = quantity;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setOrderSkuId(int orderSkuId) {
                this.orderSkuId = orderSkuId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public String getImage() {
                return image;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductSkuCode() {
                return productSkuCode;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getPrice() {
                return price;
            }

            public int getOrderSkuId() {
                return orderSkuId;
            }

            public int getProductId() {
                return productId;
            }
        }
    }
}
