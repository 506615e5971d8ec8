/*
 * Central table of request addresses held as string constants, each built by joining a base
 * address with a path. The group, friend, user, report and login endpoints hang off url, while the
 * page endpoints hang off SERVER_ADDRESS, and the image upload address stands alone. Several names
 * resolve to the same string, so changing one page path does not change its twins.
 */
package com.norlalia.store.api;

/** 接口地址*/
public class ApiContants {

    /**
     * Each constant here is a static final String made only from other constants, so Java treats
     * it as a compile-time constant and inlines it into calling classes. A changed base address
     * therefore takes effect only once those callers are recompiled too.
     */
    public static final String url = "http://203.0.113.10:9063";
    /**
     * None of the constants in this class are built from hqurl; the group and user endpoints all
     * follow url.
     */
    public static final String hqurl = "http://192.168.1.134:9063";
    public static final String GROUP_CREATE = url + "/api/group/create";
    public static final String GROUP_DETAIL = url + "/api/group/detail";
    public static final String MEMBER_REMOVE = url + "/api/group/member/remove";
    /**
     * Removes several members in one request, as opposed to MEMBER_REMOVE above, which removes
     * one.
     */
    public static final String MEMBER_REMOVE_MUTI = url + "/api/group/member/removeMulti";
    public static final String GROUP_LIST = url + "/api/group/listMy";
    public static final String GROUP_MEMBER_ADD = url + "/api/group/member/add";
    public static final String GROUP_EDIT = url + "/api/group/update";
    public static final String GROUP_DISMISS = url + "/api/group/dismiss";
    public static final String FOCUS_USER = url + "/api/friend/add";
    public static final String ADD_REMARK = url + "/api/friend/remarkUser";
    /**
     * GROUP_INFO_HID and USER_INFO_HID are the two addresses ChatApi posts a hids parameter to.
     */
    public static final String GROUP_INFO_HID = url + "/api/group/getGroupsByHids";
    public static final String USER_INFO_HID = url + "/api/user/getMultiByHids";
    public static final String FRIEND_LIST = url + "/api/friend/list";
    public static final String REPORT_USER = url + "/api/user/report";

    /**
     * LOGIN_URL uses url while LOGIN below uses SERVER_ADDRESS, so the two login addresses point
     * at different bases.
     */
    public static final String LOGIN_URL = url + "/api/auth/login";
    /**
     * SERVER_ADDRESS ends in a slash, so each page name below is appended without one.
     */
    public static final String SERVER_ADDRESS = "http://app.shop-api.example/app/";
    /**
     * 上传图片路径
     */
    public static final String UPLOAD_IMAGE_PATH = "http://www.shop-api.example/StoreAdmin/appUpload/upload.html";

    public static final String REGIST = SERVER_ADDRESS + "register.html";
    public static final String LOGIN = SERVER_ADDRESS + "login.html";
    public static final String MAIN = SERVER_ADDRESS + "index.html";
    /**
     * INDEX and MAIN hold the same address, as do SOURCE_URL and SOURCE.
     */
    public static final String INDEX = SERVER_ADDRESS + "index.html";
    public static final String SOURCE = SERVER_ADDRESS + "sourceIndex.html";
    public static final String SOURCE_URL = SOURCE;
    public static final String INQUIRY = SERVER_ADDRESS + "inquiry.html";
    public static final String ACCOUNT = SERVER_ADDRESS + "account.html";
    public static final String CSORDERS = SERVER_ADDRESS + "csorders.html";
    public static final String GET_CATEGORY = SERVER_ADDRESS + "catalog.html";
    public static final String PRODUCT = SERVER_ADDRESS + "products.html";//产品
    public static final String PRODETAIL = SERVER_ADDRESS + "prodDetail.html";
    public static final String CART = SERVER_ADDRESS + "cart.html";
    public static final String ADDRESS = SERVER_ADDRESS + "address.html";
    public static final String REGIONS = SERVER_ADDRESS + "regions.html";
    public static final String CHECKOUT = SERVER_ADDRESS + "checkout.html";
    public static final String ORDERDESPUTE = SERVER_ADDRESS + "orderDespute.html";
    public static final String ORDERRETURND = SERVER_ADDRESS + "orderReturnd.html";
    public static final String FAVORITE = SERVER_ADDRESS + "favorite.html";
    public static final String SELLERS = SERVER_ADDRESS + "sellers.html";
    public static final String WISHLIST = SERVER_ADDRESS + "wishList.html";
    /**
     * CATEGORY repeats the GET_CATEGORY address.
     */
    public static final String CATEGORY = SERVER_ADDRESS + "catalog.html";
    public static final String SELLERORDERS = SERVER_ADDRESS + "sellerOrders.html";
    public static final String SHIPMENTS = SERVER_ADDRESS + "shipments.html";
    /**
     * 需要categoryId
     */
    public static final String NEED_CATEGORY_ID = "need_category_id";
    /**
     * 匹配关键字
     */
    public static final String MATCH_KEY = SERVER_ADDRESS + "keywords.html";
    /**
     * MATCH_KEY, SAVE_KEY and HOT_SEARCH all name the same keywords page, and nothing in these
     * constants tells the three requests apart.
     */
    public static final String SAVE_KEY = SERVER_ADDRESS + "keywords.html";
    /**
     * 获取热搜
     */
    public static final String HOT_SEARCH = SERVER_ADDRESS + "keywords.html";
    /**
     * 版本更新
     */
    public static final String VERSION_UPDATE = SERVER_ADDRESS + "account.html";
    /**
     * 托管帐号
     */
    public static final String ESCROW_ACCOUNT = SERVER_ADDRESS + "escrowAccount.html";
    /**
     * 托管帐号详情
     */
    public static final String ESCROWACCOUNTDETAIL = SERVER_ADDRESS + "escrowAccountDetail.html";
    /**
     * 定制集市
     */
    public static final String CUSTOMIZATIONS = SERVER_ADDRESS + "customizations.html";
    /**
     * 定制集市详情
     */
    public static final String CUSTOMIZATIONDETAIL = SERVER_ADDRESS + "customizationDetail.html";

}
