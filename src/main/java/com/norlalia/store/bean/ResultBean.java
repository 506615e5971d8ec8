package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * Outcome of a request: status "1" means success, desc is the message to show.
 */
public class ResultBean implements Serializable {

    /**
     * Text, so compare it with "1".
     */
    private String status;
    private String desc;

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
