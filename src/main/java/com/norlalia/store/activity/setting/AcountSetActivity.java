/*
 * Account settings screen that shows the stored avatar, user name and gender, and lets the user
 * change gender, password and avatar. A gender change comes back through SexDialog's callback,
 * which posts setGender to the account endpoint and updates the label and stored preference only
 * on status 1. An avatar change runs in steps: PhotoPickup starts the camera or the gallery,
 * onActivityResult resizes the result into photoBitmap and records imageFilePath, savePhoto
 * uploads it as base64, and setPhoto registers the returned path and posts an EventBus event.
 * cameraPath, photoBitmap and imageFilePath carry state between these steps, so they must be set
 * before savePhoto runs.
 */
package com.norlalia.store.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.Response;
import com.zenlelin.opp.im.dialog.BaseDialog;
import com.zenlelin.opp.im.dialog.PhotoPickup;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.ClippingPicture;
import com.library.utils.ImageLoaderUtil;
import com.library.utils.SdCardUtil;
import com.norlalia.store.R;
import com.norlalia.store.bean.StateDto;
import com.norlalia.store.dialog.SexDialog;
import com.norlalia.store.utils.ImagePathUtils;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AcountSetActivity extends BasicActivity {

    @InjectView(R.id.iv_head)
    ImageView ivHead;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_sex)
    TextView tvSex;
    @InjectView(R.id.title)
    TextView title;
    private PhotoPickup pickup;
    private String cameraPath;
    private Bitmap photoBitmap;
    private String imageFilePath;
    private SetPwdDialog setPwdDialog;
    private SexDialog sexDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_setting);
        initActivity();
    }

    /**
     * Uses title on its first line, so the views must already be bound. The dialogs and listeners
     * are built once per creation.
     */
    private void initActivity(){
        title.setText(getResources().getString(R.string.set));
        // The dialog is seeded with the stored gender; OnClick refreshes it before each show
        // because the stored value may change in between.
        sexDialog=new SexDialog(this,preference.getString("gender"));
        sexDialog.setCallBack(new BaseDialog.CallBack() {
            @Override
            public void callBack(final Object returnData) {
                Map<String,String> params=new HashMap<String,String>();
                params.put("doAction","setGender");
                // String concatenation turns whatever the dialog returns into text, and the same
                // text is later shown and stored.
                params.put("gender",""+returnData);
                loading.show();
                addRequest(params, "http://app.shop.example/app/account.html", new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        loading.dismiss();
                        if(response==null){
                            showToast(getResources().getString(R.string.data_error));
                        }else{
                            StateDto state= JsonUtil.fromJson(response,StateDto.class);
                            showToast(state.desc);
                            // Only status 1 counts as success: the dialog stays open otherwise so
                            // the user can retry, while the server's desc is shown either way.
                            if(state.status==1){
                                sexDialog.dismiss();
                                tvSex.setText(""+returnData);
                                preference.putString("gender",""+returnData);
                            }
                        }
                    }
                });
            }

            @Override
            public void cancel(Object returnData) {

            }
        });
        displayInfo();
        setPwdDialog=new SetPwdDialog(this);
        pickup = new PhotoPickup(context);
        pickup.setClickListener(new PhotoPickup.ClickListener() {
            @Override
            public void selectBtn(int selectId) {
                // selectId 1 means camera; a fresh temp path is stored in cameraPath first,
                // because onActivityResult case 1 reads the picture back from that path. Any other
                // id opens the gallery.
                if (selectId == 1) {
                    cameraPath = SdCardUtil.getTempCamera();
                    openCamera(cameraPath);
                } else {
                    pickUpPhoto();
                }
            }
        });
    }

    private void displayInfo(){
        ImageLoaderUtil.instance.displayDefaultWhite(preference.getString("AVATAR"),ivHead);
        tvName.setText(preference.getString("username"));
        String sex=preference.getString("gender");
        // A gender that CheckUtil.isNull rejects is shown as a blank label instead of the raw
        // value.
        tvSex.setText(CheckUtil.isNull(sex) ? "" : sex);
    }

    @OnClick({R.id.ll_head,R.id.ll_pwd,R.id.ll_gender,R.id.back})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.ll_head:
                pickup.show();
                break;
            case R.id.ll_gender:
                sexDialog.setCurrentSex(preference.getString("gender"));
                sexDialog.show();
                break;
            case R.id.ll_pwd:
                setPwdDialog.show();
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks return early, leaving photoBitmap and imageFilePath from any earlier
        // pick unchanged.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case 1:// 拍照
                // Camera shots are resized with bounds 640 by 960. imageFilePath is updated only
                // when resizing succeeds; on a null bitmap, savePhoto shows the empty-image toast.
                photoBitmap = ClippingPicture.resizeBitmap(cameraPath, 640, 960);// 调整为合适大小图片
                if (photoBitmap != null) {
                    imageFilePath = cameraPath;
                 }
                savePhoto();
                break;
            case 2:// 相册
                // The gallery Uri is resolved to a real file path, which savePhoto needs for the
                // file extension, then resized with bounds 320 by 320.
                Uri uri = data.getData();
                imageFilePath = ImagePathUtils.getRealFilePath(this, uri);
                photoBitmap = ClippingPicture.resizeBitmap(imageFilePath, 320, 320);// 调整为合适大小图片
                savePhoto();
                break;
            case 3:
                // Reads the image from the fixed SdCardUtil.TEMP location at 120 by 120;
                // imageFilePath is not changed in this case.
                Uri uris = Uri.parse(SdCardUtil.TEMP);
                photoBitmap = ClippingPicture.resizeBitmap(uris.getPath(), 120, 120);// 调整为合适大小图片
                savePhoto();
                break;
        }
    }

    private void savePhoto(){
        if (photoBitmap == null) {
            showToast(getResources().getString(R.string.images_can_not_be_empty));
        } else {
            loading.show();
            String base64 = ClippingPicture.bitmapToBase64(photoBitmap);
            Map<String,String> params=new HashMap<String,String>();
            params.put("file",base64);
            // The upload name is the current time in milliseconds plus everything from the first
            // dot of imageFilePath. For example, /sdcard/a.jpg at time 1000 becomes 1000.jpg. A
            // path with no dot makes indexOf return -1, and substring then throws.
            params.put("fileName",System.currentTimeMillis()+imageFilePath.substring(imageFilePath.indexOf(".")));
            params.put("uploadCategory","photo");
            loading.show();
            addRequest(params,"http://www.shop.example/StoreAdmin/appUpload/upload.html", new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The upload reply is pipe-separated text rather than JSON. Fewer than two
                    // parts counts as a failure and dismisses the loading dialog here.
                    if(response==null||response.split("\\|").length<2){
                        if(loading.isShowing()){
                            loading.dismiss();
                        }
                        showToast(getResources().getString(R.string.data_error));
                    }else{
                        String[] imgPath=response.split("\\|");
                        // Part 0 is displayed at once and later saved as AVATAR; part 1 is the
                        // path sent to setHeader. The loading dialog stays open and is dismissed
                        // by setPhoto's response.
                        ImageLoaderUtil.instance.displayMap(imgPath[0],ivHead);
                        setPhoto(imgPath[0],imgPath[1]);
                    }
                }
            });
        }
    }

    private void setPhoto(final String allPath,final String path){
        Map<String,String> params=new HashMap<String,String>();
        params.put("doAction","setHeader");
        params.put("imageUrl",path);
        addRequest(params, "http://app.shop.example/app/account.html", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(loading.isShowing()){
                    loading.dismiss();
                }
                if(response==null){
                    showToast(getResources().getString(R.string.data_error));
                }else{
                    StateDto state= JsonUtil.fromJson(response,StateDto.class);
                    showToast(state.desc);
                    // Unlike the gender update, any non-zero status counts as success here. The
                    // new avatar is persisted and a plain Object event is posted to EventBus
                    // subscribers.
                    if(state.status!=0){
                        preference.putString("AVATAR",allPath);
                        EventBus.getDefault().post(new Object());
                    }
                }
            }
        });
        // Shown after the request is queued; the response handler checks isShowing before
        // dismissing it.
        loading.show();
    }
}
