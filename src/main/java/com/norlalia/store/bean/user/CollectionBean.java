/*
 * One saved favorite, all as strings: its favorite id and the object's image, id, name, price,
 * objUtil and store details.
 */
package com.norlalia.store.bean.user;

public class CollectionBean {
    public String favoriteId;
    public String objImage;
    public String objId;
    public String objName;
    public String objPrice;
    public String objUtil;
    public String objStoreId;
    public String objStoreName;
    public String objShortName;
}
