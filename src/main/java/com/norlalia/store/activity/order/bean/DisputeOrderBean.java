/*
 * Holds one page of order disputes as a four-level tree. The bean has paging numbers and a list of
 * OrderDisputesEntity, each dispute has a list of OrderShipmentsEntity, and each shipment has a
 * list of OrderSkusEntity. Every class is a plain container whose setters store values without
 * checks and whose getters return the stored values, lists included, without copying. Unlike
 * BuyerOrderBean, none of these classes implement Serializable. The nested types share simple
 * names with types in BuyerOrderBean and ShippedListBean but are separate classes with different
 * fields.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

/**
 * 争议列表
 */
public class DisputeOrderBean {

    /**
     * Null until setPage is called.
     */
    private PageEntity page;

    /**
     * Null until setOrderDisputes is called; getOrderDisputes then returns that same list object.
     */
    private List<OrderDisputesEntity> orderDisputes;

    public void setPage(PageEntity page) {
        this.page = page;
    }

    public void setOrderDisputes(List<OrderDisputesEntity> orderDisputes) {
        this.orderDisputes = orderDisputes;
    }

    public PageEntity getPage() {
        return page;
    }

    public List<OrderDisputesEntity> getOrderDisputes() {
        return orderDisputes;
    }

    /**
     * Holds the same four paging numbers as BuyerOrderBean.PageEntity but is a separate class;
     * values are stored as given, with no derivation or range check.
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
     * One dispute on one order. It repeats order-level data such as seller, buyer, total and
     * commission alongside the dispute's own type and status.
     */
    public static class OrderDisputesEntity {
        private String orderNo;
        private int orderDisputeId;
        /**
         * disputeType and status are codes, each kept next to a text form; each setter writes one
         * field alone, so a code and its text can disagree if only one is set.
         */
        private int disputeType;
        private String disputeTypeStr;
        /**
         * createTimer holds the time as a string; no parsing or format check happens here.
         */
        private String createTimer;
        private int status;
        private String statusStr;
        private String sellerName;
        /**
         * Amounts are doubles kept without rounding.
         */
        private double totalAmount;
        private double commission;

        /**
         * Null until setOrderShipments runs, so a dispute whose shipments were never set returns
         * null, not an empty list.
         */
        private List<OrderShipmentsEntity> orderShipments;

        private String buyerName;

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderDisputeId(int orderDisputeId) {
            this.orderDisputeId = orderDisputeId;
        }

        public void setDisputeType(int disputeType) {
            this.disputeType = disputeType;
        }

        public void setDisputeTypeStr(String disputeTypeStr) {
            this.disputeTypeStr = disputeTypeStr;
        }

        public void setCreateTimer(String createTimer) {
            this.createTimer = createTimer;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setOrderShipments(List<OrderShipmentsEntity> orderShipments) {
            this.orderShipments = orderShipments;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public int getOrderDisputeId() {
            return orderDisputeId;
        }

        public int getDisputeType() {
            return disputeType;
        }

        public String getDisputeTypeStr() {
            return disputeTypeStr;
        }

        public String getCreateTimer() {
            return createTimer;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public String getSellerName() {
            return sellerName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getCommission() {
            return commission;
        }

        public List<OrderShipmentsEntity> getOrderShipments() {
            return orderShipments;
        }

        /**
         * One shipment within a disputed order, with its own list of product lines.
         */
        public static class OrderShipmentsEntity {
            private int orderShipmentId;
            /**
             * The field is named ShipmentNo with a capital S, while its accessors are
             * getShipmentNo and setShipmentNo, so code that maps by exact field name sees
             * ShipmentNo.
             */
            private String ShipmentNo;
            private String trackingNo;
            private String carrierName;
            /**
             * totalShipment is stored as given; nothing here adds the line totals, so two lines of
             * 10.0 and 5.0 make it 15.0 only if setTotalShipment(15.0) was called.
             */
            private double totalShipment;
            /**
             * shippingMethodId and shippingMethodName are set separately, so they match only when
             * the caller sets both together.
             */
            private int shippingMethodId;
            private String shippingMethodName;
            /**
             * shippingCost is a separate stored value; this class does not add it into
             * totalShipment or check one against the other.
             */
            private double shippingCost;
            private String shippedTime;

            private List<OrderSkusEntity> orderSkus;

            public void setOrderShipmentId(int orderShipmentId) {
                this.orderShipmentId = orderShipmentId;
            }

            public void setShipmentNo(String ShipmentNo) {
                this.ShipmentNo = ShipmentNo;
            }

            public void setTrackingNo(String trackingNo) {
                this.trackingNo = trackingNo;
            }

            public void setCarrierName(String carrierName) {
                this.carrierName = carrierName;
            }

            public void setTotalShipment(double totalShipment) {
                this.totalShipment = totalShipment;
            }

            public void setShippingMethodId(int shippingMethodId) {
                this.shippingMethodId = shippingMethodId;
            }

            public void setShippingMethodName(String shippingMethodName) {
                this.shippingMethodName = shippingMethodName;
            }

            public void setShippingCost(double shippingCost) {
                this.shippingCost = shippingCost;
            }

            public void setShippedTime(String shippedTime) {
                this.shippedTime = shippedTime;
            }

            public void setOrderSkus(List<OrderSkusEntity> orderSkus) {
                this.orderSkus = orderSkus;
            }

            public int getOrderShipmentId() {
                return orderShipmentId;
            }

            public String getShipmentNo() {
                return ShipmentNo;
            }

            public String getTrackingNo() {
                return trackingNo;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public double getTotalShipment() {
                return totalShipment;
            }

            public int getShippingMethodId() {
                return shippingMethodId;
            }

            public String getShippingMethodName() {
                return shippingMethodName;
            }

            public double getShippingCost() {
                return shippingCost;
            }

            public String getShippedTime() {
                return shippedTime;
            }

            public List<OrderSkusEntity> getOrderSkus() {
                return orderSkus;
            }

            /**
             * One product line inside a disputed shipment. Unlike BuyerOrderBean's line type, it
             * has imageUrl, productSkuName and totalSku, and no orderSkuId.
             */
            public static class OrderSkusEntity {
                private int productId;
                private String productName;
                private String productSkuName;
                private String productCode;
                private String imageUrl;
                /**
                 * quantity has no lower bound enforced here, so zero or negative values are kept
                 * as set.
                 */
                private int quantity;
                private double price;
                /**
                 * totalSku is stored, not computed: price 2.5 with quantity 4 gives a totalSku of
                 * 10.0 only if setTotalSku(10.0) was called.
                 */
                private double totalSku;

                public String getProductCode() {
                    return productCode;
                }

                public void setProductCode(String productCode) {
                    this.productCode = productCode;
                }

                public void setProductId(int productId) {
                    this.productId = productId;
                }

                public void setProductName(String productName) {
                    this.productName = productName;
                }

                public void setProductSkuName(String productSkuName) {
                    this.productSkuName = productSkuName;
                }

                public void setImageUrl(String imageUrl) {
                    this.imageUrl = imageUrl;
                }

                public void setQuantity(int quantity) {
                    this.quantity = quantity;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public void setTotalSku(double totalSku) {
                    this.totalSku = totalSku;
                }

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductSkuName() {
                    return productSkuName;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public int getQuantity() {
                    return quantity;
                }

                public double getPrice() {
                    return price;
                }

                public double getTotalSku() {
                    return totalSku;
                }
            }
        }
    }
}
