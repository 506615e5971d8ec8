package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the inquiries of a product or customization.
 */
public class MoreInquiryBean implements Serializable {

    /**
     * Only this page's inquiries. The request decides which page.
     */
    private List<InquiriesEntity> inquiries;

    public List<InquiriesEntity> getInquiries() {
        return inquiries;
    }

    /**
     * One inquiry; quantity and price come as text, photo is the inquirer's avatar.
     */
    public static class InquiriesEntity implements Serializable {

        private String photo;
        private String inquiryMan;
        /**
         * Unlike InquiryBean, this carries desc instead of title and imageUrl.
         */
        private String desc;
        private String createTime;
        private String quantiry;
        private String price;

        public String getPhoto() {
            return photo;
        }

        public String getInquiryMan() {
            return inquiryMan;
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
    }
}
