package com.zenlelin.opp.im.dialog;

import android.app.Dialog;
import android.content.Context;

import com.zenlelin.opp.im.R;

/**
 * Plain dialog in the app's dialog style.
 */
public class AlertDialog extends Dialog {

    public AlertDialog(Context context) {
        super(context, R.style.Dialog);
        setCanceledOnTouchOutside(true);
    }
}
