/*
 * Groups a SKU name with its list of quantity-price rows and the SkuQuantityPriceAdapter kept
 * alongside them. Java serialization of an instance also writes the adapter and each list element,
 * so those objects must be serializable as well.
 */
package com.norlalia.store.bean.source;

import com.norlalia.store.activity.source.adapter.SkuQuantityPriceAdapter;

import java.io.Serializable;
import java.util.List;

public class InputSkuMsg implements Serializable {

    private String name;

    private List<InputSkuQuantityPrice> quantityPrice;
    private SkuQuantityPriceAdapter adapter;

    public InputSkuMsg() {
    }

    /**
     * Stores the given list and adapter by reference, so changes made through either object later
     * are visible here.
     */
    public InputSkuMsg(String name, List<InputSkuQuantityPrice> quantityPrice, SkuQuantityPriceAdapter adapter) {
        this.name = name;
        this.quantityPrice = quantityPrice;
        this.adapter = adapter;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<InputSkuQuantityPrice> getQuantityPrice() {
        return quantityPrice;
    }

    public void setQuantityPrice(List<InputSkuQuantityPrice> quantityPrice) {
        this.quantityPrice = quantityPrice;
    }

    public SkuQuantityPriceAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(SkuQuantityPriceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public String toString() {
        // The list and the adapter appear through their own toString output.
        return "InputSkuMsg [name=" + name + ", quantityPrice=" + quantityPrice + ", adapter=" + adapter + "]";
    }


}
