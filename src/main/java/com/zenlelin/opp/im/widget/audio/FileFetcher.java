package com.zenlelin.opp.im.widget.audio;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches remote audio into the app's cache directory and keeps the one MediaPlayer that the play
 * widgets share, so starting one clip can stop another.
 */
public class FileFetcher {

    private static FileFetcher instance;
    private final File cacheDir;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Only holds the reference; stopping and releasing the player is up to the callers.
     */
    private MediaPlayer mediaPlayer;

    private FileFetcher(Context context) {
        cacheDir = new File(context.getCacheDir(), "audio");
    }

    public static synchronized FileFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new FileFetcher(context.getApplicationContext());
        }
        return instance;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    /**
     * Plays a cached copy of url at once; otherwise downloads it on a background thread and calls
     * playVoice on the main thread when done, or stopPlayVoice if the download fails.
     */
    public void loadFile(final String url, final AudioCallBack callBack) {
        // The same url always maps to the same file name (its hashCode in hex). String.valueOf
        // turns a null url into "null" rather than throwing.
        final File file = new File(cacheDir, Integer.toHexString(String.valueOf(url).hashCode()));
        if (file.exists()) {
            // A cache hit calls playVoice at once on the caller's thread, without startLoad.
            callBack.playVoice(file.getAbsolutePath());
            return;
        }
        callBack.startLoad();
        new Thread() {
            @Override
            public void run() {
                final boolean ok = download(url, file);
                // Posted to the main looper, so both callbacks run on the UI thread.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (ok) {
                            callBack.playVoice(file.getAbsolutePath());
                        } else {
                            callBack.stopPlayVoice();
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Writes to a temporary file first, so a broken download never looks cached.
     */
    private boolean download(String url, File file) {
        // Same directory as the target, so the final step is a rename in place.
        File temp = new File(file.getPath() + ".tmp");
        try {
            // Creates the cache directory on first use; it does nothing when the directory already
            // exists.
            cacheDir.mkdirs();
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();
            connection.disconnect();
            // Only a completed rename counts as success; until then the url has no cached file.
            return temp.renameTo(file);
        } catch (Exception e) {
            Log.e("FileFetcher", "download failed: " + url, e);
            temp.delete();
            return false;
        }
    }
}
