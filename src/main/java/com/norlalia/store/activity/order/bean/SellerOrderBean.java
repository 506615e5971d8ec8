/*
 * Declares an empty class with no fields or methods.
 */
package com.norlalia.store.activity.order.bean;

public class SellerOrderBean {

}
