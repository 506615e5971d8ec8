/*
 * Models order-and-payment data as a tree of plain values. The root holds the shipping address,
 * the order numbers, an overall total, a status code, the payment methods and a list of orders;
 * each order holds shipments, and each shipment holds its SKU lines. No method computes, validates
 * or links anything, so totals and counts are only as consistent as whatever filled them.
 * DoOrderBean has nearly the same shape, but none of these classes implement Serializable, so
 * writing an instance with ObjectOutputStream throws NotSerializableException.
 */
package com.norlalia.store.activity.purchase.bean;

import java.util.List;

/**
 * Root of the tree. Every reference field starts null and every number starts at 0 until a setter
 * or a reflective mapper fills it, so getOrders() on a fresh instance returns null, not an empty
 * list.
 */
public class ChoosePayModeBean {

    private ShippingAddrEntity shippingAddr;

    /**
     * Held as one String. Nothing here splits it into the orderNo values of the entries in orders
     * or checks that they match.
     */
    private String orderNos;
    /**
     * Stored as given, not summed from the orders. With two orders whose totalAmount is 10.50 and
     * 4.50, this holds whatever was set, or 0.0 if nothing was, rather than 15.00. As a double it
     * also carries binary rounding: 0.1 + 0.2 is not exactly 0.3, so exact equality with a decimal
     * sum can fail.
     */
    private double orderTotal;
    /**
     * Raw integer code with no constants or checks here; an unset status reads as 0.
     */
    private int status;

    /**
     * Both lists are stored by reference through their setters, so the caller's list and this bean
     * share one instance.
     */
    private List<PaymentMethodsEntity> paymentMethods;
    private List<OrdersEntity> orders;

    public void setShippingAddr(ShippingAddrEntity shippingAddr) {
        this.shippingAddr = shippingAddr;
    }

    public void setOrderNos(String orderNos) {
        this.orderNos = orderNos;
    }

    public void setOrderTotal(double orderTotal) {
        this.orderTotal = orderTotal;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getOrderNos() {
        return orderNos;
    }

    public double getOrderTotal() {
        return orderTotal;
    }

    public int getStatus() {
        return status;
    }

    public List<PaymentMethodsEntity> getPaymentMethods() {
        return paymentMethods;
    }

    public List<OrdersEntity> getOrders() {
        return orders;
    }

    /**
     * Flat recipient block with a single address line and a postal code. It is a separate type
     * from AddressBean.AddressInfoEntity and from DoOrderBean.ShippingAddrEntity, and nothing here
     * converts between them.
     */
    public static class ShippingAddrEntity {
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
     * One payment option: a numeric id plus name and detail strings, none of which are validated.
     */
    public static class PaymentMethodsEntity {
        private String paymentMethodDetail;
        private int paymentMethodId;
        private String paymentMethodName;

        public void setPaymentMethodDetail(String paymentMethodDetail) {
            this.paymentMethodDetail = paymentMethodDetail;
        }

        public void setPaymentMethodId(int paymentMethodId) {
            this.paymentMethodId = paymentMethodId;
        }

        public void setPaymentMethodName(String paymentMethodName) {
            this.paymentMethodName = paymentMethodName;
        }

        public String getPaymentMethodDetail() {
            return paymentMethodDetail;
        }

        public int getPaymentMethodId() {
            return paymentMethodId;
        }

        public String getPaymentMethodName() {
            return paymentMethodName;
        }
    }

    /**
     * One order in the tree. totalAmount and commission are independent stored values, so neither
     * is derived from the shipments below or from the other.
     */
    public static class OrdersEntity {
        private String orderNo;
        private int orderId;
        private String sellerName;
        private int sellerUserId;
        private double totalAmount;
        private double commission;
        /**
         * Kept as text exactly as received; no date parsing or time-zone handling happens here.
         */
        private String createTime;

        /**
         * Null until set, like every list in this tree, so walking from orders to shipments to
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
         * Declared inside OrdersEntity, so code outside refers to it as
         * ChoosePayModeBean.OrdersEntity.OrderShipmentsEntity. It groups one shipment's carrier,
         * method and cost data with its SKU lines.
         */
        public static class OrderShipmentsEntity {
            private int orderShipmentId;
            /**
             * The field name starts with a capital letter while its accessors are setShipmentNo
             * and getShipmentNo, so any mapper that matches on field names sees ShipmentNo, not
             * shipmentNo.
             */
            private String ShipmentNo;
            /**
             * Present only in this shipment type; the matching nested type in DoOrderBean has no
             * tracking number field.
             */
            private String trackingNo;
            private String carrierName;
            /**
             * totalShipment and shippingCost are separate stored doubles; neither is computed from
             * the SKU totals or from the other.
             */
            private double totalShipment;
            private int shippingMethodId;
            private String shippingMethodName;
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
             * One SKU line. totalSku is stored, not computed, so with quantity 3 and price 2.50 it
             * reads 7.50 only if whatever filled it set that value; otherwise it reads 0.0.
             */
            public static class OrderSkusEntity {
                private int productId;
                private String productName;
                private String productSkuName;
                /**
                 * Plain String with no URL parsing or validation; it is null when never set.
                 */
                private String imageUrl;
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
