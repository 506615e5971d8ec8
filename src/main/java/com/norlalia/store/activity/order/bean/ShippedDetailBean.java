/*
 * Describes one shipment in detail: the shipment's own fields, a list of logistics events and a
 * list of shipped SKU lines. Each accessor assigns or returns a single field with no validation,
 * and both lists are kept by reference and may be null. The top-level shipment fields overlap with
 * ShippedListBean.OrderShipmentsEntity, but the two classes are unrelated types, and no conversion
 * between them is shown.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

public class ShippedDetailBean {

    /**
     * This is typed as Object rather than String, so getTrackingNo callers must check its runtime
     * type, or null, before casting or formatting it.
     */
    private Object trackingNo;
    /**
     * The numeric status and statusStr are stored independently. Setting one never updates the
     * other.
     */
    private int status;
    private String statusStr;
    /**
     * These are separate doubles with no computed total. For example, shippingCost 5.0 with
     * itemSubTotal 20.0 does not yield 25.0 anywhere in this class.
     */
    private double shippingCost;
    private String shippedTime;
    private String shippingAddress1;
    private double itemSubTotal;
    private String shippingMan;
    private String shipmentNo;
    private int orderShipmentId;
    private String orderNo;
    private String carrierName;
    private String shippingCity;

    /**
     * The events stay in whatever order the list was given. Nothing here sorts them by shipTime.
     */
    private List<LogisticsInfoEntity> logisticsInfo;

    private List<OrderSkusEntity> orderSkus;

    public void setTrackingNo(Object trackingNo) {
        this.trackingNo = trackingNo;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public void setShippingCost(double shippingCost) {
        this.shippingCost = shippingCost;
    }

    public void setShippedTime(String shippedTime) {
        this.shippedTime = shippedTime;
    }

    public void setShippingAddress1(String shippingAddress1) {
        this.shippingAddress1 = shippingAddress1;
    }

    public void setItemSubTotal(double itemSubTotal) {
        this.itemSubTotal = itemSubTotal;
    }

    public void setShippingMan(String shippingMan) {
        this.shippingMan = shippingMan;
    }

    public void setShipmentNo(String shipmentNo) {
        this.shipmentNo = shipmentNo;
    }

    public void setOrderShipmentId(int orderShipmentId) {
        this.orderShipmentId = orderShipmentId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setCarrierName(String carrierName) {
        this.carrierName = carrierName;
    }

    public void setShippingCity(String shippingCity) {
        this.shippingCity = shippingCity;
    }

    public void setLogisticsInfo(List<LogisticsInfoEntity> logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public void setOrderSkus(List<OrderSkusEntity> orderSkus) {
        this.orderSkus = orderSkus;
    }

    /**
     * This returns the Object exactly as it was set, which may be null or a non-string value.
     */
    public Object getTrackingNo() {
        return trackingNo;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public double getShippingCost() {
        return shippingCost;
    }

    public String getShippedTime() {
        return shippedTime;
    }

    public String getShippingAddress1() {
        return shippingAddress1;
    }

    public double getItemSubTotal() {
        return itemSubTotal;
    }

    public String getShippingMan() {
        return shippingMan;
    }

    public String getShipmentNo() {
        return shipmentNo;
    }

    public int getOrderShipmentId() {
        return orderShipmentId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCarrierName() {
        return carrierName;
    }

    public String getShippingCity() {
        return shippingCity;
    }

    public List<LogisticsInfoEntity> getLogisticsInfo() {
        return logisticsInfo;
    }

    public List<OrderSkusEntity> getOrderSkus() {
        return orderSkus;
    }

    /**
     * A single logistics event: a time string, a description, a handler name and a phone number.
     * All four are plain strings with no format checks.
     */
    public static class LogisticsInfoEntity {
        private String shipTime;
        private String desc;
        private String shipMan;
        private String telephone;

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setShipMan(String shipMan) {
            this.shipMan = shipMan;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getShipTime() {
            return shipTime;
        }

        public String getDesc() {
            return desc;
        }

        public String getShipMan() {
            return shipMan;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    /**
     * A shipped SKU line with both a full and a short product name, which are set independently.
     */
    public static class OrderSkusEntity {
        private int productId;
        private String productName;
        private String shortProductName;
        private String productSkuName;
        private String imageUrl;
        private int quantity;
        private double price;
        /**
         * This is a stored value, not derived from price and quantity. With price 2.5 and quantity
         * 4, getTotalSku returns only what setTotalSku stored, or 0.0 if it was never called,
         * rather than 10.0.
         */
        private double totalSku;

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setShortProductName(String shortProductName) {
            this.shortProductName = shortProductName;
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

        public String getShortProductName() {
            return shortProductName;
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
