/*
 * A full-screen dialog that asks for a group name. Confirm validates the text and hands it to the
 * callback, and close calls cancel. setCallBack must be called before the user can tap either
 * button, because onClick calls the callback without a null check. The dialog never dismisses
 * itself, so the callback is responsible for closing it.
 */
package com.zenlelin.opp.im.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlelin.opp.im.R;
import com.library.utils.CheckUtil;

public class GroupNameDialog extends Dialog implements View.OnClickListener {

    private EditText name;
    private TextView confirm;
    private ImageButton close;
    private Activity activity;
    private CallBack callBack;

    public GroupNameDialog(Activity activity) {
        super(activity, R.style.Dialog);
        setContentView(R.layout.dialog_group_name);
        setCanceledOnTouchOutside(true);
        this.activity = activity;
        initDialog();
    }

    /**
     * Forces the window to fill the screen at full opacity with FLAG_DIM_BEHIND and the maximum
     * dim amount, then wires both buttons to this dialog's onClick.
     */
    private void initDialog() {
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = 1.0f;
        lp.dimAmount = 1.0f;
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.FILL_PARENT;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        close = (ImageButton) this.findViewById(R.id.screen_close);
        name = (EditText) this.findViewById(R.id.group_name);
        confirm = (TextView) this.findViewById(R.id.screen_confirm);
        close.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.screen_confirm) {
            // When CheckUtil.isNull reports the entered text, a toast asks for a group name and
            // the callback is not reached.
            if (CheckUtil.isNull(name.getText().toString())) {
                Toast.makeText(activity, "请输入群名称", Toast.LENGTH_SHORT).show();
                return;
            }
            // The length test is delegated to CheckUtil with 11 as the argument; a true result
            // shows the 10-character message and returns early.
            if (CheckUtil.checkLength(name.getText().toString(), 11)) {
                Toast.makeText(activity, "不超过10个字", Toast.LENGTH_SHORT).show();
                return;
            }
            callBack.callBack(name.getText().toString());
        }
        // A separate if rather than else-if; the ids differ, so at most one branch runs per click.
        if (view.getId() == R.id.screen_close) {
            callBack.cancel();
        }
    }

    public interface CallBack {
        void callBack(String name);

        void cancel();
    }


}
