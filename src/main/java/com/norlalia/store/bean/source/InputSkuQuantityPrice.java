package com.norlalia.store.bean.source;

import com.library.utils.StringUtil;

import java.io.Serializable;

/**
 * One quantity range of an input SKU with its price, all as typed text. The constructor takes the
 * maximum before the minimum.
 */
public class InputSkuQuantityPrice implements Serializable {

    private String maxQuantity;
    private String minQuantity;
    private String price;

    public InputSkuQuantityPrice(String maxQuantity, String minQuantity, String price) {
        this.maxQuantity = maxQuantity;
        this.minQuantity = minQuantity;
        this.price = price;
    }

    public String getMaxQuantity() {
        return maxQuantity;
    }

    public void setMaxQuantity(String maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    public String getMinQuantity() {
        return minQuantity;
    }

    public void setMinQuantity(String minQuantity) {
        this.minQuantity = minQuantity;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * The row in the SKU summary form "min-max-price", or null while a part of it is still empty.
     */
    public String getMinMaxPri() {
        if (StringUtil.isEmpty(minQuantity) || StringUtil.isEmpty(maxQuantity) || StringUtil.isEmpty(price)) {
            return null;
        }
        return minQuantity + "-" + maxQuantity + "-" + price;
    }
}
