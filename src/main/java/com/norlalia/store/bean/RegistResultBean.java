package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * Outcome of a registration: status "1" means the account was made, desc is the message to show.
 */
public class RegistResultBean implements Serializable {

    /**
     * Text, so compare it with "1", not with a number.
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
