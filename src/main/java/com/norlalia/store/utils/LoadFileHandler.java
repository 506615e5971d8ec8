package com.norlalia.store.utils;

import android.os.Handler;
import android.os.Message;

import com.norlalia.store.dialog.LoadingFileDialog;

/**
 * Shows LoadFileCallBack's download messages on the progress dialog: what 0 (start) resets the
 * progress, 1 shows the percentage in arg1, 2 (success) closes the dialog.
 */
public class LoadFileHandler extends Handler {
    private LoadingFileDialog dialog;

    public LoadFileHandler(LoadingFileDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                dialog.setProgress(0);
                dialog.setTextProgress(0);
                break;
            case 1:
                dialog.setProgress(msg.arg1);
                dialog.setTextProgress(msg.arg1);
                break;
            case 2:
                dialog.dismiss();
                break;
        }
    }
}
