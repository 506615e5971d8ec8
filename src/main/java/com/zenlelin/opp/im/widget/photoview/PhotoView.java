/*
 * ImageView that scales its picture to fit inside the view, centred, and reports single taps
 * through a PhotoViewAttacher created in the constructor. The attacher installs itself as this
 * view's touch listener.
 */
package com.zenlelin.opp.im.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView showing a whole picture centred; a tap goes to the OnViewTapListener.
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        attacher = new PhotoViewAttacher(this);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.setOnViewTapListener(listener);
    }
}
