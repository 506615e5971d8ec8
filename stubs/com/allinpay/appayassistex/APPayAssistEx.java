/* Stand-in for the Allinpay billing SDK: replaces com.allinpay.appayassistex.APPayAssistEx. No payment is made; it answers "unpaid" unless a test calls setPaid(true). */
package com.allinpay.appayassistex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

public class APPayAssistEx {

    private static final int REQUEST_CODE = 1356;
    private static boolean paid;

    /**
     * For tests only: the answer the next payments give.
     */
    public static void setPaid(boolean paid) {
        APPayAssistEx.paid = paid;
    }

    /**
     * Answers like the SDK's pay screen: onActivityResult(1356, RESULT_OK, data) on the activity,
     * with data's "result" extra holding allinpay_pay_res, payTime and payAmount (the request's
     * orderAmount).
     */
    public static void startPay(final Activity activity, String payData, String serverMode) {
        // serverMode is ignored here; the SDK uses it to pick its test or live payment server.
        JSONObject result = new JSONObject();
        try {
            result.put("allinpay_pay_res", paid ? "allinpay_pay_success" : "allinpay_pay_fail");
            result.put("payTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            result.put("payAmount", new JSONObject(payData).optString("orderAmount"));
        } catch (JSONException e) {
            throw new IllegalArgumentException("payData is not a JSON object", e);
        }
        final Intent data = new Intent().putExtra("result", result.toString());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    m.setAccessible(true);
                    m.invoke(activity, REQUEST_CODE, Activity.RESULT_OK, data);
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
