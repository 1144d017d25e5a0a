/*
 * Places the speed value view, and a banner if one exists, below the speedometer hub by rewriting
 * their top margins on the first dispatchDraw, when the hub already has layout coordinates.
 * speedValueMargin doubles as the flag that this has been done.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivinia.speedtracker.R;

/**
 * A container that places the speed value and the banner below the speedometer center.
 * Extends the RelativeLayout container. 
 * 
 */

public class SpeedometerVerticalContainerLayout extends RelativeLayout {
	private static final int NO_VALUE = -100;
	private int speedValueMargin = NO_VALUE;
	
	public SpeedometerVerticalContainerLayout(Context context) {
		super(context);
	}
	
	public SpeedometerVerticalContainerLayout(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
	}
	
    public SpeedometerVerticalContainerLayout(Context context, AttributeSet attrs, int defStyle) 
    {
            super(context, attrs, defStyle);
    }    
	
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// NO_VALUE marks the first pass; once a margin is computed, later draws skip this block.
		if (speedValueMargin == NO_VALUE) {  
			
			View speedValueView = findViewById(R.id.speed_value);
			RelativeLayout.LayoutParams speedValueVeewParam = (RelativeLayout.LayoutParams) speedValueView.getLayoutParams();
			
			View speedometerCenter = findViewById(R.id.speedometer_central);
			// The layout file's top margin becomes an offset below the hub's bottom edge; both
			// views must exist in this container, or findViewById yields null.
			speedValueMargin = speedValueVeewParam.topMargin + speedometerCenter.getBottom();
			
			// margins are adjusted only once, on the first draw
			speedValueVeewParam.setMargins(
					speedValueVeewParam.leftMargin
					, speedValueMargin
					, speedValueVeewParam.rightMargin
					, speedValueVeewParam.bottomMargin
				);
			
			// setLayoutParams requests a new layout, so the moved position takes effect on a
			// following pass, not in this draw.
			speedValueView.setLayoutParams(speedValueVeewParam);
			
			View bannerView = findViewById(R.id.banner_view);
			if (bannerView != null) {
				RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) bannerView.getLayoutParams();
				// Centres the banner against the speed value, e.g. a 60 px value view and a 40 px
				// banner add 10 px.
				int bannerAdditionalMarginTop = (speedValueView.getHeight() - bannerView.getHeight()) / 2;
				int bannerTopMargin = speedValueMargin + bannerAdditionalMarginTop;
				bannerParams.setMargins(
						bannerParams.leftMargin
						, bannerTopMargin
						, bannerParams.rightMargin
						, bannerParams.bottomMargin
						);
				
			}
		}
		
		super.dispatchDraw(canvas);
	}
}
