/*
 * Gives each user type its integer code through getMark: buyer 3, seller 2, ship 4.
 */
package com.norlalia.store.enums;

/**
 * 用户类型
 *
 */
public enum UserTypeEnum {
    BUYER(3), // 买家
    SELLER(2), // 卖家
    SHIP(4); // 货代

    private int mark;

    public int getMark() {
        return mark;
    }

    UserTypeEnum(int mark) {
        this.mark = mark;
    }
}
