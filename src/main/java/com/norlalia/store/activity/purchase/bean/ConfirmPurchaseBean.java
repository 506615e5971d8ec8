/*
 * Holders with getters, filled by parsing the checkout reply. The reply has one address and a list
 * of seller groups, and each group has its items and shipping methods. ShippingMethodsEntity is
 * the only class here with a setter. Its isCheck flag starts false after parsing and holds the
 * buyer's pick on the client.
 */
package com.norlalia.store.activity.purchase.bean;

import java.util.List;

/**
 * Reply of checkout.html: the buyer's default address (null when there is none) and the cart
 * grouped by seller, each group with its items and the shipping methods the seller offers.
 */
public class ConfirmPurchaseBean {

    private AddressEntity address;
    /**
     * One entry per seller; may be null when the reply lacks it.
     */
    private List<ProductsEntity> products;

    public AddressEntity getAddress() {
        return address;
    }

    public List<ProductsEntity> getProducts() {
        return products;
    }

    public static class AddressEntity {
        /**
         * The id that names this address, next to its display fields.
         */
        private int addressId;
        private String title;
        private String firstname;
        private String lastname;
        private String address;
        /**
         * Country, state and city each come as an id plus a name.
         */
        private int countryId;
        private String countryName;
        private int stateId;
        private String stateName;
        private int cityId;
        private String cityName;
        private String zip;
        /**
         * email and telephone are plain text as read.
         */
        private String email;
        private String telephone;

        public int getAddressId() {
            return addressId;
        }

        public String getTitle() {
            return title;
        }

        public String getFirstname() {
            return firstname;
        }

        public String getLastname() {
            return lastname;
        }

        public String getAddress() {
            return address;
        }

        public int getCountryId() {
            return countryId;
        }

        public String getCountryName() {
            return countryName;
        }

        public int getStateId() {
            return stateId;
        }

        public String getStateName() {
            return stateName;
        }

        public int getCityId() {
            return cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public String getZip() {
            return zip;
        }

        public String getEmail() {
            return email;
        }

        public String getTelephone() {
            return telephone;
        }
    }

    /**
     * The part of the cart sold by one seller.
     */
    public static class ProductsEntity {
        /**
         * The seller's user id, with the store name kept beside it for display.
         */
        private int sellerUserId;
        private String sellerStoreName;
        private List<ItemsEntity> items;
        private List<ShippingMethodsEntity> shippingMethods;

        public int getSellerUserId() {
            return sellerUserId;
        }

        public String getSellerStoreName() {
            return sellerStoreName;
        }

        public List<ItemsEntity> getItems() {
            return items;
        }

        public List<ShippingMethodsEntity> getShippingMethods() {
            return shippingMethods;
        }

        /**
         * Unlike the order SKU classes, this carries productSkuId.
         */
        public static class ItemsEntity {
            private int productId;
            private int productSkuId;
            private String productName;
            private String imageUrl;
            private int quantity;
            /**
             * Kept as a double as read; nothing here multiplies it by quantity.
             */
            private double price;

            public int getProductId() {
                return productId;
            }

            public int getProductSkuId() {
                return productSkuId;
            }

            public String getProductName() {
                return productName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public int getQuantity() {
                return quantity;
            }

            public double getPrice() {
                return price;
            }
        }

        /**
         * A carrier and its fee; isCheck is not sent by the server but marks the buyer's choice.
         */
        public static class ShippingMethodsEntity {
            private int shippingMethodId;
            private String carrierName;
            /**
             * The carrier's fee, kept under the key name carrierFree.
             */
            private double carrierFree;
            /**
             * False for every method after parsing; only setIsCheck changes it.
             */
            private boolean isCheck;

            public int getShippingMethodId() {
                return shippingMethodId;
            }

            public String getCarrierName() {
                return carrierName;
            }

            public double getCarrierFree() {
                return carrierFree;
            }

            public boolean isCheck() {
                return isCheck;
            }

            /**
             * Named setIsCheck to pair with the isCheck() getter. Nothing here clears the other
             * methods of the same seller.
             */
            public void setIsCheck(boolean isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
