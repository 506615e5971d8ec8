package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * The store shown at the top of the supplier detail screen; appImId and appImName are its chat
 * identity, apart from userId.
 */
public class StoreBean implements Serializable {

    private int userId;
    private String appImId;
    private String appImName;
    private String storeLogo;
    private String companyName;
    private String mainProducts;
    private int membershipLevel;
    private String membershipName;

    public int getUserId() {
        return userId;
    }

    public String getAppImId() {
        return appImId;
    }

    public String getAppImName() {
        return appImName;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getMainProducts() {
        return mainProducts;
    }

    public int getMembershipLevel() {
        return membershipLevel;
    }

    public String getMembershipName() {
        return membershipName;
    }
}
