/*
 * Data holder for the product detail response. Its fields are filled from JSON and read through
 * getters; it has no logic of its own.
 */
package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Product detail: images, SKUs, quick-detail attributes, latest inquiries, seller and the HTML
 * description. isAddFavorite is "1" when the user has already saved the product.
 */
public class MallDetailBean implements Serializable {

    private String productId;
    private String productName;
    private String shortName;
    /**
     * Image addresses of the product, kept as an array rather than a list; null when the response
     * has none.
     */
    private String[] images;
    private String measureUnit;
    /**
     * A text flag rather than a boolean; "1" means the product is already saved.
     */
    private String isAddFavorite;
    private String description;
    /**
     * SKUs of the product; null when the response has none.
     */
    private List<SkuBean> skus;
    private List<AttrBean> attrs;
    /**
     * The inquiry count comes as its own number and is not worked out from the inquiries list.
     */
    private int inquiryCnt;
    private List<InquiryBean> inquiries;
    /**
     * The seller block, holding the chat identity and store data, as its own nested object.
     */
    private SellerInfoBean sellerInfo;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getShortName() {
        return shortName;
    }

    public String[] getImages() {
        return images;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public String getIsAddFavorite() {
        return isAddFavorite;
    }

    public String getDescription() {
        return description;
    }

    public List<SkuBean> getSkus() {
        return skus;
    }

    public List<AttrBean> getAttrs() {
        return attrs;
    }

    public int getInquiryCnt() {
        return inquiryCnt;
    }

    public List<InquiryBean> getInquiries() {
        return inquiries;
    }

    public SellerInfoBean getSellerInfo() {
        return sellerInfo;
    }
}
