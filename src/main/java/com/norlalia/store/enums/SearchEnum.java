/*
 * Pairs each search kind, product, suppliers or custom, with the lowercase string returned by
 * getContent.
 */
package com.norlalia.store.enums;

/**
 * 搜索枚举
 *
 */
public enum SearchEnum {
    PRODUCT("product"), // 产品搜索
    SUPPLIERS("suppliers"), // 供应商搜索
    CUSTOM("custom"); // 定制搜索

    private String content;

    SearchEnum(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
