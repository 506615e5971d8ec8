package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One supplier of the supplier lists with up to its first products. memberShipLevel is text;
 * appImId and appImName are the chat identity, apart from userId. matching is a percentage, "00"
 * meaning none.
 */
public class SupplierBean implements Serializable {

    private String sellerId;
    private int userId;
    private String appImId;
    private String appImName;
    private String companyName;
    private String companyLogo;
    private String companyAddr;
    private String storeAddr;
    private String mainProducts;
    private String memberShipLevel;
    private String memberShipName;
    private String firstName;
    private String lastName;
    private String department;
    private String position;
    private String telephone;
    private String matching;
    private List<SupplierProductBean> storeProducts;

    public String getSellerId() {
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

    public String getCompanyName() {
        return companyName;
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

    public String getMainProducts() {
        return mainProducts;
    }

    public String getMemberShipLevel() {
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

    public List<SupplierProductBean> getStoreProducts() {
        return storeProducts;
    }
}
