/*
 * Holds a list of index-count entries, each a key, an integer value and a message, and does
 * nothing beyond storing and returning fields. Both the outer class and the entry class implement
 * Serializable without declaring a serialVersionUID, so adding, removing or retyping a field
 * changes the identity Java computes for the serialized form.
 */
package com.norlalia.store.activity.order.bean;

import java.io.Serializable;
import java.util.List;

public class MyCenterOrderNumBean  implements Serializable {

    public static final int WAIT_PAY = 1;
    public static final int WAIT_CONFIM = 1;
    public static final int WAIT_SHIP = 2;
    public static final int ORDER_RETURN = 3;
    public static final int DISPUTE = 4;

    /**
     * This is null until setSellerIndexCount is called. The setter keeps the caller's list
     * reference rather than a copy, so later edits to that list show through the getter.
     */
    private List<SellerIndexCountEntity> sellerIndexCount;


    public void setSellerIndexCount(List<SellerIndexCountEntity> sellerIndexCount) {
        this.sellerIndexCount = sellerIndexCount;
    }

    public List<SellerIndexCountEntity> getSellerIndexCount() {
        return sellerIndexCount;
    }

    public static class SellerIndexCountEntity implements Serializable {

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

        private int key;
        private int value;
        private String msg;
    }
}
