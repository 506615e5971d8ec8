/*
 * Two after-sale kinds: a refund only (DISPUTE) and a returned item (RETURNED).
 */
package com.norlalia.store.activity.order.enums;

public enum DisputeAndReturnedEnum {
    DISPUTE,//退款
    RETURNED,//退货
}
