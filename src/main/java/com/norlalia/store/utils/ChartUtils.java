package com.norlalia.store.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brivelio.msg.ChartActivity;

public class ChartUtils {

    /**
     * Called once from the application. The chat SDK keeps its data in memory and needs no
     * set-up here.
     */
    public void onInit(Context context) {
    }

    /**
     * Opens a single chat with the same extras as the contact list: uid must be numeric, imId is
     * the chat user name. userName is the IM name too; callers pass imId for both.
     */
    public static void skipToSingleChart(String uid, Context context, String imId, String userName, String nickName, String avatar) {
        Intent intent = new Intent(context, ChartActivity.class);
        Bundle args = new Bundle();
        args.putLong("uid", Long.valueOf(uid));
        args.putString("username", imId);
        args.putString("nickname", nickName);
        args.putString("avatar", avatar);
        args.putInt("chartType", 1);
        intent.putExtras(args);
        context.startActivity(intent);
    }
}
