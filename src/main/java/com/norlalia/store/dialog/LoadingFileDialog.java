/*
 * Displays download progress for an update file: the app icon, a version label, a progress bar and
 * a numeric progress text, plus a cancel button. Callers push values in through setVersionInfo,
 * setProgress and setTextProgress. The bar and the text are set separately, so both must be called
 * to keep them in step. Cancel only reports to the ICallBack registered with setiCallBack and does
 * not dismiss the dialog itself.
 */
package com.norlalia.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norlalia.store.R;
import com.norlalia.store.utils.AppUtils;

public class LoadingFileDialog extends Dialog implements View.OnClickListener {

    private ImageView ivAppIcon;
    private TextView tvVersion;
    private ProgressBar pbBar;
    private TextView tvCurrent;
    private Button btnCancel;
    private ICallBack iCallBack;

    /**
     * 加载更新文件的dialog
     * 
     * @param context
     */
    public LoadingFileDialog(Context context) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_load_file);
        setCanceledOnTouchOutside(false);
        tvVersion = (TextView) findViewById(R.id.tv_version);
        pbBar = (ProgressBar) findViewById(R.id.pb_bar);
        tvCurrent = (TextView) findViewById(R.id.tv_current_pb);
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        ivAppIcon = (ImageView) findViewById(R.id.iv_app_icon);
        ivAppIcon.setImageDrawable(AppUtils.getAppIcon(context));
    }

    public void setVersionInfo(String versionInfo) {
        // Null or empty text leaves whatever label the layout already shows.
        if (versionInfo == null || versionInfo.length() == 0) {
            return;
        }
        tvVersion.setText(versionInfo);
    }

    public void setProgress(int progress) {
        pbBar.setProgress(progress);
    }

    public void setTextProgress(int progress) {
        // Only the number is shown, e.g. 42 becomes "42" with no percent sign added here.
        tvCurrent.setText(progress + "");
    }

    public void setiCallBack(ICallBack iCallBack) {
        this.iCallBack = iCallBack;
    }

    @Override
    public void onClick(View view) {
        // The callback must be registered with setiCallBack before the dialog is shown, since a
        // tap calls it without checking.
        iCallBack.onCancel();
    }

    public interface ICallBack {
        void onCancel();
    }
}
