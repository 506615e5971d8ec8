/*
 * Pairs an image path with views that are created on first request from the context passed in at
 * construction. Only the path and the selection flag take part in serialization, because the
 * context and both views are transient.
 */
package com.norlalia.store.bean;

import android.content.Context;
import android.widget.ImageView;

import com.zenlelin.opp.im.widget.photoview.PhotoView;

import java.io.Serializable;

public class ImageBean implements Serializable {


    private String imagePath;
    private transient Context context;
    private transient ImageView imageView;
    private transient PhotoView photoView;
    /**
     * The selection flag starts as true for every new instance.
     */
    private boolean isSelector = true;

    public ImageBean(Context context) {

        this.context = context;

    }

    public ImageBean(Context context, String path) {

        this.context = context;
        this.imagePath = path;

    }

    public PhotoView getPhotoView() {
        // Built once from the stored context and then reused. After deserialization that context
        // is null, since transient fields are not restored.
        if (photoView == null) {
            photoView = new PhotoView(context);
        }
        return photoView;
    }

    public boolean isSelector() {
        return isSelector;
    }

    public void setIsSelector(boolean isSelector) {
        this.isSelector = isSelector;
    }

    /**
     * Setting a view replaces the lazily built one, and setting null makes the next getter build a
     * fresh view.
     */
    public void setPhotoView(PhotoView photoView) {
        this.photoView = photoView;
    }


    public ImageView getImageView() {
        if (imageView == null) {
            imageView = new ImageView(context);
        }
        return imageView;
    }

    public void setImageView(ImageView imageView) {
        this.imageView = imageView;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }
}
