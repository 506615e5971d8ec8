package com.zenlelin.opp.im.widget.audio;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import com.library.utils.SdCardUtil;

import java.io.File;

/**
 * Push-to-talk button: the host's touch listener calls startRecord on press and stopRecord on
 * release; the clip is written as AMR to the project directory on the SD card. The name passed in
 * ("录音") only labels the toasts.
 */
public class RecordWidget extends ImageView {

    private static final String TAG = "RecordWidget";
    private MediaRecorder recorder;
    private String voicePath;
    private long startTime;
    private long seconds;

    public RecordWidget(Context context) {
        super(context);
    }

    public RecordWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRecord(Context context, String name) {
        // Named by the start time in milliseconds, so each recording gets its own file.
        voicePath = SdCardUtil.getProjectFilePath() + System.currentTimeMillis() + ".amr";
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, prepare,
            // start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voicePath);
            recorder.prepare();
            recorder.start();
            // Taken after start, so the duration counts only time actually recorded.
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            Log.e(TAG, "start failed", e);
            // Clears recorder and path, so a later stopRecord returns false and getVoicePath
            // returns null.
            release();
            voicePath = null;
            Toast.makeText(context, name + "失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Ends the recording; false (and the file removed) when nothing was recording, the recorder
     * failed, or the clip is under one second.
     */
    public boolean stopRecord(Context context, String name) {
        // The recording never started, or its start failed.
        if (recorder == null) {
            return false;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when no valid audio was captured yet.
            ok = false;
        }
        release();
        // Truncated to whole seconds: 1999 ms gives 1, 999 ms gives 0 and is rejected.
        seconds = (System.currentTimeMillis() - startTime) / 1000;
        if (!ok || seconds < 1) {
            // The file is removed even when stop threw.
            new File(voicePath).delete();
            voicePath = null;
            Toast.makeText(context, name + "时间太短", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Abandons the recording in progress and deletes its file.
     */
    public void discussRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stop failed", e);
        }
        release();
        // The partial file is deleted whether or not stop succeeded.
        new File(voicePath).delete();
        voicePath = null;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    /**
     * Path of the last kept recording, or null.
     */
    public String getVoicePath() {
        return voicePath;
    }

    /**
     * Whole seconds of the last finished recording.
     */
    public String getSeconds() {
        // Also set for a rejected clip, e.g. "0" after a 0.5 s press.
        return String.valueOf(seconds);
    }

    /**
     * Loudness since the last call, in decibels (0 to about 90); 0 when not recording.
     */
    public double getCurrentDb() {
        if (recorder == null) {
            return 0;
        }
        int amplitude = recorder.getMaxAmplitude();
        // getMaxAmplitude is at most 32767, giving about 90.3 dB; 1000 gives 60. Values 0 and 1
        // return 0, so log10(0) is never taken.
        return amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
    }
}
