package com.norlalia.store.activity.purchase.bean;

/**
 * The "result" JSON the payment SDK hands back to onActivityResult; allinpay_pay_res is
 * "allinpay_pay_success" when the payment went through.
 */
public class PayResultbean {

    /**
     * Compare with "allinpay_pay_success"; any other value, or null, is not a success.
     */
    private String allinpay_pay_res;
    private String payTime;
    private String payAmount;

    public String getAllinpay_pay_res() {
        return allinpay_pay_res;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getPayAmount() {
        return payAmount;
    }
}
