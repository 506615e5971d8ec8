/*
 * Gives order states and refund states integer codes, and those codes overlap. For example,
 * WAITING_PAY, MONEY and REFUND_NO all hold 0, so a code maps back to a constant only within one
 * group. setOrderCode changes the shared constant for every caller.
 */
package com.norlalia.store.activity.order.enums;

public enum OrderTypeEnum {
    ALL(100),
    WAITING_PAY(0),
    PAYED(1),
    WATTING_SHIP(2),
    SHIPPED(3),
    COMPLETED(4),
    CANCLE(5),
    ARCHIV(6),

    MONEY(0),
    REFUND_NO(0),
    REFUND_BEING(1),//待审核
    REFUND_YES(2),//已审核
    REFUND_REFUNDMENT(3),//已退款
    REFUND_REFUSE(4);//拒绝退款
    OrderTypeEnum(int value) {
        orderCode = value;
    }

    private String orderType;

    public int getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(int orderCode) {
        this.orderCode = orderCode;
    }

    private int orderCode;
}
