/*
 * Draws a round speed dial inside a RelativeLayout. An inflated layout supplies the hub, the arrow
 * and two marker images, and thirteen text labels are placed on a circle around the hub. All
 * geometry is fixed in the constructor from the declared layout_width and dimension resources, not
 * from measurement. Every speed goes through SpeedToAlpha, which maps the scale range onto a 216
 * degree sweep. SetSpeed turns that angle into a rotation of the arrow, while the maximum and
 * average marks are slid along the circle by ValueAnimators whose listeners translate the mark
 * views.
 */
package com.mivinia.speedtracker.ui;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;

public class Speedometer extends RelativeLayout {
	/**
	 * Value for a max or average speed that has not been set; being negative, SetSpeedMark hides
	 * the mark and starts its slide from zero.
	 */
	private static final float UNDEFINED = -1.0f;
	/**
	 * Number of intervals on the scale; there is one more label than intervals, so 13 labels.
	 */
	private static final int   scaleMarkCount 	= 12;
	private static final String TYPEFACE_FOR_LABELS_NAME = "helveticarounded.otf";
	
	private TextView 	   referenceLabel;
	private ImageView 	   center;
	private ImageView	   markMaxSpeed;
	private ImageView	   markAvgSpeed;
	private ImageView 	   arrow;
	
	private ValueAnimator  markMaxSpeedAnimator;
	private ValueAnimator  markAvgSpeedAnimator;
	private MarkAnimatorListener markMaxSpeedAnimatorListener;
	private MarkAnimatorListener markAvgSpeedAnimatorListener;
	
	
	/**
	 * Half of the declared layout width in pixels; the dial center is (_center, _center) because
	 * onMeasure keeps the view square.
	 */
	protected int _center;
	private int _width;
	
	private float currentSpeed = 0;	private float maxSpeed 	 = UNDEFINED;	private float avgSpeed 	 = UNDEFINED;		
	/**
	 * Degrees the arrow turns per stepSpeed of speed; 24 steps of 9 degrees give the 216 degree
	 * sweep.
	 */
	private float step   	   = 9;
	private float stepSpeed    = 10;                 // speed units per scale step
	
	/**
	 * Radius of the label circle, set in placeScaleLabels as _center minus paddingScale.
	 */
	private int Radius;
	private int heightScale;
	private int paddingMarks;
	private int paddingArrow;
	private int paddingScale;
	private TextView[] scaleMarks;
	private int minScaleValue;
	private int maxScaleValue;
	/**
	 * Starts false, so marks are not moved until EnableShowMarks(true); SetMaxMark and SetAvgMark
	 * still record values meanwhile.
	 */
	private boolean isNeedShowMarks;
	
	public Speedometer(Context context, AttributeSet attrs, int defStyle) 
	{
		super(context, attrs, defStyle);
		// Attributes must be read first, because InitView lays out children from _width and the
		// dimension fields set there.
		ReadAttributes(context, attrs);
		InitView(context);
	}
	
	public Speedometer(Context context) 
	{
		this(context, null, -1);
	}	
	
	public Speedometer(Context context, AttributeSet attrs) 
	{
		this(context, attrs, -1);
	}	
	
	private void ReadAttributes(Context context, AttributeSet attrs)
	{
		TypedArray ta = context.obtainStyledAttributes(
				attrs,
				new int[] { 
					android.R.attr.layout_width, 
					android.R.attr.layout_height
				}
			);
			// Only the pixel width is used; it stays -1 when the attribute is absent, which makes
			// _center zero through integer division.
			_width 	  = ta.getDimensionPixelSize(0, -1);
			ta.recycle();
			
			// The scale always starts as 0 to 240; SetScale can change the values later, but label
			// positions are computed only for this range.
			minScaleValue = 0;
			maxScaleValue = 240;
			
			if (attrs == null) 
			{
				currentSpeed = 0;
				maxSpeed = UNDEFINED;
				avgSpeed = UNDEFINED;
				
				
			}
			
			// With 0 to 240 this gives 10 speed units per 9 degree step.
			stepSpeed = CalculateSpeedStep(minScaleValue, maxScaleValue);
			currentSpeed = 0;
			paddingArrow   = getResources().getDimensionPixelSize(R.dimen.speedometer_arrow_margin_left);
			heightScale  = getResources().getDimensionPixelSize(R.dimen.speedometer_scale_height);
			paddingScale = getResources().getDimensionPixelSize(R.dimen.speedometer_padding_scale);
			paddingMarks = getResources().getDimensionPixelSize(R.dimen.speedometer_padding_marks);

	}
	
	private void InitView(Context context)
	{
		Typeface labelTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + TYPEFACE_FOR_LABELS_NAME);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.component_speedometer, this, true);
		referenceLabel = (TextView) findViewById(R.id.speedometer_reference_size_label);
		referenceLabel.setTypeface(labelTypeface);
		center = (ImageView) findViewById(R.id.speedometer_central);
		arrow  = (ImageView) findViewById(R.id.speedometer_arrow);
		markMaxSpeed  = (ImageView) findViewById(R.id.speedometer_max_speed);
		markAvgSpeed  = (ImageView) findViewById(R.id.speedometer_avg_speed);
		
		scaleMarks = new TextView[scaleMarkCount + 1];
		
		for (int i = 0; i < scaleMarks.length; i++) 
		{
			scaleMarks[i] = (TextView) inflater.inflate(R.layout.speedometer_scale_mark, this, false);
			scaleMarks[i].setTypeface(labelTypeface);
			// Labels on the left half align left, the seventh (top) label is centred and the rest
			// align right, matching the side each one sits on.
			if (i < 6) 
			{	
				scaleMarks[i].setGravity(Gravity.TOP | Gravity.LEFT);
			}
			else if (i == 6)
			{
				scaleMarks[i].setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
			}
			else 
			{
				scaleMarks[i].setGravity(Gravity.TOP | Gravity.RIGHT);
			}
			
			// Inserting at child index 2 places each label after the first two inflated children
			// in drawing order, ahead of earlier labels.
			addView(scaleMarks[i], 2);
			scaleMarks[i].setVisibility(VISIBLE);
		}
		placeView();
	}
	
	private void placeView()
	{
		this._center = this._width / 2;
		// The hub keeps its size from the layout file and is moved by margins so its middle lands
		// on the dial center.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)center.getLayoutParams();
		final int centerHeight = layoutParams.height;
    	
		layoutParams.topMargin  = _center - layoutParams.height / 2;
    	layoutParams.leftMargin = _center - layoutParams.width / 2;
    	center.setLayoutParams(layoutParams);
    	
    	layoutParams = (RelativeLayout.LayoutParams)arrow.getLayoutParams();
    	// Arrow height is the hub height scaled by 162/160, e.g. a 160 px hub gives a 162 px
    	// arrow.
    	layoutParams.height = (int) (centerHeight * 162f / 160f);
    	
    	layoutParams.topMargin  = _center - layoutParams.height / 2;
    	layoutParams.leftMargin = paddingArrow;
    	// The width ends exactly at the dial center, where MoveArrow's pivot must fall; at
    	// rotation zero the arrow points left.
    	layoutParams.width = _center - layoutParams.leftMargin;
    	arrow.setLayoutParams(layoutParams);
    	
    	placeScaleLabels();
		// Re-applies stored values without animation; marks only move if isNeedShowMarks is
		// already true.
		if (currentSpeed != UNDEFINED) this.SetSpeed(currentSpeed, false);
		this.SetMaxMark(maxSpeed);
		this.SetAvgMark(avgSpeed);
		invalidate();
	}
	
	private void placeScaleLabels()
	{
    	this.Radius = _center - paddingScale; 
    	
    	// Integer gap between labels, 20 for 0 to 240, so the loop yields 0, 20, ..., 240 for j
    	// from 0 to 12.
    	int scaleStep = (maxScaleValue - minScaleValue) / scaleMarkCount;
        float a;
        int x, y;
        TextView label;
        RelativeLayout.LayoutParams layoutParams;
        for (int i = minScaleValue, j = 0; i <= maxScaleValue; i += scaleStep, j++)
        {
        	// This reduces to 180 plus the arrow angle, the same screen angle the marks use.
        	// Example: speed 0 gives -18, so a is 162 degrees (lower left); speed 120 gives 90, so
        	// a is 270 (top).
        	a = 180 - (-1 * this.SpeedToAlpha(i)) ;
        	
        	// labels are pushed slightly outwards, away from the vertical axis
        	x = (int) (((0.96*Radius*Math.cos(Math.toRadians(a)) + 0.1*Radius*Math.cos(Math.toRadians(a))/Math.abs(Math.cos(Math.toRadians(a))))));
        	// Screen y grows downward, so angles with a positive sine put labels below the center.
        	y = (int) (_center+Radius*Math.sin(Math.toRadians(a))); 
            
        	label = scaleMarks[j];
            label.setText(Integer.toString(i));
            layoutParams = (RelativeLayout.LayoutParams)label.getLayoutParams();
            
        	if ((j == 0 || j == scaleMarks.length - 1))
        	{
        		// The first and last labels are raised by 0.4 of the scale height, all others by
        		// half of it.
        		layoutParams.topMargin = y - (int)(0.4 * heightScale);
        	}
        	else
        	{
        		layoutParams.topMargin = y - (int)(0.5 * heightScale);
        	}
        	
        	// The middle label (j = 6) is only centred horizontally; x is not used for it.
        	if (j == scaleMarks.length/2 ) 
        	{
        		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        	}
        	else 
        	{
        		if (j < scaleMarks.length/2 ) 
				{
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
					// x is negative here; for speed 0 it is about -(0.96·0.951 + 0.1)R ≈ -1.01R,
					// so leftMargin ≈ _center - 1.01R.
					layoutParams.leftMargin = _center + x;
				}
				else if (j > scaleMarks.length/2)
				{
					layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
					// Measured from the right edge of a parent 2·_center wide, this puts the
					// label's right edge at _center + x.
					layoutParams.rightMargin = _center - x;
				}
        	}
        	layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
        	layoutParams.width  = RelativeLayout.LayoutParams.WRAP_CONTENT;
        	label.setLayoutParams(layoutParams);
        }
	}
	
	/**
	 * Updates all scale values texts without selected speed arrow moving
	 *  
	 */
	private void updateScaleValues()
	{
        TextView label;
        for (int j = 0; j < scaleMarks.length; j++)
        {
            label = scaleMarks[j];
            // Only the text changes, and positions stay those computed for the first range; each
            // value is the minimum plus j twelfths of the range, in integer arithmetic.
            label.setText(Integer.toString(minScaleValue + j * (maxScaleValue - minScaleValue) / scaleMarkCount));
        }
	}
	
	private float SpeedToAlpha(final float speed)
	{
		// Arrow rotation in degrees: 9 degrees per stepSpeed above the minimum, shifted by -18.
		// With 0 to 240 (stepSpeed 10), 0 maps to -18, 120 to 90 and 240 to 198.
		return this.step * (speed - minScaleValue) / stepSpeed - 2 * this.step ;
	}
	
	/**
	 * Fired once due Initialization or Speed scale's borders interval change
	 *  
	 * @param minSpeed
	 * @param maxSpeed
	 * @return step
	 */
	private float CalculateSpeedStep(final int minSpeed, final int maxSpeed)
	{
		// Dividing the range by 24 keeps the sweep at 216 degrees for any range, e.g. 0 to 120
		// gives 5 units per step.
		return ( (float)(maxSpeed - minSpeed) ) / 24;
	}
	
	private float CheckSpeedOverflow(final float speed)
	{
		// Caps speed one step past the scale maximum, e.g. 250 for 0 to 240, so the arrow stops at
		// 207 degrees; values below the minimum are not capped.
		return (((speed) <= (maxScaleValue + stepSpeed))? speed : (int)(this.maxScaleValue + stepSpeed));
	}
	
	public void SetScale(final int minSpeed, final int maxSpeed)
    {
		if (this.minScaleValue != minSpeed || this.maxScaleValue != maxSpeed)
		{
			this.minScaleValue = minSpeed;
			this.maxScaleValue = maxSpeed;
			stepSpeed = CalculateSpeedStep(minSpeed, maxSpeed);
			updateScaleValues();
			// Speed and marks are re-applied so they are converted with the new stepSpeed; the
			// arrow jumps without animation.
			this.SetSpeed(this.currentSpeed, false);
			this.SetMaxMark(this.maxSpeed);
			this.SetAvgMark(avgSpeed);
		}
    }
	
	public int GetScaleMaxValue()
	{
		return maxScaleValue;
	}
	
	public void SetSpeed(float speed, boolean animation)
	{
		// The start angle comes from the stored speed, not from where the arrow currently is.
		float alphaFrom = SpeedToAlpha(CheckSpeedOverflow(currentSpeed));
		
		float _speed = CheckSpeedOverflow(speed);
		float alphaTo = SpeedToAlpha(_speed);
		MoveArrow(alphaFrom, alphaTo, animation);
		// The unclamped speed is stored; clamping is reapplied each time it is used.
		currentSpeed = speed;
	}

	private void MoveArrow(float alphaFrom, float alphaTo, final boolean animation)
	{
		// the arrow rotates around its right edge, which sits at the dial center
		RotateAnimation rotateAnimation = new RotateAnimation(
				alphaFrom, 
				alphaTo, 
				Animation.RELATIVE_TO_SELF,
				1f,
				Animation.RELATIVE_TO_SELF,
				0.5f
				);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		
		if (animation) {
			rotateAnimation.setDuration(CalculateArrowAnimationDuration(alphaFrom,alphaTo));
		} else rotateAnimation.setDuration(1);
		// fillAfter holds the end angle; the view itself is never rotated, so its resting angle
		// exists only in this animation.
		rotateAnimation.setFillAfter(true);
		arrow.startAnimation(rotateAnimation);
	}
	
	public int CalculateArrowAnimationDuration(float alphaFrom, float alphaTo)
	{
		// Fixed 1000 ms, whatever the angle span.
		return 1000;
	}

	public void EnableShowMarks(boolean need)
	{
		isNeedShowMarks = need;
		// Hiding uses GONE. Showing re-runs the setters with the stored values, which animate each
		// mark from its value to the same value and hide it if that value is not positive.
		if (!need) 
		{
			markAvgSpeed.setVisibility(ImageView.GONE);
			markMaxSpeed.setVisibility(ImageView.GONE);
		} 
		else
		{
			SetMaxMark(maxSpeed);
			SetAvgMark(avgSpeed);
		}
	}
	public int CalculateMarkAnimationDuration(final float startSpeed, final float endSpeed)
	{
		return 1000;
	}
	
	/**
	 * Set or reset Mark MaxSpeed using animation
	 * 
	 * @param speed
	 */
	public void SetMaxMark(final float speed)
	{
		// The old maxSpeed is the animation start; the new value is stored even when marks are
		// off, so a later EnableShowMarks(true) can place it.
		if (isNeedShowMarks) markMaxSpeedAnimator = SetSpeedMark(maxSpeed, speed, markMaxSpeed, markMaxSpeedAnimator, markMaxSpeedAnimatorListener);
    	this.maxSpeed = speed;
	}
	
	/**
	 * Set or reset Mark AverageSpeed using animation
	 * 
	 * @param speed
	 */
	public void SetAvgMark(final float speed)
	{
		if (isNeedShowMarks) markAvgSpeedAnimator = SetSpeedMark(avgSpeed, speed, markAvgSpeed, markAvgSpeedAnimator, markAvgSpeedAnimatorListener);
		this.avgSpeed = speed;
	}
	
	private ValueAnimator SetSpeedMark(float startSpeed, final float endSpeed, final View mark, ValueAnimator animator, MarkAnimatorListener animatorListener)
	{
		// A negative (unset) start makes the mark slide up from zero.
		if (startSpeed < 0) startSpeed = 0;
		// Zero or less hides the mark, but the animation still runs.
		if (endSpeed > 0)
		{
			mark.setVisibility(View.VISIBLE);
		}
    	else 
    	{
    		mark.setVisibility(View.INVISIBLE);
    	}
		if (animator == null) 
		{
			animator = new ValueAnimator();
			animator.setEvaluator(new IntEvaluator());
			// setFrameDelay is static in ValueAnimator and applies to all animators in the
			// process.
			ValueAnimator.setFrameDelay(10);
			animator.setInterpolator(new LinearInterpolator());
			// The listener captures _center and paddingMarks when the animator is first created;
			// later geometry changes do not reach it.
			animator.addUpdateListener(animatorListener == null ? new MarkAnimatorListener(mark) : animatorListener);
		}
		else if (animator.isRunning()) animator.end();
		
		animator.setFloatValues(CheckSpeedOverflow(startSpeed), CheckSpeedOverflow(endSpeed));
		animator.setDuration(CalculateMarkAnimationDuration(startSpeed,endSpeed));
		animator.start();
		return animator;
	}
	
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int _width = MeasureSpec.getSize(widthMeasureSpec);
		setMeasuredDimension(_width, _width); // keep the view square
	}
	
	@Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
	
	public void SetUnits(SpeedUnit unit) {
	}
	
	/**
	 * Moves one mark along a curve by translating it on each animation frame; center and radius
	 * are fixed when the listener is built.
	 */
	private class MarkAnimatorListener implements ValueAnimator.AnimatorUpdateListener 
	{

		private View mark;
		private final int layoutCenter;
		private final int _Radius;
		private final float markHeight;
		private final float markHeightHalfWidth;
		
		public MarkAnimatorListener(View mark) {
			this.mark = mark;
			this.layoutCenter = _center;
			// Mark radius is _center minus paddingMarks, independent of the label circle.
			this._Radius = _center - paddingMarks;
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)mark.getLayoutParams();
			this.markHeight = layoutParams.height;
			this.markHeightHalfWidth = Math.round(this.markHeight / 2);
		}
		
		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			float speed = (Float) animation.getAnimatedValue();
		    float alpha = 180 + SpeedToAlpha(speed);
		    float x = (float) (layoutCenter + _Radius*Math.cos(Math.toRadians(alpha)));
		    // The vertical radius is stretched by 1.09, so marks travel on an ellipse; speed 120
		    // on 0 to 240 gives 270 degrees and the point (center, center - 1.09R).
		    float y = (float) (layoutCenter+1.09*_Radius*Math.sin(Math.toRadians(alpha)));
		    
		    // Translations are relative to the laid-out position, so subtracting left and top
		    // centres the mark on the point; both offsets use the mark's layout height.
		    mark.setTranslationX(x - markHeightHalfWidth - mark.getLeft());
		    mark.setTranslationY(y - (int)(0.5*markHeight) - mark.getTop());
		}
	}
	
}
