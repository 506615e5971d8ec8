/*
 * Serializable holder for the fields of an editable custom request: title, description, quantity,
 * unit price, category, area and country, validity period, status, seller flag, image address,
 * keyword and a list of name-value attributes. Getters and setters only store and return values
 * with no checks, so any validation happens in the code that fills the bean.
 */
package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

public class EditCustomBean implements Serializable {
    private String area;

    public String getAreaCountry() {
        return areaCountry;
    }

    public void setAreaCountry(String areaCountry) {
        this.areaCountry = areaCountry;
    }

    /**
     * isSeller and status are int codes that default to 0 until set; their meanings are not
     * defined here.
     */
    private int isSeller;
    private int status;
    private String imageUrl;
    private int validPeriod;
    private String keyword;

    private String fullCategory;
    private String categoryId;
    private String buyingLeadId;
    /**
     * unitPrice is stored as text, so no number parsing or rounding happens in this class.
     */
    private String unitPrice;
    private String title;

    private String description;
    /**
     * quantity defaults to 0 when never set.
     */
    private int quantity;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setFullCategory(String fullCategory) {
        this.fullCategory = fullCategory;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setBuyingLeadId(String buyingLeadId) {
        this.buyingLeadId = buyingLeadId;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setIsSeller(int isSeller) {
        this.isSeller = isSeller;
    }

    public void setAttributes(List<AttributesEntity> attributes) {
        this.attributes = attributes;
    }

    private String areaCountry;

    /**
     * Stays null until setAttributes is called.
     */
    private List<AttributesEntity> attributes;

    public int getStatus() {
        return status;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getFullCategory() {
        return fullCategory;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getBuyingLeadId() {
        return buyingLeadId;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getIsSeller() {
        return isSeller;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    /**
     * Name-value pair for one attribute. It implements Serializable itself, which the outer bean
     * needs because serializing the attributes list writes each element. Its only constructor
     * takes both values, so there is no no-argument way to create one.
     */
    public static class AttributesEntity implements Serializable {
        private String name;

        public AttributesEntity(String name, String vale) {
            this.name = name;
            this.vale = vale;
        }

        /**
         * The value field is spelled vale, and its getter and setter follow that spelling.
         */
        private String vale;

        public void setName(String name) {
            this.name = name;
        }

        public void setVale(String vale) {
            this.vale = vale;
        }

        public String getName() {
            return name;
        }

        public String getVale() {
            return vale;
        }
    }
}
