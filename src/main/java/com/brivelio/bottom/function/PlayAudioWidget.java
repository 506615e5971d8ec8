package com.brivelio.bottom.function;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlelin.opp.im.widget.audio.AudioCallBack;
import com.zenlelin.opp.im.widget.audio.FileFetcher;
import com.zenlelin.opp.im.widget.audio.RecordWidget;
import com.library.utils.PatternUtils;
import com.norlalia.store.R;

public class PlayAudioWidget extends LinearLayout implements AudioCallBack {
	private Context context;
	private boolean isPlaying = false;
	public ImageView img;
	public TextView second;
	/**
	 * Read on every tap for its path and seconds, so it must be assigned before the widget is
	 * first tapped.
	 */
	public RecordWidget recordWidget;
	/**
	 * Made visible on every tap, while llImageSrc is hidden; the owner must assign both.
	 */
	public LinearLayout llRecord;
	public LinearLayout llImageSrc;
	private String length,url;
	private AnimationDrawable animationDrawable;

	public interface Callback {
		void callback();
	}

	private Callback callback;

	public PlayAudioWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PlayAudioWidget(Context context) {
		super(context);
		initView(context);
	}

	/* 初始视图 */
	private void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.widget_play_video, null);
		second = (TextView) moreView.findViewById(R.id.tv_second);
		img = (ImageView) moreView.findViewById(R.id.iv_img);
		// Setting the animation list as background makes getBackground return the
		// AnimationDrawable that play and stop drive.
		img.setBackgroundResource(R.drawable.anim_audio_play_list);
		animationDrawable = (AnimationDrawable) img.getBackground();
		moreView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A URL that PatternUtils accepts is kept as it is; otherwise the recorder's path
				// replaces it. In both branches the length becomes the recorder's seconds.
				if(PatternUtils.getInstance().checkURL(url)){
					Log.e("E", url+" "+recordWidget.getSeconds());
					llRecord.setVisibility(View.VISIBLE);
					llImageSrc.setVisibility(View.GONE);
					setUrl(url, recordWidget.getSeconds());
					loadAndPlay();
				}else{
					Log.e("E", recordWidget.getVoicePath()+" "+recordWidget.getSeconds());
					llRecord.setVisibility(View.VISIBLE);
					llImageSrc.setVisibility(View.GONE);
					setUrl(recordWidget.getVoicePath(), recordWidget.getSeconds());
					loadAndPlay();
				}
			}
		});
		addView(moreView);
	}
	private void loadAndPlay() {
		if (isPlaying) {
			this.stopPlayVoice();
		} else {
			// Starts before any file is ready, so it also runs while a remote file is still being
			// fetched.
			animationDrawable.start();
			if(url!=null&&!url.startsWith("http://")){
				playVoice(url);
			}else {
				FileFetcher.getInstance(this.getContext()).loadFile(url, this);
			}
		}
	}

	public void setUrl(String url, String length) {
		this.url=url;
		this.length = length;
	}

	@Override
	public void startLoad() {}

	@Override
	public void playVoice(String filePath) {
		MediaPlayer mp = FileFetcher.getInstance(context).getMediaPlayer();
		// Unlike stopPlayVoice, this leaves the animation running and the flag untouched, because
		// playback resumes right after; the slot is overwritten with the new player below.
		if (mp != null) {
			mp.stop();
			mp.release();
		}
		mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		FileFetcher.getInstance(context).setMediaPlayer(mp);
		try {
			isPlaying = true;
			mp.setDataSource(filePath);
			mp.prepare();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// Completion stops the animation and frees the player before the callback is
					// notified.
					stopPlayVoice();
					if (callback != null)
						callback.callback();

				}
			});
			mp.start();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void stopPlayVoice() {
		// Stops this widget's animation even when the shared player was started by another widget.
		animationDrawable.stop();
		MediaPlayer mp = FileFetcher.getInstance(context).getMediaPlayer();
		if (mp != null) {
			mp.stop();
			mp.release();
			FileFetcher.getInstance(context).setMediaPlayer(null);
		}
		isPlaying = false;

	}

	public boolean isPlaying() {
		return isPlaying;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * Returns the address or path stored by the last tap or setUrl.
	 */
	public String getUrl() {
		return url;
	}
}
