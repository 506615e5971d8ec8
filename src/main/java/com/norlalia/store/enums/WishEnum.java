package com.norlalia.store.enums;

/**
 * 心愿单类型
 *
 */
public enum WishEnum {
    /**
     * getMark returns the server's favoriteType: 3 for a customization, 1 for a product.
     */
    CUSTOM(3), // 定制
    PRODUCT(1); // 产品

    private int mark;

    public int getMark() {
        return mark;
    }

    WishEnum(int mark) {
        this.mark = mark;
    }
}
