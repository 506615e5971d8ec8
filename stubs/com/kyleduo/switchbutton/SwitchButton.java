/* Stand-in for kyleduo's SwitchButton library: replaces com.kyleduo.switchbutton.SwitchButton, an on/off switch; here a plain CheckBox. */
package com.kyleduo.switchbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class SwitchButton extends CheckBox {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
