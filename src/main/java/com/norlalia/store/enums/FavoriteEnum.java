package com.norlalia.store.enums;

/**
 * 收藏类型
 *
 */
public enum FavoriteEnum {
    /**
     * getMark returns the server's favoriteType: 3 for a customization, 1 for a product.
     */
    CUSTOM(3), // 定制收藏
    PRODUCT(1); // 产品收藏

    private int mark;

    public int getMark() {
        return mark;
    }

    FavoriteEnum(int mark) {
        this.mark = mark;
    }
}
