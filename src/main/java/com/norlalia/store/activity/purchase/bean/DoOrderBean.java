/*
 * Models order-and-payment data as a serializable tree. The root holds the shipping address, a
 * status code, the order numbers, an overall total, the payment methods and the orders; each order
 * nests shipments, and each shipment nests SKU lines. Every class in the tree implements
 * Serializable, so a filled instance can be written with Java serialization as long as each list
 * it holds is a serializable implementation such as ArrayList. The classes only store and return
 * values, and their structure mirrors ChoosePayModeBean except that shipments here carry no
 * tracking number.
 */
package com.norlalia.store.activity.purchase.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from each class's structure. Adding,
 * removing or renaming a field changes that value, and data serialized before the change then
 * fails to deserialize with InvalidClassException.
 */
public class DoOrderBean implements Serializable {

    /**
     * Holds no link to the orders. Every reference field is null and every number is 0 until set.
     */
    private ShippingAddrEntity shippingAddr;
    /**
     * Raw integer code with no constants or checks here; it is 0 when never set.
     */
    private int status;
    /**
     * A single String kept as given; nothing here splits it or checks it against each order's
     * orderNo.
     */
    private String orderNos;
    /**
     * Stored, not derived. With orders totalling 10.50 and 4.50 it holds whatever was set, not
     * 15.00 on its own. As a double, decimal sums can differ slightly, just as 0.1 + 0.2 differs
     * from 0.3.
     */
    private double orderTotal;
    /**
     * Stored by reference, as is the orders list. A null list serializes as null and comes back
     * null, not empty.
     */
    private List<PaymentMethodsEntity> paymentMethods;
    private List<OrdersEntity> orders;

    public void setShippingAddr(ShippingAddrEntity shippingAddr) {
        this.shippingAddr = shippingAddr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setPaymentMethods(List<PaymentMethodsEntity> paymentMethods) {
        this.paymentMethods = paymentMethods;
    }

    public void setOrders(List<OrdersEntity> orders) {
        this.orders = orders;
    }

    public ShippingAddrEntity getShippingAddr() {
        return shippingAddr;
    }

    public int getStatus() {
        return status;
    }

    public String getOrderNos() {
        return orderNos;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public List<PaymentMethodsEntity> getPaymentMethods() {
        return paymentMethods;
    }

    public List<OrdersEntity> getOrders() {
        return orders;
    }

    /**
     * Same fields as ChoosePayModeBean.ShippingAddrEntity, but a separate type that is
     * serializable here. It has one address line and one postal code, and no ids.
     */
    public static class ShippingAddrEntity implements Serializable {
        private String firstname;
        private String lastname;
        private String title;
        private String address1;
        private String postalcode;
        private String phoneNumber;
        private String email;

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setPostalcode(String postalcode) {
            this.postalcode = postalcode;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress1() {
            return address1;
        }

        public String getPostalcode() {
            return postalcode;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getEmail() {
            return email;
        }
    }

    /**
     * One payment option: a numeric id plus name and detail strings, none of them validated. The
     * id is 0 when never set.
     */
    public static class PaymentMethodsEntity implements Serializable {
        private int paymentMethodId;
        private String paymentMethodName;
        private String paymentMethodDetail;

        public void setPaymentMethodId(int paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public void setPaymentMethodDetail(String paymentMethodDetail) {
            this.paymentMethodDetail = paymentMethodDetail;
        }

        public int getPaymentMethodId() {
            return paymentMethodId;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }

        public String getPaymentMethodDetail() {
            return paymentMethodDetail;
        }
    }

    /**
     * One order. totalAmount and commission are independent stored doubles, computed neither from
     * the shipments nor from each other.
     */
    public static class OrdersEntity implements Serializable {
        private String orderNo;
        private int orderId;
        private String sellerName;
        private int sellerUserId;
        private double totalAmount;
        private double commission;
        /**
         * Date and time kept as raw text; nothing parses it.
         */
        private String createTime;
        /**
         * Null until set, as with every list in the tree, so walking from orders to shipments to
         * SKUs needs a null check at each level.
         */
        private List<OrderShipmentsEntity> orderShipments;

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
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

        public void setOrderShipments(List<OrderShipmentsEntity> orderShipments) {
            this.orderShipments = orderShipments;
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

        public List<OrderShipmentsEntity> getOrderShipments() {
            return orderShipments;
        }

        /**
         * Shipment data for one order, with its SKU lines. Unlike the matching type in
         * ChoosePayModeBean it has no trackingNo field, so that value has nowhere to go in this
         * tree.
         */
        public static class OrderShipmentsEntity implements Serializable {
            private int orderShipmentId;
            /**
             * The field name begins with a capital letter while the accessors read setShipmentNo
             * and getShipmentNo, so a mapper matching on field names sees ShipmentNo.
             */
            private String ShipmentNo;
            private String carrierName;
            private double totalShipment;
            private int shippingMethodId;
            private String shippingMethodName;
            /**
             * shippingCost and totalShipment are separate stored values, not derived from the SKU
             * lines.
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
             * One SKU line. totalSku is stored rather than computed, so quantity 2 at price 4.00
             * gives 8.00 there only if that value was set; otherwise it reads 0.0.
             */
            public static class OrderSkusEntity implements Serializable {
                private int productId;
                private String productName;
                private String productSkuName;
                /**
                 * Plain text, not checked as a URL; it is null when unset.
                 */
                private String imageUrl;
                /**
                 * Primitive int, so zero or negative counts are accepted unchanged, and nothing
                 * ties it to totalSku.
                 */
                private int quantity;
                private double price;
                private double totalSku;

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
