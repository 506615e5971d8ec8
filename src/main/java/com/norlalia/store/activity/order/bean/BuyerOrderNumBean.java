/*
 * Carries a list of per-status order counts, plus six int constants numbered 0 to 5; each entry
 * holds a key, a count and display text.
 */
package com.norlalia.store.activity.order.bean;

import java.io.Serializable;
import java.util.List;

public class BuyerOrderNumBean implements Serializable {

    /**
     * Status codes 0 through 5; nothing in this class compares them with an entry's key or keeps
     * keys within this range.
     */
    public static final int ALL = 0;
    public static final int WAIT_PAY = 1;
    public static final int WAIT_SHIPPING = 2;
    public static final int SHIPPED = 3;
    public static final int COMPLETED = 4;
    public static final int CANCLE = 5;

    private List<CustomerOrderCountEntity> customerOrderCount;

    public void setCustomerOrderCount(List<CustomerOrderCountEntity> customerOrderCount) {
        this.customerOrderCount = customerOrderCount;
    }

    public List<CustomerOrderCountEntity> getCustomerOrderCount() {
        return customerOrderCount;
    }

    /**
     * Pairs a status key with its count in value and a display text in msg.
     */
    public static class CustomerOrderCountEntity implements Serializable {
        /**
         * Plain ints default to 0, so an entry whose value was never set reads as a count of zero.
         */
        private int key;
        private int value;
        /**
         * Null until setMsg is called.
         */
        private String msg;

        public void setKey(int key) {
            this.key = key;
        }

        public void setValue(int value) {
            this.value = value;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int getKey() {
            return key;
        }

        public int getValue() {
            return value;
        }

        public String getMsg() {
            return msg;
        }
    }
}
