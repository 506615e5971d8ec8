/*
 * Holds one page of a buyer's orders: paging numbers in PageEntity and a list of OrdersEntity.
 * Each order carries status codes with their display text, money amounts, flags and its own list
 * of OrderSkusEntity lines. All classes are plain containers whose setters store values without
 * checks, so unset ints read 0, doubles 0.0, booleans false and references null. Every class in
 * the tree implements Serializable, which Java serialization needs for each object it reaches, so
 * a whole page can be written as one object graph.
 */
package com.norlalia.store.activity.order.bean;

import java.io.Serializable;
import java.util.List;

public class BuyerOrderBean implements Serializable {

    /**
     * Null until setPage is called.
     */
    private PageEntity page;

    /**
     * getOrders returns this list itself, not a copy, so a caller that adds or removes items
     * changes the bean.
     */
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
     * The paging numbers are stored as given; nothing here derives pageCount from totalCount and
     * pageSize or checks that pageNo is in range.
     */
    public static class PageEntity implements Serializable {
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
     * One order with its totals, status and product lines. Its nested OrderSkusEntity is a
     * different class from DisputeOrderBean's type of the same simple name, so values of one
     * cannot be used as the other.
     */
    public static class OrdersEntity implements Serializable {
        private int orderId;
        private String orderNo;
        private String sellerName;
        private String buyerName;
        private int sellerUserId;
        /**
         * totalAmount and commission are doubles kept without rounding, so sums can carry binary
         * fractions, e.g. 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double totalAmount;
        private double commission;
        private String createTime;

        /**
         * The order status is kept twice, as a code and as text; each setter stores its field
         * alone, so nothing keeps orderStatus and orderStatusStr in step.
         */
        private String orderStatusStr;
        private int orderStatus;
        /**
         * retrunStatusStr and retrunStatus follow the same pairing, with the same lack of linkage.
         */
        private String retrunStatusStr;
        private int retrunStatus;

        /**
         * Null until setOrderSkus is called, so code that iterates getOrderSkus must handle an
         * order whose lines were never set.
         */
        private List<OrderSkusEntity> orderSkus;

        /**
         * isComplete and isArchived are booleans, while isDispute, isGetMoney and isRefoundment
         * are ints whose values this class does not limit.
         */
        private boolean isComplete;
        private int isDispute;//是否在争议中
        private boolean isArchived;
        private int isGetMoney;//是否获取佣金
        private int isRefoundment;

        public boolean isComplete() {
            return isComplete;
        }

        public void setIsComplete(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public int getIsDispute() {
            return isDispute;
        }

        public void setIsDispute(int isDispute) {
            this.isDispute = isDispute;
        }

        public boolean isArchived() {
            return isArchived;
        }

        public void setIsArchived(boolean isArchived) {
            this.isArchived = isArchived;
        }

        public int getIsGetMoney() {
            return isGetMoney;
        }

        public void setIsGetMoney(int isGetMoney) {
            this.isGetMoney = isGetMoney;
        }

        public int getIsRefoundment() {
            return isRefoundment;
        }

        public void setIsRefoundment(int isRefoundment) {
            this.isRefoundment = isRefoundment;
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

        /**
         * Returns the stored list reference, or null if none was set.
         */
        public List<OrderSkusEntity> getOrderSkus() {
            return orderSkus;
        }

        /**
         * One product line of an order. price and quantity are stored separately, and no line
         * total is kept or computed here.
         */
        public static class OrderSkusEntity implements Serializable {
            private int orderSkuId;
            private int productId;
            private String productName;
            /**
             * image is a plain string; this class does not check its format.
             */
            private String image;
            private String productSkuCode;
            private String productCode;
            /**
             * quantity is stored as given, with no lower bound, so zero or negative values are
             * kept.
             */
            private int quantity;
            private double price;

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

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
