/*
 * Holds a list of seller order counts as key, value and message entries. The ALL through CANCLE
 * constants cover the contiguous range 0 to 5, but nothing in this class reads them or checks an
 * entry's key against them. Both classes are Serializable without a declared serialVersionUID.
 */
package com.norlalia.store.activity.order.bean;

import java.io.Serializable;
import java.util.List;

public class SellerOrderNumBean implements Serializable {
    /**
     * ALL 全部
     * WAITCOM_FIR 待付款
     * WAIT_SHIPPING 待发货
     * MONEY 待收款
     * COMPLETED 已完成
     * CANCLE 已取消
     */
    public static final int ALL = 0;
    public static final int WAITCOM_FIR = 1;
    public static final int WAIT_SHIPPING = 2;
    public static final int MONEY = 3;
    public static final int COMPLETED = 4;
    public static final int CANCLE = 5;

    /**
     * This is null until set. The setter stores the caller's list itself rather than a copy.
     */
    private List<SellerOrderCountEntity> sellerOrderCount;

    public void setSellerOrderCount(List<SellerOrderCountEntity> sellerOrderCount) {
        this.sellerOrderCount = sellerOrderCount;
    }

    public List<SellerOrderCountEntity> getSellerOrderCount() {
        return sellerOrderCount;
    }

    /**
     * The key, value and message are set independently. Any int is accepted as a key, so a key
     * outside 0 to 5 is stored unchanged.
     */
    public static class SellerOrderCountEntity implements Serializable {

        private int key;
        private int value;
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
