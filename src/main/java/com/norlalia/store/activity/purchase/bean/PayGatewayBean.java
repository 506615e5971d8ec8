/*
 * Mutable holder for the order, payer, product and merchant values of one payment request, plus a
 * nested shipping and contact record. Each field is plain state written by its setter and read
 * back by the matching getter. No method validates, formats or derives anything, so callers must
 * fill in every value they later read. Unset String fields and the nested record read back as
 * null, and unset numeric fields read back as zero. The nested AddressInfoEntity is held by
 * reference, so changes made to it after setAddressInfo show up through getAddressInfo.
 */
package com.norlalia.store.activity.purchase.bean;

public class PayGatewayBean {

    /**
     * Stored exactly as given; nothing in this class computes a digest with this key or over the
     * other fields.
     */
    private String md5Key;
    private String payerIDCard;
    /**
     * productIds, productNames and productNum are each a single String, and this class sets no
     * rule for how several products are joined inside them.
     */
    private String productIds;
    private String payerTelephone;
    private String payerEmail;
    private String orderNo;
    private String ext1;
    /**
     * Date-time values are kept as Strings with no format enforced here, so the caller has to
     * produce whatever format the receiver expects.
     */
    private String orderExpireDatetime;
    private String productNames;
    private String productNum;
    /**
     * totalAmount and totalAmountFen are independent fields with separate setters, and setting one
     * never updates the other. A caller that derives one from the other must set both itself.
     */
    private double totalAmount;
    private int totalAmountFen;
    private String merchantId;
    /**
     * As a primitive int this reads 0 until set; totalAmount and totalAmountFen likewise read 0
     * rather than null.
     */
    private int paymentMethodId;
    private String orderDatetime;
    private String payerName;
    private String bankAccount;
    /**
     * Null until setAddressInfo is called; the bean keeps the caller's instance rather than a
     * copy.
     */
    private AddressInfoEntity addressInfo;

    public AddressInfoEntity getAddressInfo() {
        return addressInfo;
    }

    public void setAddressInfo(AddressInfoEntity addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setMd5Key(String md5Key) {
        this.md5Key = md5Key;
    }

    public void setPayerIDCard(String payerIDCard) {
        this.payerIDCard = payerIDCard;
    }

    public void setProductIds(String productIds) {
        this.productIds = productIds;
    }

    public void setPayerTelephone(String payerTelephone) {
        this.payerTelephone = payerTelephone;
    }

    public void setPayerEmail(String payerEmail) {
        this.payerEmail = payerEmail;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setOrderExpireDatetime(String orderExpireDatetime) {
        this.orderExpireDatetime = orderExpireDatetime;
    }

    public void setProductNames(String productNames) {
        this.productNames = productNames;
    }

    public void setProductNum(String productNum) {
        this.productNum = productNum;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountFen(int totalAmountFen) {
        this.totalAmountFen = totalAmountFen;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setPaymentMethodId(int paymentMethodId) {
        this.paymentMethodId = paymentMethodId;
    }

    public void setOrderDatetime(String orderDatetime) {
        this.orderDatetime = orderDatetime;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getMd5Key() {
        return md5Key;
    }

    public String getPayerIDCard() {
        return payerIDCard;
    }

    public String getProductIds() {
        return productIds;
    }

    public String getPayerTelephone() {
        return payerTelephone;
    }

    public String getPayerEmail() {
        return payerEmail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getExt1() {
        return ext1;
    }

    public String getOrderExpireDatetime() {
        return orderExpireDatetime;
    }

    public String getProductNames() {
        return productNames;
    }

    public String getProductNum() {
        return productNum;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getTotalAmountFen() {
        return totalAmountFen;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public int getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getOrderDatetime() {
        return orderDatetime;
    }

    public String getPayerName() {
        return payerName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    /**
     * Static nested class, so an instance can be built and filled on its own before being attached
     * with setAddressInfo.
     */
    public static class AddressInfoEntity {

        private String country;
        private String state;
        private String city;
        private String address1;
        /**
         * phoneNumber and telephone are two separate fields, as are email here and payerEmail on
         * the outer bean; nothing copies one into another, so each must be set on its own.
         */
        private String phoneNumber;
        private String postalcode;
        private String firstname;
        private String lastname;
        private String username;
        private String email;
        private String telephone;
        /**
         * Primitive int, so it reads 0 when never set, while payMode beside it is a String and
         * reads null.
         */
        private int twoDate;
        private String payMode;

        public void setCountry(String country) {
            this.country = country;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setAddress1(String address1) {
            this.address1 = address1;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setPostalcode(String postalcode) {
            this.postalcode = postalcode;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTwoDate(int twoDate) {
            this.twoDate = twoDate;
        }

        public void setPayMode(String payMode) {
            this.payMode = payMode;
        }

        public String getCountry() {
            return country;
        }

        public String getState() {
            return state;
        }

        public String getCity() {
            return city;
        }

        public String getAddress1() {
            return address1;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getPostalcode() {
            return postalcode;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getUsername() {
            return username;
        }

        public String getEmail() {
            return email;
        }

        public String getTelephone() {
            return telephone;
        }

        public int getTwoDate() {
            return twoDate;
        }

        public String getPayMode() {
            return payMode;
        }
    }
}
