/*
 * Carries address records as plain data with no logic beyond storing and returning fields.
 * AddressBean holds one list, and each AddressInfoEntity in it holds one address's names, contact
 * details, location names and ids, plus several numeric keys. Values arrive through the setters or
 * through Gson, which fills fields directly by reflection and honours the one @SerializedName
 * mapping. Both types implement Serializable, so a filled instance can go through Java
 * serialization as long as the list placed in addressInfo is a serializable list type.
 */
package com.norlalia.store.activity.purchase.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Its only state is the address list, and it adds no lookup, ordering or default selection.
 * Finding, say, the entry whose isDefault is true has to be done on the list returned by
 * getAddressInfo.
 */
public class AddressBean implements Serializable {

    /**
     * Null until set. setAddressInfo keeps the caller's list rather than a copy, so later edits to
     * that list show through getAddressInfo, and a null argument clears the field.
     */
    private List<AddressInfoEntity> addressInfo;

    public void setAddressInfo(List<AddressInfoEntity> addressInfo) {
        this.addressInfo = addressInfo;
    }

    public List<AddressInfoEntity> getAddressInfo() {
        return addressInfo;
    }

    /**
     * One address record. Every field starts at Java's default of null, 0 or false, and each
     * setter writes one field with no checks and no effect on related fields, so setCityId(5)
     * leaves cityName as it was.
     */
    public static class AddressInfoEntity implements Serializable {
        private String address;
        private String addressString;
        /**
         * The numeric fields from here on are primitives, so a value that was never set or was
         * absent from the input reads as 0 and cannot be told apart from a real 0.
         */
        private int addressType;
        private String countryName;
        private int countryId;
        private String address2;
        private String lastname;
        private String companyName;
        private int addressId;
        /**
         * Gson reads and writes this field under the JSON key "class", which cannot be a Java
         * field name because class is a reserved word.
         */
        @SerializedName("class")
        private String classX;
        private int integerId;
        private int version;
        private String stateName;
        private String addressDigest;
        private String title;
        private String firstKeyColumnName;
        private String telephone;
        /**
         * Exposed through setIsDefault and isIsDefault, so JavaBeans-style introspection reports
         * the property as isDefault, not default.
         */
        private boolean isDefault;
        private int appuserId;
        private int userDefinedId;
        private String email;
        private String fax;
        private String cityName;
        private String firstname;
        private int stateId;
        private int cityId;
        private int id;
        private String zip;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddress2(String address2) {
            this.address2 = address2;
        }

        public void setAddressDigest(String addressDigest) {
            this.addressDigest = addressDigest;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public void setAddressString(String addressString) {
            this.addressString = addressString;
        }

        public void setAddressType(int addressType) {
            this.addressType = addressType;
        }

        public void setAppuserId(int appuserId) {
            this.appuserId = appuserId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setClassX(String classX) {
            this.classX = classX;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCountryId(int countryId) {
            this.countryId = countryId;
        }

        public void setCountryName(String countryName) {
            this.countryName = countryName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFax(String fax) {
            this.fax = fax;
        }

        public void setFirstKeyColumnName(String firstKeyColumnName) {
            this.firstKeyColumnName = firstKeyColumnName;
        }

        public void setFirstname(String firstname) {
            this.firstname = firstname;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIntegerId(int integerId) {
            this.integerId = integerId;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setLastname(String lastname) {
            this.lastname = lastname;
        }

        public void setStateId(int stateId) {
            this.stateId = stateId;
        }

        public void setStateName(String stateName) {
            this.stateName = stateName;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserDefinedId(int userDefinedId) {
            this.userDefinedId = userDefinedId;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }

        /**
         * Getters hand back the stored values unchanged, and the String ones return null for
         * anything never set. Code that formats an address has to allow for gaps such as a null
         * address2 or companyName.
         */
        public String getAddress() {
            return address;
        }

        public String getAddress2() {
            return address2;
        }

        public String getAddressDigest() {
            return addressDigest;
        }

        public int getAddressId() {
            return addressId;
        }

        public String getAddressString() {
            return addressString;
        }

        public int getAddressType() {
            return addressType;
        }

        public int getAppuserId() {
            return appuserId;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getClassX() {
            return classX;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public String getEmail() {
            return email;
        }

        public String getFax() {
            return fax;
        }

        public String getFirstKeyColumnName() {
            return firstKeyColumnName;
        }

        public String getFirstname() {
            return firstname;
        }

        public int getId() {
            return id;
        }

        public int getIntegerId() {
            return integerId;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public String getLastname() {
            return lastname;
        }

        public int getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public String getTelephone() {
            return telephone;
        }

        public String getTitle() {
            return title;
        }

        public int getUserDefinedId() {
            return userDefinedId;
        }

        public int getVersion() {
            return version;
        }

        public String getZip() {
            return zip;
        }
    }
}
