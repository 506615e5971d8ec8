/* Stand-in for the AlignTextView library (me.codeboy.android.aligntextview.AlignTextView): a plain TextView; setAlign sets the horizontal gravity instead of justifying the lines. */
package me.codeboy.android.aligntextview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AlignTextView extends TextView {

    public enum Align {
        ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT
    }

    public AlignTextView(Context context) {
        super(context);
    }

    public AlignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlign(Align align) {
        int horizontal = align == Align.ALIGN_CENTER ? Gravity.CENTER_HORIZONTAL
                : align == Align.ALIGN_RIGHT ? Gravity.RIGHT : Gravity.LEFT;
        setGravity(horizontal | (getGravity() & Gravity.VERTICAL_GRAVITY_MASK));
    }
}
