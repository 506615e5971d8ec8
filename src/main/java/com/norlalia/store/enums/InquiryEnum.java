/*
 * Maps product and custom inquiries to the integer codes 1 and 2 exposed by getType.
 */
package com.norlalia.store.enums;

/**
 * 询盘类型
 *
 */
public enum InquiryEnum {
    PRODUCT(1), CUSTOM(2); // 产品询盘 && 定制询盘

    private int type;

    public int getType() {
        return type;
    }

    InquiryEnum(int type) {
        this.type = type;
    }
}
