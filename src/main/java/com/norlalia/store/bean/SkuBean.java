package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One SKU of a product: its wholesale prices by quantity range, stock as text, and isCheck, the
 * choice made in the SKU list (not from the server).
 */
public class SkuBean implements Serializable {

    private String skuCode;
    private String skuName;
    private String skuImg;
    private String skuStock;
    private String skuLowestPrice;
    private String skuHighestPrice;
    private List<PriceBean> price;
    private boolean isCheck;

    public String getSkuCode() {
        return skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public String getSkuImg() {
        return skuImg;
    }

    public String getSkuStock() {
        return skuStock;
    }

    public String getSkuLowestPrice() {
        return skuLowestPrice;
    }

    public String getSkuHighestPrice() {
        return skuHighestPrice;
    }

    public List<PriceBean> getPrice() {
        return price;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }
}
