/*
 * GPS signal indicator built from an inflated layout with two image views. When there is no fix,
 * the disabled icon is shown and spun endlessly around its centre. When there is a fix, the
 * enabled icon is shown and the spin is cleared.
 */
package com.mivinia.speedtracker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivinia.speedtracker.R;

public class SignalStatusView extends RelativeLayout {

	protected ImageView indicatorEnabled;
	protected ImageView indicatorDisabled;
	protected Animation animationDisabled;
	/**
	 * Starts as true so that the changeStatus(false) call in InitView passes the change check and
	 * starts the spin.
	 */
	protected boolean isFixed = true;

	public SignalStatusView(Context context, AttributeSet attrs) {
		super(context, attrs);
		InitView(context);
	}


	public SignalStatusView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		InitView(context);
	}


	private void InitView(Context context){
		LayoutInflater.from(context).inflate(R.layout.component_signal_status_view, this, true);

		indicatorEnabled = (ImageView) findViewById(R.id.gps_enabled);
		indicatorDisabled = (ImageView) findViewById(R.id.gps_disabled);

		// One full turn per second around the icon centre, at constant speed, repeated forever.
		animationDisabled = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		animationDisabled.setDuration(1000);
		animationDisabled.setInterpolator(new LinearInterpolator());
		animationDisabled.setRepeatCount(Animation.INFINITE);
		animationDisabled.setRepeatMode(Animation.RESTART);

		changeStatus(false);
	}

	public void changeStatus(boolean isFixed){
		// Calls that repeat the current state do nothing, so a running spin is not restarted.
		if (this.isFixed != isFixed){
			this.isFixed = isFixed;

			if (isFixed ){
				if (indicatorDisabled != null){
					indicatorDisabled.clearAnimation();
				}
			}
			else{
				if (animationDisabled != null){
					animationDisabled.reset();
					indicatorDisabled.startAnimation(animationDisabled);
				}
			}

			indicatorEnabled.setVisibility (isFixed ? VISIBLE : GONE);
			indicatorDisabled.setVisibility(!isFixed ? VISIBLE : GONE);

			invalidate();
		}
	}
}
