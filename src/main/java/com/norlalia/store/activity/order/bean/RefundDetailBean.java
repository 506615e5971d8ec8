/*
 * Getters only, filled by parsing the reply, which wraps everything in salesOrder. A key that is
 * absent leaves its field null.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

/**
 * Reply of orderReturnd.html viewDetail: the returned order with the reason and description the
 * buyer gave, its return status and the SKUs of its shipments.
 */
public class RefundDetailBean {

    /**
     * Null when the reply lacks salesOrder.
     */
    private SalesOrderEntity salesOrder;

    public SalesOrderEntity getSalesOrder() {
        return salesOrder;
    }

    public static class SalesOrderEntity {
        private String orderNo;
        private String sellerName;
        private String buyerName;
        /**
         * The reason text, matching the value sent as refundReason when a return is filed.
         */
        private String refundReason;
        private String refundDesc;
        /**
         * Return status as display text; no numeric code is kept beside it.
         */
        private String retrunStatusStr;
        /**
         * May be null or empty; each shipment keeps only its SKUs.
         */
        private List<OrderShipmentsEntity> orderShipments;

        public String getOrderNo() {
            return orderNo;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public String getRefundDesc() {
            return refundDesc;
        }

        public String getRetrunStatusStr() {
            return retrunStatusStr;
        }

        public List<OrderShipmentsEntity> getOrderShipments() {
            return orderShipments;
        }

        public static class OrderShipmentsEntity {
            private List<OrderSkusEntity> orderSkus;

            public List<OrderSkusEntity> getOrderSkus() {
                return orderSkus;
            }

            /**
             * Same fields as the other SKU classes, but its own nested type, so lists of it are
             * typed apart from them.
             */
            public static class OrderSkusEntity {
                private int productId;
                private String productName;
                private String productCode;
                private String imageUrl;
                private int quantity;
                private double price;

                public int getProductId() {
                    return productId;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductCode() {
                    return productCode;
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
            }
        }
    }
}
