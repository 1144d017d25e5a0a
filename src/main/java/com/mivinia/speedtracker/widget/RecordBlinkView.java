/*
 * Bottom-panel light that toggles between an on image and an off image. blink() briefly shows the
 * opposite of the locked state and posts a runnable to switch back after the delay, 800 ms by
 * default. LockOnState sets the state and cancels any pending switch-back.
 */
package com.mivinia.speedtracker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.mivinia.speedtracker.R;

public class RecordBlinkView extends ImageView
{
	public static final int DEFAULT_BLINK_TIME = 800;

	private boolean isRecordingNow;
	private int imageRecordingId;
	private int imageWaitingId;

	private Runnable recordingBlink = new Runnable() {
		@Override
		public void run() {
			// Ends a blink started while not recording by going back to the off image.
			setImageResource(imageWaitingId);
		}
	};

	private Runnable waitingBlink = new Runnable() {
		@Override
		public void run() {
			setImageResource(imageRecordingId);
		}
	};

	public RecordBlinkView(Context context, AttributeSet attrs) {
		super(context, attrs);
		InitView(context);
	}


	public RecordBlinkView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		InitView(context);
	}

	private void InitView(Context context){
		imageRecordingId = R.drawable.bottom_panel_light_on;
		imageWaitingId = R.drawable.bottom_panel_light_off;
		isRecordingNow = false;

		setImageResource(imageWaitingId);
	}

	public void blink(int delay){
		if (isRecordingNow){
			setImageResource(imageWaitingId);
			this.postDelayed(waitingBlink, delay);
		}
		else{
			setImageResource(imageRecordingId);
			this.postDelayed(recordingBlink, delay);
		}
	}

	public void blink(){
		this.blink(DEFAULT_BLINK_TIME);
	}

	public void LockOnState(boolean isRecording){
		boolean isStateChanged = (isRecordingNow != isRecording);

		if (isStateChanged){
			removeCallbacks(recordingBlink);
			removeCallbacks(waitingBlink);

			// isRecordingNow still holds the old state here, so a change from recording shows the
			// off image and a change to recording shows the on image.
			if (isRecordingNow){
				setImageResource(imageWaitingId);
			}
			else{
				setImageResource(imageRecordingId);
			}

			isRecordingNow = isRecording;
		}
	}
}
