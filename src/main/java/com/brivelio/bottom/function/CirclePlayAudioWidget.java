package com.brivelio.bottom.function;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zenlelin.opp.im.widget.audio.AudioCallBack;
import com.zenlelin.opp.im.widget.audio.FileFetcher;
import com.library.utils.CheckUtil;
import com.norlalia.store.R;

public class CirclePlayAudioWidget extends LinearLayout implements
		AudioCallBack {
	/**
	 * Kept from initView; every FileFetcher lookup below goes through it.
	 */
	private Context context;
	private boolean isPlaying = false;
	public ImageView img;
	private String length,url;

	/**
	 * Notified only when a note plays to its end, not when a tap stops it.
	 */
	public interface Callback {
		void callback();
	}

	private Callback callback;

	public CirclePlayAudioWidget(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public CirclePlayAudioWidget(Context context) {
		super(context);
		initView(context);
	}

	/* 初始视图 */
	private void initView(Context context) {
		this.context = context;
		LinearLayout moreView = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.widget_circle_audio_play_btn, null);
		img = (ImageView) moreView.findViewById(R.id.iv_img);
		moreView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A missing address shows the toast and leaves playback untouched.
				if(CheckUtil.isNull(url))
					Toast.makeText(context, "当前没有语音备注信息!", Toast.LENGTH_SHORT).show();
				else
					loadAndPlay();
			}
		});
		addView(moreView);
	}

	private void loadAndPlay() {
		if (isPlaying) {
			this.stopPlayVoice();
		} else {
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
	public void startLoad() {
	};

	@Override
	public void playVoice(String filePath) {
		MediaPlayer mp = FileFetcher.getInstance(context).getMediaPlayer();
		// Stops and releases whatever shared player is left, including one started by another
		// widget, before it is replaced below.
		if (mp != null) {
			stopPlayVoice();
		}
		mp = new MediaPlayer();
		mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
		// The new player goes into the shared slot before preparing, so whichever widget calls
		// stopPlayVoice next stops and releases it.
		FileFetcher.getInstance(context).setMediaPlayer(mp);
		try {
			isPlaying = true;
			mp.setDataSource(filePath);
			// Prepares synchronously, so the file must be readable now; any failure is only
			// printed, and no callback runs.
			mp.prepare();
			mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				@Override
				public void onCompletion(MediaPlayer mp) {
					// The shared player is freed and the flag cleared before the callback runs, so
					// the callback sees this widget idle.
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
		// The player in the slot may have been started by another widget; it is stopped all the
		// same, and the slot is cleared so the next playVoice starts from nothing.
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

}
