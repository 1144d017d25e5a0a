/*
 * ImageView showing a recording light. Blink briefly shows the opposite image and posts a runnable
 * that restores the current one after a delay. LockOnState switches which state is current.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivinia.speedtracker.R;

public class RecordBlinkView extends ImageView {
	
	public static final int DEFAULT_BLINK_TIME = 800;
	
	public RecordBlinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		InitView(context);
	}
	
	public RecordBlinkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		InitView(context);
	}
	
	private int imageRecordingId;
	private int imageWaitingId;
	private boolean isRecordingNow;
	
	private void InitView(Context context) {
		imageRecordingId = R.drawable.bottom_panel_light_on;
		imageWaitingId = R.drawable.bottom_panel_light_off;
		isRecordingNow = false;
		setImageResource(imageWaitingId);
	}
	
	/**
	 * For example, while recording, Blink(800) shows the off image and puts the on image back
	 * after 800 ms. Each call posts another runnable.
	 */
	public void Blink(int time) {
		if(isRecordingNow) {
			setImageResource(imageWaitingId);
			postDelayed(waitingBlink, time);
		} else {
			setImageResource(imageRecordingId);
			postDelayed(recordingBlink, time);
		}
	}
	
	public void Blink() {
		Blink(DEFAULT_BLINK_TIME);
	}
	
	/**
	 * Removes pending restores so a late runnable cannot overwrite the image shown for the new
	 * state.
	 */
	public void LockOnState(boolean recording) {
		if (isRecordingNow != recording) {
			removeCallbacks(recordingBlink);
			removeCallbacks(waitingBlink);
			if (isRecordingNow) {
				setImageResource(imageWaitingId);
			} else {
				setImageResource(imageRecordingId);
			}
			isRecordingNow = recording;
		}
	}
	
	private Runnable recordingBlink = new Runnable() {
        @Override
        public void run() {
    		setImageResource(imageWaitingId);
        }
    };
    
    private Runnable waitingBlink = new Runnable() {
        @Override
        public void run() {
    		setImageResource(imageRecordingId);
        }
    };
	
}
