/*
 * An abstract dialog base that subclasses finish through two hooks. The constructor applies the
 * Dialog style, sets the given layout, injects views with ButterKnife, then calls initDialog and
 * setListener in that order. Both hooks can use injected views. They run before the subclass's own
 * field initializers, so fields with initial values are not yet set inside them.
 */
package com.zenlelin.opp.im.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.zenlelin.opp.im.R;
import com.library.tool.Preference;

/**
 * 对话框  基类
 *
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {
    public final String TAG = "msg";
    public CallBack callBack;
    private Toast mToast;
    private Context context;
    private Preference preference;

    protected abstract void initDialog();

    protected abstract void setListener();

    public BaseDialog(Context context, int resLayout) {
        super(context, R.style.Dialog);
        this.context = context;
        setContentView(resLayout);
        ButterKnife.inject(this);
        preference=Preference.instance(context);
        setCanceledOnTouchOutside(true);
        DisplayMetrics metrics = new DisplayMetrics();
        initDialog();
        setListener();
    }


    /**
     * Keeps one Toast per dialog and only swaps its text on later calls, instead of creating a new
     * Toast each time; the String overload below shares the same instance.
     */
    public void showToast(int resId) {
        if (mToast == null) {
            mToast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(resId);
        }
        mToast.show();
    }

    public void showToast(String content) {
        if (mToast == null) {
            mToast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Generic callback; the callBack field above holds it as a raw type, so T is whatever the
     * subclass passes.
     */
    public interface CallBack<T> {
        void callBack(T t);
        void cancel(T t);
    }

}
