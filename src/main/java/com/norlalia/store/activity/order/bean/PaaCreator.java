/*
 * Holds the order and merchant values given to the constructor. getPayDataFromNewDoc() turns them
 * into one signed JSON string. The signature and the JSON are built in the same loop from the same
 * field list, so they always cover the same fields.
 */
package com.norlalia.store.activity.order.bean;

import com.norlalia.store.activity.purchase.bean.PayGatewayBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;

/**
 * Builds the payment request handed to APPayAssistEx.startPay from the gateway info of an order.
 */
public class PaaCreator {

    private String merchantId;
    private String receiveUrl;
    private String orderNo;
    private int orderAmount;
    private String orderDatetime;
    private String productName;
    /**
     * Used only inside the signature; it is never put into the JSON.
     */
    private String md5Key;
    private String ext1;
    /**
     * Must be non-null when getPayDataFromNewDoc() runs, since its getters are called there.
     */
    private PayGatewayBean.AddressInfoEntity addressInfo;

    /**
     * orderAmount is in fen (cents); receiveUrl is where the gateway posts the outcome.
     */
    public PaaCreator(String merchantId, String receiveUrl, String orderNo, int orderAmount, String orderDatetime,
                      String productName, String md5Key, String ext1, PayGatewayBean.AddressInfoEntity addressInfo) {
        this.merchantId = merchantId;
        this.receiveUrl = receiveUrl;
        this.orderNo = orderNo;
        this.orderAmount = orderAmount;
        this.orderDatetime = orderDatetime;
        this.productName = productName;
        this.md5Key = md5Key;
        this.ext1 = ext1;
        this.addressInfo = addressInfo;
    }

    /**
     * The request as a JSON string. signMsg is the upper-case MD5 of the non-empty fields as
     * "name=value&" in the order below, followed by "key=" and the merchant's md5Key.
     */
    public String getPayDataFromNewDoc() {
        // The order of this list is the order of the signed string; reordering it changes signMsg.
        String[][] fields = {
                {"inputCharset", "1"},
                {"receiveUrl", receiveUrl},
                {"version", "v1.0"},
                {"signType", "0"},
                {"merchantId", merchantId},
                {"payerName", addressInfo.getFirstname() + " " + addressInfo.getLastname()},
                {"payerEmail", addressInfo.getEmail()},
                {"payerTelephone", addressInfo.getTelephone()},
                {"orderNo", orderNo},
                {"orderAmount", String.valueOf(orderAmount)},
                {"orderCurrency", "0"},
                {"orderDatetime", orderDatetime},
                {"productName", productName},
                {"ext1", ext1},
                {"payType", "0"},
        };
        JSONObject paa = new JSONObject();
        StringBuilder src = new StringBuilder();
        try {
            for (String[] field : fields) {
                // Null or empty values are left out of both the JSON and the signed string. With
                // ext1 null, for example, no "ext1=" appears in either.
                if (field[1] != null && field[1].length() > 0) {
                    paa.put(field[0], field[1]);
                    src.append(field[0]).append('=').append(field[1]).append('&');
                }
            }
            // The key is added with no '&' after it, giving "inputCharset=1&...&payType=0&key="
            // followed by md5Key.
            src.append("key=").append(md5Key);
            paa.put("signMsg", md5(src.toString()));
        } catch (JSONException e) {
            // JSONException is checked, so it is wrapped in an unchecked exception.
            throw new IllegalStateException(e);
        }
        return paa.toString();
    }

    /**
     * Hashes the UTF-8 bytes and returns 32 upper-case hex digits, two per byte.
     */
    private static String md5(String s) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))) {
                // The mask turns a signed byte into 0 to 255, so -1 prints as "FF" rather than
                // "FFFFFFFF".
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
