/*
 * Holds one sales order as a three-level tree of plain data holders. The outer wrapper carries a
 * single order, the order carries a list of shipments, and each shipment carries a list of item
 * lines. Nothing here computes or checks a value: each setter stores its argument and each getter
 * returns the stored field, so a list getter hands back the very list that was set, and changes
 * made through it are seen by every holder of the bean. Until a setter runs, numbers read as 0 or
 * 0.0, flags as false, and strings and lists as null, so readers must handle a missing order,
 * shipment list or item list.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

/**
 * Top-level wrapper; getSalesOrder returns null until setSalesOrder has been called.
 */
public class WithdrawCashBean {

    private SalesOrderEntity salesOrder;

    public void setSalesOrder(SalesOrderEntity salesOrder) {
        this.salesOrder = salesOrder;
    }

    public SalesOrderEntity getSalesOrder() {
        return salesOrder;
    }

    /**
     * One order's amounts, status codes and flags, plus its shipments; the int and String status
     * fields are set separately and nothing here keeps them in step with each other.
     */
    public static class SalesOrderEntity {

        private String orderNo;
        private String orderStatusStr;
        /**
         * Status codes are plain ints with no range check, and 0 is also what an order reads as
         * when its status was never set, so 0 alone cannot tell an unset status from a real code.
         */
        private int orderStatus;
        private String retrunStatusStr;
        private int retrunStatus;
        /**
         * Money values are doubles stored exactly as given, with no rounding and no sign check;
         * nothing here makes totalAmount equal the sum of the shipment totals or ties any of these
         * four amounts to one another.
         */
        private double totalAmount;
        private double commission;
        private double alreadyGetMoney;
        private double availmoney;
        /**
         * Flags mix int and boolean types: the int ones accept any value, while the boolean ones
         * default to false.
         */
        private int isGetMoney;
        private int isRefoundment;
        private boolean isComplete;
        private int isDispute;
        private boolean isArchived;
        /**
         * Null until setOrderShipments runs; the list is kept by reference, so the bean and its
         * caller share the same list.
         */
        private List<OrderShipmentsEntity> orderShipments;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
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

        public void setTotalAmount(double totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setCommission(double commission) {
            this.commission = commission;
        }

        public void setAlreadyGetMoney(double alreadyGetMoney) {
            this.alreadyGetMoney = alreadyGetMoney;
        }

        public void setAvailmoney(double availmoney) {
            this.availmoney = availmoney;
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

        public void setOrderShipments(List<OrderShipmentsEntity> orderShipments) {
            this.orderShipments = orderShipments;
        }

        public String getOrderNo() {
            return orderNo;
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

        public double getTotalAmount() {
            return totalAmount;
        }

        public double getCommission() {
            return commission;
        }

        public double getAlreadyGetMoney() {
            return alreadyGetMoney;
        }

        public double getAvailmoney() {
            return availmoney;
        }

        public int getIsGetMoney() {
            return isGetMoney;
        }

        public int getIsRefoundment() {
            return isRefoundment;
        }

        /**
         * The boolean getters are named isIsComplete and isIsArchived, doubling the prefix because
         * the field names already start with "is"; callers must use these exact names.
         */
        public boolean isIsComplete() {
            return isComplete;
        }

        public int getIsDispute() {
            return isDispute;
        }

        public boolean isIsArchived() {
            return isArchived;
        }

        public List<OrderShipmentsEntity> getOrderShipments() {
            return orderShipments;
        }

        /**
         * One shipment, holding its carrier, tracking and shipping-method values and the item
         * lines it contains.
         */
        public static class OrderShipmentsEntity {

            private int orderShipmentId;
            /**
             * Unlike its siblings, this field name starts with a capital letter, but its accessors
             * are still getShipmentNo and setShipmentNo.
             */
            private String ShipmentNo;
            private String trackingNo;
            private String carrierName;
            /**
             * totalShipment and shippingCost are stored on their own; nothing here computes either
             * one from orderSkus.
             */
            private double totalShipment;
            private int shippingMethodId;
            private String shippingMethodName;
            private double shippingCost;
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

            public List<OrderSkusEntity> getOrderSkus() {
                return orderSkus;
            }

            /**
             * One item line within a shipment.
             */
            public static class OrderSkusEntity {

                private int productId;
                private String productName;
                private String productSkuName;
                private String imageUrl;
                private int quantity;
                private double price;
                /**
                 * totalSku is set directly rather than computed: with quantity 3 and price 2.5 it
                 * reads 0.0 until a caller sets it, and 7.5 only if a caller stores 7.5.
                 */
                private double totalSku;

                /**
                 * Declared apart from the other fields, with its accessors placed ahead of theirs,
                 * but it behaves the same way: null until set.
                 */
                private String productCode;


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
