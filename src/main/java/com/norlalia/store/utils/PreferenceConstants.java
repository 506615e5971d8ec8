/*
 * Shared string keys for locally stored preferences, plus the integer request codes the product
 * editor uses when it starts sub-screens for a result. Key values are matched exactly, case
 * included, so changing a value orphans data already saved under the old one.
 */
package com.norlalia.store.utils;

public class PreferenceConstants {
	/** 程序启动第一次标识 **/
	public static final String INDEX = "index";
	/** 个人信息 **/
	public static final String USER_INFO = "user_info";
	public static final String USER_INFO_UPDATE = "user_info_update";
	/** 个人信息 **/
	public final static String USER_INFORMATION = "user_information";
	/** 个人信息修改 **/
	public static final String USER_INFO_UPDATE_ACTION = "user_info_update_action";
	public static final String USERNAME = "username";
	public static final String PASSWORD = "password";
	public static final String AVATAR = "AVATAR";
	public static final String USERID = "userid";
	/**
	 * The stored key is "photo_url", not the constant's name.
	 */
	public static final String PHOTOADDRESS = "photo_url";
	public static final String GENDER = "gender";
	public static final String VALIDITY = "validity";
	public static final String LEVEL = "LEVEL";
	public static final String LEVEL_NAME = "LEVEL_NAME";
	public static final String USER_TYPE = "USER_TYPE";
	public static final String SELLER_IDENTITY = "IDENTITY";
	
	public static final String EMAIL = "email";
	public static final String COMPANYNAME = "companyname";
	public static final String CATEGORYID = "categoryId";
	public static final String CATEGORYNAME = "categoryname";
	public static final String SEX = "sex";
	/**
	 * SearchUtil stores the search history under this key as a JSON list.
	 */
	public static final String SEARCH_HISTORY_KEY = "search_history_key";
	public static final String NEED_CATEGORY_ID="need_category_id";

	/**产品编辑界面创建商品请求码**/
	public static final int CATEGORY_REQUEST_CODE = 0;
	public static final int PRODUCT_NAME_REQUEST_CODE = 1;
	public static final int SHORT_NAME_REQUEST_CODE = 2;
	public static final int KEYWORD_REQUEST_CODE=3;
	public static final int UNIT_REQUEST_CODE=4;
	public static final int VALIDITY_PERIOD_REQUEST_CODE=5;
	public static final int PROMOTION_TYPE_REQUEST_CODE=6;
	public static final int DESCRIPTION_REQUEST_CODE=7;
	public static final int PRICE_REQUEST_CODE=8;
	public static final int QUANTITY_REQUEST_CODE=9;
	public static final int ATTRIBUTE_REQUEST_CODE=10;
	public static final int SKUS_REQUEST_CODE=11;
	public static final int REQUEST_PICK_PHOTO=12;
}
