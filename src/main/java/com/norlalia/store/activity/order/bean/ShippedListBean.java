/*
 * Holds the list of shipments, each a flat record of shipment number, id, carrier, costs, status,
 * time, order number and recipient details. There is no logic beyond storing and returning each
 * field. Each entry carries fewer fields than ShippedDetailBean: it has no tracking number, status
 * text, logistics events or SKU lines.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

public class ShippedListBean {

    /**
     * This is null until set. The setter keeps the caller's reference, so edits to that list show
     * through getOrderShipments.
     */
    private List<OrderShipmentsEntity> orderShipments;

    public void setOrderShipments(List<OrderShipmentsEntity> orderShipments) {
        this.orderShipments = orderShipments;
    }

    public List<OrderShipmentsEntity> getOrderShipments() {
        return orderShipments;
    }

    /**
     * The field names match ShippedDetailBean's top-level fields, but this is a separate nested
     * type, and nothing converts one into the other.
     */
    public static class OrderShipmentsEntity {
        private String shipmentNo;
        private int orderShipmentId;
        private String carrierName;
        /**
         * itemSubTotal and shippingCost are independent doubles, and no total of the two is
         * computed here.
         */
        private double itemSubTotal;
        private double shippingCost;
        /**
         * Only the numeric status is held, with no display string beside it. Mapping it to text is
         * left to callers.
         */
        private int status;
        /**
         * This is stored as a raw string with no parsing.
         */
        private String shippedTime;
        private String orderNo;
        private String shippingMan;
        private String shippingCity;
        private String shippingAddress1;

        public void setShipmentNo(String shipmentNo) {
            this.shipmentNo = shipmentNo;
        }

        public void setOrderShipmentId(int orderShipmentId) {
            this.orderShipmentId = orderShipmentId;
        }

        public void setCarrierName(String carrierName) {
            this.carrierName = carrierName;
        }

        public void setItemSubTotal(double itemSubTotal) {
            this.itemSubTotal = itemSubTotal;
        }

        public void setShippingCost(double shippingCost) {
            this.shippingCost = shippingCost;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setShippedTime(String shippedTime) {
            this.shippedTime = shippedTime;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setShippingMan(String shippingMan) {
            this.shippingMan = shippingMan;
        }

        public void setShippingCity(String shippingCity) {
            this.shippingCity = shippingCity;
        }

        public void setShippingAddress1(String shippingAddress1) {
            this.shippingAddress1 = shippingAddress1;
        }

        public String getShipmentNo() {
            return shipmentNo;
        }

        public int getOrderShipmentId() {
            return orderShipmentId;
        }

        public String getCarrierName() {
            return carrierName;
        }

        public double getItemSubTotal() {
            return itemSubTotal;
        }

        public double getShippingCost() {
            return shippingCost;
        }

        public int getStatus() {
            return status;
        }

        public String getShippedTime() {
            return shippedTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getShippingMan() {
            return shippingMan;
        }

        public String getShippingCity() {
            return shippingCity;
        }

        public String getShippingAddress1() {
            return shippingAddress1;
        }
    }
}
