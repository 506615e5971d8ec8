package com.norlalia.store.activity.purchase.bean;

/**
 * Reply of cart.html addShoppingCart: status 1 when the SKU went into the cart, the message to
 * show, and the price of the added quantity.
 */
public class AddPurchResult {

    /**
     * Any status other than 1 means the SKU did not go into the cart.
     */
    private int status;
    private String desc;
    /**
     * Price as a double, for the added quantity rather than one unit.
     */
    private double price;

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public double getPrice() {
        return price;
    }
}
