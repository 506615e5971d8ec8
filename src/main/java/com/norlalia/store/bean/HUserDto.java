/*
 * Plain data holder for a list of user profiles whose fields are public and read directly, with no
 * accessors.
 */
package com.norlalia.store.bean;

import java.util.List;

public class HUserDto {
    public List<UsersEntity> users;

    /**
     * UsersEntity is a non-static inner class, so creating one with new needs an enclosing
     * HUserDto instance.
     */
    public class UsersEntity {
        public String companyDesc;
        public String appImPassword;
        public String appImId;
        public String appImName;
        public String companyLogo;
        public String imageUrl;
        public String fullName;
        public int level;
        public String levelName;
        public String gender;

        public String userName;
        /**
         * userId is a Long wrapper and can be null, while the int fields default to 0.
         */
        public Long userId;

        public String email;
        public String mainProducts;
        public String telephone;
        public int inquiryCnt;

        public String storeName;
        public int userType;
    }

}
