package com.zenlelin.opp.im.dialog;

import android.content.Context;

import com.brivelio.dialog.ListPickup;

import java.util.List;

/**
 * Picks the photo source: index 0 the gallery, index 1 the camera. The dialog closes on a pick.
 */
public class PhotoPickup extends ListPickup {

    public PhotoPickup(Context context) {
        super(context);
    }

    @Override
    public void initListData(List<MapModel> modelList) {
        MapModel gallery = new MapModel();
        gallery.key = "gallery";
        gallery.value = "从相册选择";
        modelList.add(gallery);

        MapModel camera = new MapModel();
        camera.key = "camera";
        camera.value = "拍照";
        modelList.add(camera);
    }

    @Override
    public void setClickListener(final ClickListener listener) {
        super.setClickListener(new ClickListener() {
            @Override
            public void selectBtn(int index) {
                dismiss();
                listener.selectBtn(index);
            }
        });
    }
}
