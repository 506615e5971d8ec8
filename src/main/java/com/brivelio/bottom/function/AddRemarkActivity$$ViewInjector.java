/*
 * Binds the views of AddRemarkActivity for ButterKnife. inject looks up each required view by id
 * in source and casts it into the matching field of target. reset sets the same eight fields back
 * to null. The quoted text in each call names the field, so a missing view or a view of the wrong
 * type fails with a message that points at it.
 */
package com.brivelio.bottom.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.zenlelin.opp.im.widget.HorizontalListView;
import com.zenlelin.opp.im.widget.audio.RecordWidget;
import com.norlalia.store.R;

/**
 * The type bound lets this injector fill the fields of AddRemarkActivity or of any subclass of it.
 */
public class AddRemarkActivity$$ViewInjector<T extends com.brivelio.bottom.function.AddRemarkActivity> implements ButterKnife.Injector<T> {
    /**
     * Each pair of calls first finds the view in source, which is an Activity or a View depending
     * on the finder, and then casts it to the field's type. The fields must be non-private for
     * these direct assignments to compile.
     */
    @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = (EditText) finder.castView(view, R.id.et_content, "field 'etContent'");
        view = (View) finder.findRequiredView(source, R.id.iv_record, "field 'recordWidget'");
        target.recordWidget = (RecordWidget) finder.castView(view, R.id.iv_record, "field 'recordWidget'");
        view = (View) finder.findRequiredView(source, R.id.play, "field 'playWidget'");
        // PlayAudioWidget needs no import because it is in the same package as the activity.
        target.playWidget = (PlayAudioWidget) finder.castView(view, R.id.play, "field 'playWidget'");
        view = (View) finder.findRequiredView(source, R.id.ll_image_src, "field 'llImageSrc'");
        target.llImageSrc = (LinearLayout) finder.castView(view, R.id.ll_image_src, "field 'llImageSrc'");
        view = (View) finder.findRequiredView(source, R.id.ll_record_btn, "field 'llRecord'");
        target.llRecord = (LinearLayout) finder.castView(view, R.id.ll_record_btn, "field 'llRecord'");
        view = (View) finder.findRequiredView(source, R.id.lv_horizontal, "field 'listView'");
        target.listView = (HorizontalListView) finder.castView(view, R.id.lv_horizontal, "field 'listView'");
        view = (View) finder.findRequiredView(source, R.id.recording_container, "field 'recordingContainer'");
        target.recordingContainer = (RelativeLayout) finder.castView(view, R.id.recording_container, "field 'recordingContainer'");
        view = (View) finder.findRequiredView(source, R.id.mic_image, "field 'micImage'");
        target.micImage = (ImageView) finder.castView(view, R.id.mic_image, "field 'micImage'");
    }

    /**
     * Clears exactly the eight fields that inject assigned, so the target no longer holds views
     * after unbinding. The order of the lines does not matter.
     */
    @Override public void reset(T target) {
        target.etContent = null;
        target.recordWidget = null;
        target.playWidget = null;
        target.llImageSrc = null;
        target.llRecord = null;
        target.listView = null;
        target.recordingContainer = null;
        target.micImage = null;
    }
}
