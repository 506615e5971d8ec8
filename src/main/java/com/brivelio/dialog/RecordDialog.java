/*
 * Bottom dialog whose RecordWidget records audio while the user holds it down. A press starts a
 * recording and a Timer that every 300 ms posts a message to handler, which logs the widget's
 * current decibel level. Releasing stops the ticks and the recording, and keeps the voice file
 * path when stopRecord succeeds. Any other touch action stops the ticks and calls discussRecord.
 * The touch listener, getTimerTask and stopTicking share the recording flag, the task and the
 * timer.
 */
package com.brivelio.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.InjectView;

import com.zenlelin.opp.im.dialog.BaseDialog;
import com.zenlelin.opp.im.widget.audio.RecordWidget;
import com.norlalia.store.R;

import java.util.Timer;
import java.util.TimerTask;

public class RecordDialog extends BaseDialog {
	
	
	@InjectView(R.id.iv_record)
	public RecordWidget recordWidget;
	
	private Context context;
	private String voiceFile;
	/**
	 * Guards ACTION_DOWN so that a second press during a recording starts neither a second
	 * recording nor a second Timer; stopTicking clears it.
	 */
	private boolean recording = false;
	

	private TimerTask task = null;
	private Timer timer = null;

	
	/**
	 * Created on the thread that builds the dialog, so messages posted from the Timer's background
	 * thread are handled there; only what value 1 is acted on.
	 */
	Handler handler = new Handler() {    
	    public void handleMessage(android.os.Message msg) {  
	        super.handleMessage(msg);  
	        switch(msg.what){   
	            case 1:
	                Log.d("msg", "录制时的分贝数："+  recordWidget.getCurrentDb());   
	                break;   
	        }   
	    };    
	}; 

	
	public RecordDialog(Context context, int dialogLayout) {
		super(context,R.layout.dialog_record_btn);
		this.context = context;
	}
	
	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void initDialog() {
		// The dialog sits at the bottom with 75% window opacity and a 75% dim applied behind it.
		Window dialogWindow = this.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.photo_dialog_style);
		
		WindowManager.LayoutParams lp = this.getWindow().getAttributes();
		lp.alpha = 0.75f;
		lp.dimAmount = 0.75f;
		this.getWindow().setAttributes(lp);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		//按钮的录音逻辑
		recordWidget.setOnTouchListener(new android.view.View.OnTouchListener() {
			
			public boolean onTouch(View v, MotionEvent event) {
				// One Timer is made when recording starts and is cancelled on ACTION_UP together
				// with task.
				
				switch (event.getAction()) {
				// Returning true claims the gesture, so the MOVE and UP events that follow are
				// delivered to this listener.
				case MotionEvent.ACTION_DOWN:
					if(!recording){
						recording = true;						
						recordWidget.startRecord(context,"录音");
						timer = new Timer();
						timer.schedule(getTimerTask(), 0, 300);//每隔300毫秒读取分贝数
					}
					return true;
					
				case MotionEvent.ACTION_MOVE:
					return true;
					
				case MotionEvent.ACTION_UP:
					stopTicking();
					// voiceFile is replaced only when stopRecord returns true; otherwise it keeps
					// its previous value.
					if(recordWidget.stopRecord(context,"录音")){
						voiceFile = recordWidget.getVoicePath();
						recordWidget.getSeconds();
					}
					return true;
				// Any other action, such as ACTION_CANCEL, ends the ticks, calls discussRecord
				// when the widget exists, and returns false.
				default:
					stopTicking();
					if ( recordWidget != null) {
						recordWidget.discussRecord();
					}
					break;
				}
				return false;
			}
		});

	}
	
	/** Ends a recording's ticks, on release or when the gesture is given up. */
	private void stopTicking() {
		// Cancels and nulls both task and timer, because a cancelled TimerTask cannot be scheduled
		// again; getTimerTask must build a new one for the next recording.
		recording=false;
		if (null != task) {
			task.cancel();
			task = null;
		}
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
	}

	@Override
	protected void setListener() {
		
	}
	
	
	@Override
	public void onClick(View v) {
		
		
	}
	
	/**
	 * Creates the task lazily and returns the same instance until stopTicking clears it.
	 */
	public TimerTask getTimerTask(){
		if(null == task){
			task = new TimerTask() {

				@Override
				public void run() {

					Message message = new Message();
					message.what = 1;
					handler.sendMessage(message);
				}

			};			
		}
		return task;

	}
	
}
