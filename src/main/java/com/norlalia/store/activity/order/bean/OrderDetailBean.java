/*
 * Nested holders with getters only, filled by parsing one order reply. The top level holds only
 * salesOrder. It has the order's numbers and flags, a list of shipments and the shipping methods.
 * Each shipment carries the receiver, carrier, costs, its SKUs and its tracking steps. A key
 * missing from the reply leaves its field null, 0 or false.
 */
package com.norlalia.store.activity.order.bean;

import java.util.List;

/**
 * Reply of viewOrder (buyer's csorders.html or seller's sellerOrders.html): one sales order with
 * its shipments, their SKUs and tracking steps, and the shipping methods the seller may pick.
 */
public class OrderDetailBean {

    /**
     * Null when the reply has no salesOrder, so callers must check it before reading.
     */
    private SalesOrderEntity salesOrder;

    public SalesOrderEntity getSalesOrder() {
        return salesOrder;
    }

    public static class SalesOrderEntity {
        private int orderId;
        private String orderNo;
        /**
         * Status as display text; orderStatus beside it is the numeric code.
         */
        private String orderStatusStr;
        private int orderStatus;
        /**
         * Spelled as the key it is read from; getRetrunStatus keeps the same spelling.
         */
        private int retrunStatus;
        /**
         * An amount kept as a double.
         */
        private double totalAmount;
        /**
         * Kept as text and not parsed into a date.
         */
        private String createTime;
        private String sellerName;
        /**
         * isDispute, isGetMoney and isRefoundment are ints as read, not booleans, so callers
         * compare them with numbers.
         */
        private int isDispute;
        private int isGetMoney;
        private int isRefoundment;
        /**
         * The only boolean flag; its getter is isArchived().
         */
        private boolean isArchived;
        private List<OrderShipmentsEntity> orderShipments;
        /**
         * May be null; each entry pairs a method id with its name.
         */
        private List<ShippingMethodsEntity> shippingMethods;

        public int getOrderId() {
            return orderId;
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

        public int getRetrunStatus() {
            return retrunStatus;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSellerName() {
            return sellerName;
        }

        public int getIsDispute() {
            return isDispute;
        }

        public int getIsGetMoney() {
            return isGetMoney;
        }

        public int getIsRefoundment() {
            return isRefoundment;
        }

        public boolean isArchived() {
            return isArchived;
        }

        public List<OrderShipmentsEntity> getOrderShipments() {
            return orderShipments;
        }

        public List<ShippingMethodsEntity> getShippingMethods() {
            return shippingMethods;
        }

        /**
         * A carrier the seller can ship with.
         */
        public static class ShippingMethodsEntity {
            private int shippingMethodId;
            private String shippingMethodName;

            public int getShippingMethodId() {
                return shippingMethodId;
            }

            public String getShippingMethodName() {
                return shippingMethodName;
            }
        }

        /**
         * One shipment: receiver, carrier, costs, SKUs and tracking steps.
         */
        public static class OrderShipmentsEntity {
            /**
             * The field name starts with a capital letter; getShipmentNo() returns it.
             */
            private String ShipmentNo;
            private String carrierName;
            private String shippingMethodName;
            /**
             * shippingCost and totalShipment are two separate amounts read as given; neither is
             * computed here.
             */
            private double shippingCost;
            private double totalShipment;
            /**
             * The receiver's name arrives in two parts, firstname and lastname.
             */
            private String firstname;
            private String lastname;
            private String phoneNumber;
            private String fullAddress;
            private List<OrderSkusEntity> orderSkus;
            /**
             * Tracking steps in the order of the reply; may be null.
             */
            private List<LogisticsInfoEntity> logisticsInfo;

            public String getShipmentNo() {
                return ShipmentNo;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public String getShippingMethodName() {
                return shippingMethodName;
            }

            public double getShippingCost() {
                return shippingCost;
            }

            public double getTotalShipment() {
                return totalShipment;
            }

            public String getFirstname() {
                return firstname;
            }

            public String getLastname() {
                return lastname;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public List<OrderSkusEntity> getOrderSkus() {
                return orderSkus;
            }

            public List<LogisticsInfoEntity> getLogisticsInfo() {
                return logisticsInfo;
            }

            /**
             * Same shape as the SKU classes in DisputeDetailBean and RefundDetailBean, yet a
             * distinct nested type.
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

            /**
             * One tracking step of the shipment.
             */
            public static class LogisticsInfoEntity {
                /**
                 * The time is kept as text, not as a date.
                 */
                private String shipTime;
                private String desc;
                private String shipMan;
                private String telephone;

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
        }
    }
}
