/*
 * Names three address levels, declared from broadest (country) to narrowest (city).
 */
package com.norlalia.store.activity.purchase.enums;

public enum AddressLevelEnum {

    COUNTRY,

    PROVINCE,

    CITY


}
