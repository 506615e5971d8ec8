package com.zenlelin.opp.im.widget.audio;

/**
 * Playback side of FileFetcher.loadFile: startLoad runs before a download begins, playVoice once
 * the audio is available as a local file.
 */
public interface AudioCallBack {
    void startLoad();

    void playVoice(String filePath);

    /**
     * Called instead of playVoice when the download fails.
     */
    void stopPlayVoice();
}
