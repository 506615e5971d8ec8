/*
 * Serializable model of a product being edited, nested three levels deep. The product carries its
 * own text fields, price range, category and a list of image strings, plus a list of SkusEntity
 * variants and a list of AttributesEntity name-value-type triples; each variant in turn carries a
 * list of PriceEntity tiers. Every class only stores and returns values and derives nothing, so
 * price ranges, stock and ids must be kept consistent by the code that fills them.
 */
package com.norlalia.store.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field makes previously serialized instances fail to load.
 */
public class EditProductBean implements Serializable{

    /**
     * measureUnit and keywords are plain strings; keywords is one string, not a list.
     */
    private String measureUnit;

    public void setMeasureUnit(String measureUnit) {
        this.measureUnit = measureUnit;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    private String keywords;

    private String storeName;
    private String productCode;
    /**
     * highestPrice and lowestPrice are held as strings, so nothing here compares them or ensures
     * the lowest does not exceed the highest.
     */
    private String highestPrice;
    private int status;
    private int validPeriod;
    private String fullCategory;
    /**
     * categoryId is an int here, while ClassifyBean and EditCustomBean hold category ids as
     * strings, so values moved between them need converting.
     */
    private int categoryId;

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public void setHighestPrice(String highestPrice) {
        this.highestPrice = highestPrice;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setValidPeriod(int validPeriod) {
        this.validPeriod = validPeriod;
    }

    public void setFullCategory(String fullCategory) {
        this.fullCategory = fullCategory;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setShortProductName(String shortProductName) {
        this.shortProductName = shortProductName;
    }

    public void setDisplayFlag(String displayFlag) {
        this.displayFlag = displayFlag;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setFullDescription(String fullDescription) {
        this.fullDescription = fullDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public void setLowestPrice(String lowestPrice) {
        this.lowestPrice = lowestPrice;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setSkus(List<SkusEntity> skus) {
        this.skus = skus;
    }

    public void setAttributes(List<AttributesEntity> attributes) {
        this.attributes = attributes;
    }

    private String shortProductName;


    /**
     * displayFlag is a string, not a boolean.
     */
    private String displayFlag;
    private String productId;
    private String fullDescription;
    private String shortDescription;

    private String productName;
    private String storeId;
    private String lowestPrice;
    /**
     * Each image is one string; the list stays null until setImages is called.
     */
    private List<String> images;
    private List<SkusEntity> skus;
    private List<AttributesEntity> attributes;

    public String getMeasureUnit() {
        return measureUnit;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getHighestPrice() {
        return highestPrice;
    }

    public int getStatus() {
        return status;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public String getFullCategory() {
        return fullCategory;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getShortProductName() {
        return shortProductName;
    }

    public String getDisplayFlag() {
        return displayFlag;
    }

    public String getProductId() {
        return productId;
    }

    public String getFullDescription() {
        return fullDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getProductName() {
        return productName;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getLowestPrice() {
        return lowestPrice;
    }

    public List<String> getImages() {
        return images;
    }

    public List<SkusEntity> getSkus() {
        return skus;
    }

    public List<AttributesEntity> getAttributes() {
        return attributes;
    }

    /**
     * One product variant with its own code, image, price range, stock and list of price tiers.
     * Like the other nested classes, it is Serializable so the skus list can be written along with
     * the product.
     */
    public static class SkusEntity implements Serializable{
        /**
         * skuId and skuStock are ints that default to 0, which is what a variant built with either
         * constructor holds until the setters run.
         */
        private int skuId;
        private String skuName;
        private String skuImg;
        private String skuCode;
        private String skuLowestPrice;
        private String skuHighestPrice;
        private int skuStock;
        private List<PriceEntity> price;

        /**
         * Sets only the name and the price tiers. For example, new SkusEntity("Red", tiers) leaves
         * skuId and skuStock at 0 and the code, image and price range at null.
         */
        public SkusEntity(String skuName, List<PriceEntity> price) {
            this.skuName = skuName;
            this.price = price;
        }

        /**
         * Empty constructor for filling every field through setters.
         */
        public SkusEntity(){

        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuImg(String skuImg) {
            this.skuImg = skuImg;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuLowestPrice(String skuLowestPrice) {
            this.skuLowestPrice = skuLowestPrice;
        }

        public void setSkuHighestPrice(String skuHighestPrice) {
            this.skuHighestPrice = skuHighestPrice;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }

        public void setPrice(List<PriceEntity> price) {
            this.price = price;
        }

        public int getSkuId() {
            return skuId;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuImg() {
            return skuImg;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuLowestPrice() {
            return skuLowestPrice;
        }

        public String getSkuHighestPrice() {
            return skuHighestPrice;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public List<PriceEntity> getPrice() {
            return price;
        }

        /**
         * One price tier of a variant: it pairs a price with a quantity string, a delivery-day
         * count and an id.
         */
        public static class PriceEntity implements Serializable {
            private int wholesalePriceId;
            /**
             * The quantity field is spelled quantiry, and setQuantiry and getQuantiry follow that
             * spelling.
             */
            private String quantiry;
            private String price;
            private int deliveryDay;

            public PriceEntity(){

            }

            /**
             * Arguments come in the order price then quantity, the reverse of the field order
             * above. new PriceEntity("9.50", "100") stores price 9.50 and quantiry 100, while
             * wholesalePriceId and deliveryDay stay 0.
             */
            public PriceEntity(String price, String quantiry){
                this.price = price;
                this.quantiry = quantiry;
            }

            public void setWholesalePriceId(int wholesalePriceId) {
                this.wholesalePriceId = wholesalePriceId;
            }

            public void setQuantiry(String quantiry) {
                this.quantiry = quantiry;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setDeliveryDay(int deliveryDay) {
                this.deliveryDay = deliveryDay;
            }

            public int getWholesalePriceId() {
                return wholesalePriceId;
            }

            public String getQuantiry() {
                return quantiry;
            }

            public String getPrice() {
                return price;
            }

            public int getDeliveryDay() {
                return deliveryDay;
            }
        }
    }

    /**
     * Attribute triple of name, value and type. Its only constructor needs all three, and the type
     * accessors are spelled getAttType and setAttType, unlike those for attrName and attrVal.
     */
    public static class AttributesEntity implements Serializable {
        private String attrName;
        private String attrVal;
        private String attType;

        public AttributesEntity(String attrName, String attrVal,String attType) {
            this.attrName = attrName;
            this.attrVal = attrVal;
            this.attType = attType;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }

        public void setAttrVal(String attrVal) {
            this.attrVal = attrVal;
        }

        public void setAttType(String attType) {
            this.attType = attType;
        }

        public String getAttrName() {
            return attrName;
        }

        public String getAttrVal() {
            return attrVal;
        }

        public String getAttType() {
            return attType;
        }

    }
}
