package com.library.widget.refreshlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same round ImageView as com.library.widget.CircleImageView, under the name the contact
 * layouts use.
 */
public class CircleImageView extends com.library.widget.CircleImageView {

    /**
     * Only the XML constructor, so it can be inflated but not built in code.
     */
    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
