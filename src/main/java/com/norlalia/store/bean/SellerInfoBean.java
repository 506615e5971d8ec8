/*
 * Data holder for the seller block of a product or customization response. sellerId and userId
 * come as numbers; every other field, including memberShipName next to the numeric
 * memberShipLevel, comes as text. It has no logic of its own.
 */
package com.norlalia.store.bean;

import java.io.Serializable;

/**
 * The seller of a product or customization. sellerId is also the storeId of the supplier screen;
 * appImId and appImName are the chat identity, apart from userId. matching is a percentage, "00"
 * meaning none.
 */
public class SellerInfoBean implements Serializable {

    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    private int sellerId;
    private int userId;
    /**
     * Chat account id and display name, kept apart from the numeric userId.
     */
    private String appImId;
    private String appImName;
    private String storeName;
    private String companyLogo;
    private String companyAddr;
    private String storeAddr;
    /**
     * Numeric membership level; memberShipName holds its display text.
     */
    private int memberShipLevel;
    private String memberShipName;
    private String firstName;
    private String lastName;
    private String department;
    private String position;
    private String telephone;
    /**
     * Match percentage as text; "00" means no match.
     */
    private String matching;

    public int getSellerId() {
        return sellerId;
    }

    public int getUserId() {
        return userId;
    }

    public String getAppImId() {
        return appImId;
    }

    public String getAppImName() {
        return appImName;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public String getCompanyAddr() {
        return companyAddr;
    }

    public String getStoreAddr() {
        return storeAddr;
    }

    public int getMemberShipLevel() {
        return memberShipLevel;
    }

    public String getMemberShipName() {
        return memberShipName;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDepartment() {
        return department;
    }

    public String getPosition() {
        return position;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getMatching() {
        return matching;
    }
}
