/*
 * Asks for a maximum and a minimum quantity and hands both back through CallBack once they pass
 * checks. onClick requires both fields to be non-empty and numeric, with min not above max. Only
 * then does it call the callback and dismiss the dialog.
 */
package com.norlalia.store.activity.source;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.library.utils.StringUtil;
import com.norlalia.store.R;

public class QuantityDialog extends Dialog implements View.OnClickListener {

    private Context context;
    private CallBack callBack;
    private EditText etMax, etMin;
    private Button btnConfirm;

    public QuantityDialog(Context context) {
        super(context, R.style.Dialog);
        this.context = context;
        setContentView(R.layout.dialog_quantity);
        // Tapping outside does not close the dialog.
        setCanceledOnTouchOutside(false);
        etMax = findViewById(R.id.et_max);
        etMin = findViewById(R.id.et_min);
        btnConfirm = findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        String etMaxString = etMax.getText().toString();
        String etMinString = etMin.getText().toString();

        if (StringUtil.isEmpty(etMaxString)) {
            //最大数量不能为空
            Toast.makeText(context,  context.getResources().getString(R.string.max_quantity_tip), Toast.LENGTH_SHORT).show();
        } else if (StringUtil.isEmpty(etMinString)) {
            //最小数量不能为空
            Toast.makeText(context,  context.getResources().getString(R.string.min_quantity_tip), Toast.LENGTH_SHORT).show();
        } else {
            double min, max;
            try {
                min = Double.parseDouble(etMinString);
                max = Double.parseDouble(etMaxString);
            } catch (NumberFormatException e) {
                // Text that is not a number is ignored silently: no toast is shown and the dialog
                // stays open.
                return;
            }
            // Equal values pass, so min 3 and max 3 is accepted, while min 5 and max 3 shows the
            // comparison toast.
            if (min > max) {
                Toast.makeText(context, context.getResources().getString(R.string.size_comparison), Toast.LENGTH_SHORT).show();
            } else {
                // The original strings are passed, max first, not the parsed doubles; setCallBack
                // must have been called before this point.
                callBack.onConfirm(etMaxString, etMinString);
                dismiss();
            }
        }

    }

    public interface CallBack {
        void onConfirm(String maxQuantity, String minQuantity);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
}
