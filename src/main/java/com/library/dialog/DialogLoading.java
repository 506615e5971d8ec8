/*
 * A loading dialog that shows only a spinner; BasicActivity creates one per screen and dismisses
 * it when a request fails.
 */
package com.library.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner on a transparent, title-less dialog.
 */
public class DialogLoading extends Dialog {

    public DialogLoading(Context context) {
        super(context);
        // Must come before setContentView, because Android rejects window features once content is
        // set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
