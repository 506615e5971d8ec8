package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * One attribute line of the quick detail list of a product or customization: its name and value.
 */
public class AttrBean implements Serializable {

    /**
     * Both values are text and shown as given.
     */
    private String attrName;
    private String attrVal;

    public String getAttrName() {
        return attrName;
    }

    public String getAttrVal() {
        return attrVal;
    }
}
