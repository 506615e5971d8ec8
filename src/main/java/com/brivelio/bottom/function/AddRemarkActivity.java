/*
 * Screen for writing or editing a remark, which holds note text, a row of images and one voice
 * recording. When the intent carries a relation, the form is filled from it. While the record
 * widget is held down, a Timer posts a message every 300 ms, and a handler on the UI thread picks
 * a microphone frame from the current sound level. Commit starts two branches: uploadPic walks the
 * images one at a time, uploading each local file for its URL, and upLoadAudio uploads the
 * recording. Each branch sets its own done flag, and whichever finishes second sends the note, the
 * comma-joined image URLs and the voice URL to the server. The index, the URL string and both
 * flags are shared state that commit resets.
 */
package com.brivelio.bottom.function;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.Response;
import com.brivelio.bottom.function.adapter.RemarkImgAdapter;
import com.brivelio.dto.Relation;
import com.brivelio.dto.VideoPic;
import com.zenlelin.opp.im.dialog.BaseDialog;
import com.zenlelin.opp.im.dialog.PhotoPickup;
import com.zenlelin.opp.im.dialog.PromptDialog;
import com.zenlelin.opp.im.widget.HorizontalListView;
import com.zenlelin.opp.im.widget.audio.RecordWidget;
import com.library.activity.BasicActivity;
import com.library.http.JsonUtil;
import com.library.utils.CheckUtil;
import com.library.utils.PatternUtils;
import com.library.utils.SdCardUtil;
import com.library.widget.browser.ImageBrowseActivity;
import com.norlalia.store.R;
import com.norlalia.store.api.ApiContants;
import com.norlalia.store.bean.ResultBean;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also listens for taps on the image row, where only the slot past the last picture does anything.
 */
public class AddRemarkActivity extends BasicActivity implements AdapterView.OnItemClickListener {
    private final String TAG = AddRemarkActivity.class.getSimpleName();
    @InjectView(R.id.et_content)
    public EditText etContent;
    @InjectView(R.id.iv_record)
    public RecordWidget recordWidget;
    @InjectView(R.id.play)
    public PlayAudioWidget playWidget;
    @InjectView(R.id.ll_image_src)
    public LinearLayout llImageSrc;
    @InjectView(R.id.ll_record_btn)
    public LinearLayout llRecord;
    @InjectView(R.id.lv_horizontal)
    public HorizontalListView listView;
    /**
     * Set only when the intent extras carry relationJson. Non-null means an existing remark is
     * being edited.
     */
    private Relation relation;
    private List<VideoPic> data;
    private RemarkImgAdapter adapter;
    private PhotoPickup pickUpDialog;
    private String tempSd;
    private PromptDialog deleteDialog;
    /**
     * Done flags of the picture and audio branches. uploadServer runs only after both are true.
     */
    private boolean picIsUpload;
    private boolean audioIsUpload;
    /**
     * Index of the next picture uploadPic handles. It advances only once that picture has a URL.
     */
    private int positionPic;
    /**
     * Image URLs joined with commas as uploadPic goes, for example "u1,u2" after two pictures.
     */
    private String imageUrl;
    private String audioNetPath;
    /**
     * Note text taken at commit time and sent by uploadServer.
     */
    private String content;
    private String voiceFile;

    @InjectView(R.id.mic_image)
    ImageView micImage;

    @InjectView(R.id.recording_container)
    RelativeLayout recordingContainer;

    /**
     * Id of the relation being edited. It is sent as the id parameter even when no relation was
     * given.
     */
    private String remark_id;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_add_remark);
        initActivity();
        initData();
    }

    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        String relationJson;
        // Without extras, relation stays null and the form starts empty.
        if (bundle != null) {
            relationJson = bundle.getString("relationJson");
            relation = JsonUtil.fromJson(relationJson, Relation.class);
            if (!CheckUtil.isNull(relation))
                remark_id = relation.getId();
        }
        data = new ArrayList<VideoPic>();
        adapter = new RemarkImgAdapter(this, data, R.layout.item_remark_image);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // The play widget is handed the record widget and both containers so it can act on them.
        // This happens before setUrl below.
        playWidget.recordWidget = recordWidget;
        playWidget.llImageSrc = llImageSrc;
        playWidget.llRecord = llRecord;

        if (!CheckUtil.isNull(relation)) {
            remark_id = relation.getId();
            etContent.setText(relation.getNote());
            // Stored image URLs are comma separated, so "a,b" gives two type-1 items. An empty
            // string still gives one item with an empty path, which uploadPic later skips.
            String[] imgUrl = relation.getImageUrl().split(",");
            for (int i = 0; i < imgUrl.length; i++) {
                VideoPic pic = new VideoPic();
                pic.setType(1);
                pic.setPicPath(imgUrl[i]);
                data.add(pic);
            }
            adapter.notifyDataSetChanged();
            // The stored voice URL is passed with an empty seconds label.
            playWidget.setUrl(relation.getVoiceUrl(), "");
        }

        //声音图片切换使用
        micImages = new Drawable[]{getResources().getDrawable(R.drawable.record_animate_01),
                getResources().getDrawable(R.drawable.record_animate_02),
                getResources().getDrawable(R.drawable.record_animate_03), getResources().getDrawable(R.drawable.record_animate_04),
                getResources().getDrawable(R.drawable.record_animate_05), getResources().getDrawable(R.drawable.record_animate_06),
                getResources().getDrawable(R.drawable.record_animate_07), getResources().getDrawable(R.drawable.record_animate_08),
                getResources().getDrawable(R.drawable.record_animate_09), getResources().getDrawable(R.drawable.record_animate_10),
                getResources().getDrawable(R.drawable.record_animate_11), getResources().getDrawable(R.drawable.record_animate_12),
                getResources().getDrawable(R.drawable.record_animate_13), getResources().getDrawable(R.drawable.record_animate_14)};

    }

    protected void initActivity() {
        deleteDialog = new PromptDialog(context);
        deleteDialog.setDialogType(1);
        deleteDialog.setTitle("确认删除");
        deleteDialog.setContent("是否删除该图片");
        // The title bar's complete button runs commit.
        findViewById(R.id.title_complete).setOnClickListener(v -> commit());
        recordWidget.setOnTouchListener(new View.OnTouchListener() {

            private Timer t;

            /** Ends a recording's ticks, on release or when the gesture is given up. */
            private void stopTicking() {
                recordingContainer.setVisibility(View.INVISIBLE);
                recording = false;
                if (task != null) {
                    task.cancel();
                    task = null;
                }
                if (t != null) {
                    t.cancel();
                    t = null;
                }
            }

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The Timer t is made on press and cancelled on release, together with the shared
                // task field.
                switch (event.getAction()) {
                    // Ticking stops before the recorder is stopped. The seconds label is set
                    // whether or not stopRecord succeeds, but voiceFile is taken only when it
                    // does.
                    case MotionEvent.ACTION_UP:
                        //松开事件发生后执行代码的区域
                        stopTicking();
                        playWidget.second.setText(recordWidget.getSeconds() + "''");
                        if (recordWidget.stopRecord(context, "录音"))
                        {
                            voiceFile = recordWidget.getVoicePath();
                            recordWidget.getSeconds();
                        }
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        //按住事件发生后执行代码的区域
                        if (1 == SdCardUtil.checkSdState()) {
                            Toast.makeText(context, "发送语音需要sdcard支持！", Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        else {
                            // The recording flag keeps a second recorder and timer from starting
                            // if a press arrives while one is already running.
                            if (!recording) {
                                recordingContainer.setVisibility(View.VISIBLE);
                                recording = true;
                                recordWidget.startRecord(context, "录音");
                                t = new Timer();
                                // The first tick fires at once and then every 300 ms. The
                                // TimerTask is shared through the task field. stopTicking nulls it
                                // because a cancelled TimerTask cannot be scheduled again.
                                t.schedule(getTimerTask(), 0, 300);
                            }
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        //移动事件发生后执行代码的区域
                        return true;
                    // Any other action, such as a cancel, ends ticking and calls discussRecord on
                    // the widget.
                    default:
                        stopTicking();
                        if (recordWidget != null)
                            recordWidget.discussRecord();
                        break;
                }
                return false;
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The delete dialog is shared, and its callback is replaced on every long press.
                // The final position captured here decides which item a confirmation removes.
                deleteDialog.setCallBack(new BaseDialog.CallBack() {

                    @Override
                    public void callBack(Object returnData) {
                        // The int argument makes this a removal by index, not by value.
                        data.remove(position);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void cancel(Object returnData) {

                    }
                });
                deleteDialog.show();
                return true;
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on existing pictures do nothing. Only a position equal to the size opens the
        // picker, for example position 3 when three pictures are shown.
        if (data.size() == position) {
            openPhotoDialog();
        }
    }

    private void openPhotoDialog() {
        // The picker dialog is built once and reused on later taps.
        if (pickUpDialog == null) {
            pickUpDialog = new PhotoPickup(context);
            pickUpDialog.setClickListener(new PhotoPickup.ClickListener() {

                @Override
                public void selectBtn(int selectId) {
                    // Choice 0 opens the image browser. Any other choice opens the camera, and
                    // tempSd keeps the path so onActivityResult case 1 can add it.
                    if (selectId == 0) {
                        newPickUp();
                    } else {
                        tempSd = SdCardUtil.getTempCamera();
                        openCamera(tempSd);
                    }
                }
            });
        }
        pickUpDialog.show();
    }

    private void newPickUp() {
        Intent intent = new Intent(this, ImageBrowseActivity.class);
        // Request code 2 is handled by case 2 in onActivityResult.
        startActivityForResult(intent, 2);
    }

    /**
     * Resets the shared upload state so a repeated commit starts over, and an empty note stops
     * before any upload. Either branch may finish during the call itself. With no pictures and no
     * voice, uploadPic sets only picIsUpload, and upLoadAudio then sets audioIsUpload and runs
     * uploadServer.
     */
    public void commit() {
        positionPic = 0;
        imageUrl = "";
        picIsUpload = false;
        audioIsUpload = false;
        content = etContent.getText().toString();
        recordWidget.getVoicePath();
        if (CheckUtil.isNull(content)) {
            showToast("文本不能为空");
            return;
        }

        uploadPic();
        upLoadAudio();
    }

    private void upLoadAudio() {
        // The local recording path and the widget's current URL decide which of the three branches
        // below runs.
        String path = recordWidget.getVoicePath();
        String url = playWidget.getUrl();
        Log.e("--------path", path);
        Log.e("--------url", url);

        // Only a URL already on the network counts as uploaded audio; a local path is uploaded
        // first.
        if (!CheckUtil.isNull(url) && PatternUtils.getInstance().checkURL(url) && !url.endsWith("null")) {
            audioNetPath = url;
            // Both flags are tested because the picture branch may not be done yet. In that case
            // uploadPic calls uploadServer when it finishes.
            audioIsUpload = true;
            // 音频和图片都上传完成调取服务器接口
            if (audioIsUpload && picIsUpload)
                uploadServer();

        } else if (!CheckUtil.isNull(path)) {
            // A new recording is uploaded first and then read again as its URL.
            upload(path, voiceUrl -> {
                // The returned URL goes to playWidget, and the recursive call then reads
                // playWidget.getUrl again.
                playWidget.setUrl(voiceUrl, recordWidget.getSeconds());
                upLoadAudio();
            });
        } else {
            // No voice note.
            audioNetPath = "";
            // With no voice, the empty string is what uploadServer sends as voiceUrl.
            audioIsUpload = true;
            if (audioIsUpload && picIsUpload)
                uploadServer();
        }
    }

    /**
     * Handles one picture per call and recurses, so uploads run one after another. Example with
     * [URL u1, local file f2]: u1 is appended, giving imageUrl "u1" and index 1. f2 is uploaded
     * and its path replaced by the returned u2. The call repeats at index 1, now sees a URL, and
     * gives "u1,u2" and index 2, which is past the end.
     */
    private void uploadPic() {
        // An index past the last item counts as finished.
        if (positionPic >= data.size()) {
            picIsUpload = true;
            if (audioIsUpload && picIsUpload)
                uploadServer();
        } else {
            // A URL is appended and the index advances; a local file is uploaded first and then
            // read again as its URL; an empty path (a relation without images) is skipped.
            if (PatternUtils.getInstance().checkURL(data.get(positionPic).getPicPath())) {
                // The first URL is added without a leading comma.
                if (CheckUtil.isNull(imageUrl)) {
                    imageUrl = data.get(positionPic).getPicPath();
                } else {
                    imageUrl += "," + data.get(positionPic).getPicPath();
                }
                positionPic++;
                uploadPic();
            } else if (CheckUtil.isNull(data.get(positionPic).getPicPath())) {
                positionPic++;
                uploadPic();
            } else {
                upload(data.get(positionPic).getPicPath(), url -> {
                    // The local path in data is replaced by its URL, so a later commit treats the
                    // picture as already uploaded. The index stays put so the next call appends
                    // this URL.
                    data.get(positionPic).setPicPath(url);
                    uploadPic();
                });
            }
        }
    }

    /**
     * Sends the id, note, comma-joined image URLs and voice URL to ADD_REMARK. The toast shows the
     * server's desc, and only status "1" closes the screen.
     */
    private void uploadServer() {
        Log.e("tag", imageUrl + " " + audioNetPath);
        Map<String, String> params = new HashMap<>();
        params.put("id", remark_id);
        params.put("note", content);
        params.put("imageUrl", imageUrl);
        params.put("voiceUrl", audioNetPath);
        addRequest(params, ApiContants.ADD_REMARK, response -> {
            ResultBean result = JsonUtil.fromJson(response, ResultBean.class);
            showToast(result.getDesc());
            if ("1".equals(result.getStatus())) {
                finish();
            }
        });
    }

    /**
     * Sends a local file to the shared upload and hands on its URL (the first part of the answer
     * "url|path").
     */
    private void upload(String path, final Response.Listener<String> uploaded) {
        // The whole file is read into memory and Base64 encoded on a single line (NO_WRAP). If the
        // read fails, the listener is never called, so that branch's done flag stays false and
        // uploadServer does not run.
        Map<String, String> params = new HashMap<>();
        try {
            params.put("file", Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP));
        } catch (IOException e) {
            showToast("文件读取失败");
            return;
        }
        // The server receives the file's own name and the fixed category "remark" alongside the
        // data.
        params.put("fileName", new File(path).getName());
        params.put("uploadCategory", "remark");
        // Only the part before the first '|' is passed on, so "u|p" gives "u". An answer with no
        // '|' is passed on whole.
        addRequest(params, ApiContants.UPLOAD_IMAGE_PATH, response -> uploaded.onResponse(response.split("\\|")[0]));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results other than RESULT_OK, such as a cancelled camera, add nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    VideoPic videoPic = new VideoPic();
                    videoPic.setType(1);
                    // Uses the camera path kept in tempSd when the camera was opened.
                    videoPic.setPicPath(tempSd);
                    data.add(videoPic);
                    adapter.notifyDataSetChanged();
                    break;
                case 2:
                    // The image browser returns the chosen paths under "urls". Each one becomes a
                    // type-1 item.
                    ArrayList<String> urls = intent.getStringArrayListExtra("urls");
                    for (String url : urls) {
                        VideoPic pic = new VideoPic();
                        pic.setPicPath(url);
                        pic.setType(1);
                        data.add(pic);
                    }
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The Handler is created with the constructing thread's looper, so messages posted from the
     * Timer thread are handled on the UI thread, where micImage may be changed.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The level divided by 14.0, truncated, picks the frame. For example, a level of
                // 42 gives 3.0, so frame index 3, which is record_animate_04.
                micImage.setImageDrawable(micImages[(int) (recordWidget.getCurrentDb() / 14.0)]);
            }
        }
    };


    /**
     * Made lazily by getTimerTask and shared with stopTicking, which cancels it and nulls it.
     */
    private TimerTask task;

    /**
     * Returns the same task until stopTicking clears the field. The next press then gets a new
     * task.
     */
    public TimerTask getTimerTask() {
        if (task == null) {
            task = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    // The value 1 is the only what the handler reacts to.
                    message.what = 1;
                    handler.sendMessage(message);
                }
            };
        }

        return task;
    }

    /**
     * True from a press that starts recording until stopTicking. It keeps one press from starting
     * a second recording.
     */
    private boolean recording = false;
    private Drawable[] micImages;

    /**
     * One toast is reused, so a new message replaces the text on screen instead of queuing behind
     * the last one.
     */
    protected Toast mToast = null;

    @Override
    public void showToast(String content) {
        if (mToast == null) {
            mToast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }
}
