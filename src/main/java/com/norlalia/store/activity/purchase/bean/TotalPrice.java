/*
 * Serializable pair of a double totalPrice and a long proNum, both set in the constructor and
 * replaceable through setters. Nothing here checks that they agree with each other or with any
 * product list.
 */
package com.norlalia.store.activity.purchase.bean;

import java.io.Serializable;

public class TotalPrice implements Serializable {
    private double totalPrice;
    private long proNum;

    public TotalPrice(double totalPrice, long proNum) {
        this.totalPrice = totalPrice;
        this.proNum = proNum;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public long getProNum() {
        return proNum;
    }

    public void setProNum(long proNum) {
        this.proNum = proNum;
    }
}
