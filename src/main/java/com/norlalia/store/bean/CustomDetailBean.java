package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Customization (buying lead) detail: one image, the wanted quantity and price as text,
 * attributes, latest inquiries, the buyer's seller info and the HTML description. isSeller is "0"
 * when the poster has no company.
 */
public class CustomDetailBean implements Serializable {

    /**
     * The customization's id, under the name the detail response uses.
     */
    private String buyingLeadId;
    private String title;
    private String imageUrl;
    private String quantity;
    private String price;
    private String description;
    /**
     * Attribute lines for the quick detail list.
     */
    private List<AttrBean> attrs;
    /**
     * inquiryCnt is a number, while quantity and price are text.
     */
    private int inquiryCnt;
    private List<InquiryBean> inquiries;
    /**
     * "0" when the poster has no company. It is text, so compare it as a string.
     */
    private String isSeller;
    private SellerInfoBean sellerInfo;

    public String getBuyingLeadId() {
        return buyingLeadId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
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

    public String getIsSeller() {
        return isSeller;
    }

    public SellerInfoBean getSellerInfo() {
        return sellerInfo;
    }
}
