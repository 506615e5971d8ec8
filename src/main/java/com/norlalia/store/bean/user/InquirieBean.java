package com.norlalia.store.bean.user;

import java.io.Serializable;
import java.util.List;

/**
 * One inquiry of the inquiry lists with its replies; quantity and price come as text. Passed whole
 * to the reply screen, so it is serializable.
 */
public class InquirieBean implements Serializable {

    public String inquiryId;
    public String productName;
    public String inquiryMan;
    public String title;
    public String desc;
    public String createTime;
    public String quantiry;
    public String price;
    public String measureUnit;
    private List<ReplyBean> replys;

    public String getInquiryId() {
        return inquiryId;
    }

    public String getProductName() {
        return productName;
    }

    public String getInquiryMan() {
        return inquiryMan;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getQuantiry() {
        return quantiry;
    }

    public String getPrice() {
        return price;
    }

    public String getMeasureUnit() {
        return measureUnit;
    }

    public List<ReplyBean> getReplys() {
        return replys;
    }
}
