package com.norlalia.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.norlalia.store.R;
import com.zenlelin.opp.im.dialog.BaseDialog;

/**
 * Dialog base: the layout is set and views injected in the constructor, before initDialog and
 * setListener run, so the views can be used before the dialog is shown.
 */
public abstract class CommonDialog extends Dialog implements View.OnClickListener {
    public BaseDialog.CallBack callBack;
    private Toast mToast;

    protected abstract void initDialog();

    protected abstract void setListener();

    public CommonDialog(Context context, int layout) {
        super(context, R.style.Dialog);
        setContentView(layout);
        ButterKnife.inject(this);
        initDialog();
        setListener();
    }

    public void setCallBack(BaseDialog.CallBack callBack) {
        this.callBack = callBack;
    }

    public void showToast(String content) {
        if (mToast == null) {
            mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }
}
