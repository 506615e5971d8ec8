/*
 * Getters only, with no setters: every value comes from parsing the reply, and a key that is
 * absent leaves its field null or 0. DisputeDetailActivity reads each getter once to fill its
 * screen, and shows only the SKUs of the first entry in orderShipments.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

/**
 * Reply of orderDespute.html viewDetail: one dispute with its order number, the two parties, the
 * reason and description the buyer gave, its status and the SKUs of the order's shipments.
 */
public class DisputeDetailBean {

    private String orderNo;
    private String statusStr;
    private String sellerName;
    private String buyerName;
    /**
     * The reason as display text, unlike the key that is sent as disputeType when a dispute is
     * filed.
     */
    private String disputeTypeStr;
    private String disputeDesc;
    /**
     * May be null or empty; callers check for both before reading the first entry.
     */
    private List<OrderShipmentsEntity> orderShipments;

    public String getOrderNo() {
        return orderNo;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public String getDisputeTypeStr() {
        return disputeTypeStr;
    }

    public String getDisputeDesc() {
        return disputeDesc;
    }

    public List<OrderShipmentsEntity> getOrderShipments() {
        return orderShipments;
    }

    /**
     * Only the shipment's SKU list is kept from each shipment.
     */
    public static class OrderShipmentsEntity {
        private List<OrderSkusEntity> orderSkus;

        public List<OrderSkusEntity> getOrderSkus() {
            return orderSkus;
        }

        /**
         * Same fields as the SKU classes of OrderDetailBean and RefundDetailBean, but a separate
         * type, so their lists cannot be swapped.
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
