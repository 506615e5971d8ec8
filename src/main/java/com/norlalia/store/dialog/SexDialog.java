/*
 * Lets the user pick Man or Woman with a radio group and reports the choice through the callback
 * inherited from CommonDialog. The sex field is the single piece of state: the constructor and
 * setCurrentSex seed it, the radio listener keeps it in step with the checked button, and confirm
 * hands it on. Any value other than "Man", including null, is normalised to "Woman" and checks the
 * second button. Confirm leaves the dialog open, while cancel dismisses it.
 */
package com.norlalia.store.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.norlalia.store.R;

public class SexDialog extends CommonDialog {

    @InjectView(R.id.sex)
    RadioGroup sexGroup;

    @InjectView(R.id.tv_comfirm)
    TextView Confirm;

    @InjectView(R.id.tv_cancel)
    TextView cancel;

    private String sex = null;

    public SexDialog(Context context, String sex) {
        super(context, R.layout.dialog_set_sex);
        this.sex = sex;
    }

    @Override
    protected void initDialog() {
        // The match is exact, so a stored "man" in lower case falls through to Woman.
        if ("Man".equals(sex)) {
            sexGroup.check(R.id.nan);
            sex = "Man";
        }
        else {
            sexGroup.check(R.id.nv);
            sex = "Woman";
        }
    }

    @Override
    protected void setListener() {
        Confirm.setOnClickListener(this);
        cancel.setOnClickListener(this);
        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Only the two known buttons change the value; any other id leaves sex as it was.
                switch (checkedId) {
                    case R.id.nan:
                        sex = "Man";
                        break;
                    case R.id.nv:
                        sex = "Woman";
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_comfirm:
                if (callBack != null)
                    callBack.callBack(sex);
        }
    }

    /**
     * Unlike the constructor, this checks the button right away, so the radio group must already
     * be bound when it is called.
     */
    public void setCurrentSex(String sex) {
        this.sex = sex;
        if ("Man".equals(sex)) {
            sexGroup.check(R.id.nan);
            this.sex = "Man";
        }
        else {
            sexGroup.check(R.id.nv);
            this.sex = "Woman";
        }
    }
}
