/*
 * Inflates a layout holding a signal status view and a compass direction label, and forwards
 * heading and fix status to them through two setters.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.util.SidesOfTheWorld;

/**
 * A container that contains signal status image view plus compass name label of the speedometer.
 *
 */

public class StatusAndDirectionContainerView extends RelativeLayout {
	private SignalStatusView signalStatus;
	private TextView sideOfTheWorldName;
	private float valueTextSize;
	
	public StatusAndDirectionContainerView(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		InitView(context);
	}
	
    public StatusAndDirectionContainerView(Context context, AttributeSet attrs, int defStyle) 
    {
            super(context, attrs, defStyle);
            InitView(context);
    }    

    private void InitView(Context context) {
    	LayoutInflater.from(context).inflate(R.layout.component_direction_signal_status, this, true);
    	signalStatus = (SignalStatusView)findViewById(R.id.signal_status);
    	sideOfTheWorldName = (TextView)findViewById(R.id.side_of_the_world_name); 
    	// valueTextSize only overrides the inflated text size when it is positive.
    	if (valueTextSize > 0) sideOfTheWorldName.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
    	RelativeLayout.LayoutParams layoutLabel = (RelativeLayout.LayoutParams)sideOfTheWorldName.getLayoutParams();
    	// A negative bottom margin of 0.4 times the text size lets the label reach below its slot,
    	// e.g. -12 px for 30 px text; it is computed once here, so later size changes do not
    	// update it.
    	layoutLabel.setMargins(layoutLabel.leftMargin, layoutLabel.topMargin, layoutLabel.rightMargin, (int)(sideOfTheWorldName.getTextSize() * -0.4f));
    	sideOfTheWorldName.setLayoutParams(layoutLabel);
    }
	
    public void SetDirection(float degrees)
    {
    	// Does nothing while the label is missing; the text comes from SidesOfTheWorld for the
    	// given degrees.
    	if (sideOfTheWorldName != null) sideOfTheWorldName.setText(SidesOfTheWorld.GetName(degrees));
    }
    
    public void ChangeSignalStatus (boolean isFixed){
    	// No null check, so signalStatus must be present in the inflated layout.
    	signalStatus.ChangeStatus(isFixed);
    }
}
