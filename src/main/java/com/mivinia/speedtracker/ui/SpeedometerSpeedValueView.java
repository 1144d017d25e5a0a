/*
 * Text view for the speed digits, built on GradientTextView. InitView loads a digital font named
 * by a string resource, a top margin and an overlay drawable. onLayout sizes the overlay to the
 * lower part of the view, and onDraw shifts the canvas before drawing the text and then the
 * overlay.
 */
package com.mivinia.speedtracker.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import com.mivinia.speedtracker.R;

/**
 * A component (kind of texview, with gradient under the text).
 * It is used in the current speed view.
*/

public class SpeedometerSpeedValueView extends GradientTextView {
	private Drawable foreground;
	private int textMarginTop;
	
	public SpeedometerSpeedValueView(
			Context context,
			AttributeSet attrs) 
	{
		super(context, attrs);
	}

	public SpeedometerSpeedValueView(
			Context context,
			AttributeSet attrs, 
			int definedStyle) 
	{
		super(context, attrs, definedStyle);
	}
	
	@Override
	protected void InitView(Context context) {
		// onDraw draws this without a null check, so InitView must have run before the first draw.
		foreground = context.getResources().getDrawable(R.drawable.mock_speed_value_bottom_light);
		setIncludeFontPadding(true);
		
		Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/"
				+ context.getString(R.string.digital_typeface_name) + ".ttf");
		setTypeface(tf);
		
		textMarginTop = getResources().getDimensionPixelSize(R.dimen.speedometer_value_text_margint_top);
		
		setHorizontallyScrolling(false);
	}
	
	
	@SuppressLint("DrawAllocation")
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		
		// Bounds are reset only when the layout changed; the overlay starts at 67% of the height,
		// e.g. 67 px in a 100 px view.
		if (changed) {
			if (foreground != null) {
				// the foreground covers the lower third of the view
				Rect bounds = new Rect(0, (int)((float) getHeight() * 0.67f), getWidth(), getHeight());
				foreground.setBounds(bounds);
			}
		} 
		
	}

	@Override
	protected void onDraw(Canvas canvas) {
		
		// The shift is half of (baseline minus height) plus textMarginTop, e.g. baseline 80 in a
		// 100 px view moves up 10 px before the margin; the overlay, drawn after the text, moves
		// with it.
		canvas.translate(0
				, (getBaseline() - getHeight()) / 2 + textMarginTop);
		super.onDraw(canvas);
		foreground.draw(canvas);		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		Log.d("Speed", "#onTouchEvent");
		return super.onTouchEvent(event);
	}
    
}
