/*
 * Draws a dial-style speedometer in a square RelativeLayout. It inflates a central image, a needle
 * and two speed markers, then adds thirteen numeric labels around an arc. Everything depends on
 * the width, so onSizeChanged stores it and calls placeView; placeView positions the center image,
 * needle and labels and reapplies the stored speed and markers, and onLayout lays those children
 * out from the margins placeView set. setSpeed rotates the needle with a RotateAnimation.
 * setMaxMark and setAvgMark move marker images along the arc through a ValueAnimator and
 * MarkAnimatorListener, and every angle comes from speedToAlpha.
 */
package com.mivinia.speedtracker.widget;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;

public class Speedometer extends RelativeLayout {

	/**
	 * Last speed given to setSpeed; the next needle animation starts from it, and placeView and
	 * setScale reapply it after geometry or scale changes.
	 */
	private float currentSpeed = 0;
	/**
	 * Marker speeds; UNDEFINED (-1) keeps a marker hidden, because setSpeedMark shows a marker
	 * only for speeds above zero.
	 */
	private float maxSpeed = UNDEFINED;
	private float avgSpeed = UNDEFINED;

	private int _width;

	/**
	 * Half the view width in pixels; the view is square, so this is both the x and y of the dial
	 * center.
	 */
	protected int _center;

	private int radius;
	private int paddingScale;
	private int paddingMarks;
	private int paddingArrow;
	private int heightScale;
	private int minScaleValue;

	private int maxScaleValue;

	/**
	 * Degrees of rotation per stepSpeed of speed; with stepSpeed 10 each speed unit turns the
	 * needle 0.9°.
	 */
	private float step = 9;

	/**
	 * Set by calculateSpeedStep to half a label interval: (240 - 0) / 24 = 10 for the default
	 * scale.
	 */
	private float stepSpeed = 10;

	private TextView referenceLabel;
	private ImageView center;
	private ImageView arrow;
	private ImageView markMaxSpeed;
	private ImageView markAvgSpeed;

	/**
	 * Index 0 is the lowest speed, 6 sits at the top of the arc, 0–5 on the left and 7–12 on the
	 * right; placeScaleLabels and onLayout branch on these ranges.
	 */
	private TextView[] scaleMarks;

	private boolean isNeedShowMarks;

	private ValueAnimator markMaxSpeedAnimator;
	private MarkAnimatorListener markMaxSpeedAnimatorListener;

	private ValueAnimator markAvgSpeedAnimator;
	private MarkAnimatorListener markAvgSpeedAnimatorListener;

	private static final String TYPEFACE_FOR_LABELS_NAME = "helveticarounded.otf";

	private static final int scaleMarkCount = 12;

	private static final float UNDEFINED = -1;

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		super.onRestoreInstanceState(state);
		
	}
	
	public Speedometer(Context context) {
		this(context, null);
	}

	public Speedometer(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	@SuppressWarnings("deprecation")
	public Speedometer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);

		initView(context);
	}

	/**
	 * Fixes the scale to 0–240 whatever attrs holds and loads paddings from dimension resources;
	 * the values are used only once placeView runs.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray ta = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.layout_width, android.R.attr.layout_height });

		ta.recycle();

		minScaleValue = 0;
		maxScaleValue = 240;

		//Standard scale
		if (attrs == null) {
			currentSpeed = 0;
            maxSpeed = UNDEFINED;
            avgSpeed = UNDEFINED;
		}

		// With 0–240 this gives 10, so speedToAlpha(0) = -18° and speedToAlpha(240) = 198°, a
		// sweep of 216°.
		stepSpeed = calculateSpeedStep(minScaleValue, maxScaleValue);
		currentSpeed = 0;

		//Padding
		paddingArrow = getResources().getDimensionPixelSize(R.dimen.speedometer_arrow_margin_left);

		heightScale = getResources().getDimensionPixelSize(R.dimen.speedometer_scale_height);
		paddingScale = getResources().getDimensionPixelSize(R.dimen.speedometer_padding_scale);

		paddingMarks = getResources().getDimensionPixelSize(R.dimen.speedometer_padding_marks);		
	}

	private void initView(Context context) {
		Typeface labelTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + TYPEFACE_FOR_LABELS_NAME);

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.component_speedometer_wear, this, true);

		referenceLabel = (TextView) findViewById(R.id.speedometer_reference_size_label);
		referenceLabel.setTypeface(labelTypeface);

		center = (ImageView) findViewById(R.id.speedometer_central);
		arrow = (ImageView) findViewById(R.id.speedometer_arrow);

		markMaxSpeed = (ImageView) findViewById(R.id.speedometer_max_speed);
		markAvgSpeed = (ImageView) findViewById(R.id.speedometer_avg_speed);

		// Twelve intervals need thirteen labels, one per boundary.
		scaleMarks = new TextView[scaleMarkCount + 1];
		for (int i = 0; i < scaleMarkCount + 1; i++) {
			scaleMarks[i] = (TextView) inflater.inflate(R.layout.speedometer_scale_mark, this, false);
			scaleMarks[i].setTypeface(labelTypeface);
			// Left labels align to their start edge, right labels to their end edge and the top
			// label to its center, so text grows away from the dial.
			if (i < 6) {
				scaleMarks[i].setGravity(Gravity.TOP| Gravity.START);
			} else if (i == 6) {
				scaleMarks[i].setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
			} else {
				scaleMarks[i].setGravity(Gravity.TOP | Gravity.END);
			}
			// Inserting at child index 2 needs at least two inflated children. It places the
			// labels before the children inflated from the third onward, so they draw beneath
			// those.
			addView(scaleMarks[i], 2);
			scaleMarks[i].setVisibility(VISIBLE);
		}
	}

	private void placeView() {
		// Must run after _width is set; every margin below derives from _center.
		_center = _width / 2;

		LayoutParams lp = (LayoutParams) center.getLayoutParams();
		int centerHeight = lp.height;
		lp.topMargin = _center - lp.height / 2;
		lp.leftMargin = _center - lp.width / 2;
		center.setLayoutParams(lp);

		lp = (LayoutParams) arrow.getLayoutParams();
		// The needle spans from paddingArrow to the dial center and is vertically centered on it.
		// Its right-middle point is therefore the dial center, the pivot moveArrow rotates around.
		lp.height = (int) (centerHeight * 162 / 160f); // Slightly taller than the central image
		lp.topMargin = _center - lp.height / 2;
		lp.leftMargin = paddingArrow;
        lp.width = _center - lp.leftMargin;
        arrow.setLayoutParams(lp);

        placeScaleLabels();

        // Reapplied so the needle and markers use the new geometry; without animation the needle
        // jumps there in 1 ms.
        if (currentSpeed != UNDEFINED) {
			setSpeed(currentSpeed, false);
		}

		setMaxMark(maxSpeed);
		setAvgMark(avgSpeed);

		invalidate();
	}

	private void placeScaleLabels() {
		radius = _center - paddingScale;

		// 240 / 12 = 20, giving labels 0, 20, … 240.
		float scaleStep = (maxScaleValue - minScaleValue) / (float) scaleMarkCount;

		for (int markPosition = 0; markPosition <= scaleMarkCount; markPosition++) {
			int speed = Math.round(minScaleValue + markPosition * scaleStep);
			// Adding 180 turns needle rotation into a circle angle: the needle body lies left of
			// its pivot (180°), and positive rotation is clockwise, matching angles with y
			// pointing down. Speed 0 gives 162°, below the left horizontal; speed 120 gives 270°,
			// straight up.
			float alpha = 180 + speedToAlpha(speed);
			double cosx = Math.cos(Math.toRadians(alpha));
			// Horizontal offset from the center: 96% of the radius along cos, plus 10% of the
			// radius in the sign of cos. For speed 0, cos 162° ≈ -0.951 gives about -1.013·radius.
			// With radius 180 and _center 200 that is -182, so leftMargin becomes 18.
			int kostyl = (int) (radius * 0.96 * cosx + 0.1 * radius * cosx / Math.abs(cosx));
			int y = (int) (_center + radius * Math.sin(Math.toRadians(alpha)));

			TextView mark = scaleMarks[markPosition];
			mark.setText(Integer.toString(speed));
			LayoutParams lp = (LayoutParams) mark.getLayoutParams();
			// The end labels subtract 40% of the label height instead of 50%, so they sit slightly
			// lower than the rest.
			if (markPosition == 0 || markPosition == scaleMarkCount) {
				lp.topMargin = y - (int) (0.4 * heightScale);
			} else {
				lp.topMargin = y - (int) (0.5 * heightScale);
			}
			if (markPosition == 6) {
				lp.addRule(CENTER_HORIZONTAL);
			} else if (markPosition < 6) {
				lp.addRule(ALIGN_PARENT_LEFT);
				// Right-side labels use rightMargin = _center - kostyl, mirroring this since
				// kostyl is positive there.
				lp.leftMargin = _center + kostyl;
			} else if (markPosition > 6) {
				lp.addRule(ALIGN_PARENT_RIGHT);
				lp.rightMargin = _center - kostyl;
			}
			lp.height = LayoutParams.WRAP_CONTENT;
			lp.width = LayoutParams.WRAP_CONTENT;
			mark.setLayoutParams(lp);
		}
	}

	/**
	 * Rewrites label text only; label positions stay as placeScaleLabels last computed them.
	 */
	private void updateScaleValues() {
		float scaleStep = (maxScaleValue - minScaleValue) / (float) scaleMarkCount;

		for (int markPosition = 0; markPosition <= scaleMarkCount; markPosition++) {
			TextView mark = scaleMarks[markPosition];
			mark.setText(Integer.toString(Math.round(minScaleValue + markPosition * scaleStep)));
		}
	}

	private float speedToAlpha(float speed) {
		// Linear mapping: every stepSpeed of speed adds step degrees, and the -2·step term puts
		// speed 0 at -18°.
		return step * speed / stepSpeed - step * 2;
	}

	private float calculateSpeedStep(int minSpeed, int maxSpeed) {
		return (maxSpeed - minSpeed)/(float)(2 * scaleMarkCount);
	}

	private float checkSpeedOverflow(float speed) {
		// Speeds above maxScaleValue + stepSpeed clamp to that value (250 by default), so the
		// needle overshoots the last label by at most 9°. NaN fails the <= test and is clamped
		// too; negative speeds pass through unchanged.
		return !(speed <= maxScaleValue + stepSpeed) ? (int) (maxScaleValue + stepSpeed) : speed;
	}

	//// Scale ////

	public void setScale(int minSpeed, int maxSpeed) {
		// Unchanged bounds skip the work. Otherwise the needle and markers are reapplied so they
		// map onto the new range.
		if (minScaleValue != minSpeed || maxScaleValue != maxSpeed) {
			minScaleValue = minSpeed;
			maxScaleValue = maxSpeed;
			stepSpeed = calculateSpeedStep(minSpeed, maxSpeed);

			updateScaleValues();
			setSpeed(currentSpeed, false);
			setMaxMark(this.maxSpeed);
			setAvgMark(avgSpeed);
		}
	}

	public int getScaleMaxValue() {
		return maxScaleValue;
	}

	//// Arrow ////

	public void setSpeed(float speed, boolean animation) {
		// Both ends are clamped, so leaving an overflowing speed starts from the clamp angle.
		float alphaFrom = speedToAlpha(checkSpeedOverflow(currentSpeed));
		float alphaTo = speedToAlpha(checkSpeedOverflow(speed));

		moveArrow(alphaFrom, alphaTo, animation);
		// Stored after moving so the next call animates from this value.
		currentSpeed = speed;
	}

	private void moveArrow(float alphaFrom, float alphaTo, boolean animation) {
		// Pivot at the needle's right edge and vertical middle, the dial center. setFillAfter
		// keeps the final angle, since the animation only transforms drawing.
		RotateAnimation rotateAnimation = new RotateAnimation(alphaFrom, alphaTo, RotateAnimation.RELATIVE_TO_SELF, 1f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		if (animation) {
			rotateAnimation.setDuration(calculateArrowAnimationDuration(alphaFrom, alphaTo));
		} else {
			rotateAnimation.setDuration(1);
		}
		rotateAnimation.setFillAfter(true);
		arrow.startAnimation(rotateAnimation);
	}

	public int calculateArrowAnimationDuration(float alphaFrom, float alphaTo) {
		// Fixed 1000 ms whatever the angle; public, so a subclass can override it.
		return 1000;
	}

	////marks

	public void enableShowMarks(boolean enable) {
		// While disabled, setMaxMark and setAvgMark still store speeds; re-enabling replays both
		// markers from them.
		isNeedShowMarks = enable;
		if (!enable) {
			markAvgSpeed.setVisibility(GONE);
			markMaxSpeed.setVisibility(GONE);
		} else {
			setMaxMark(maxSpeed);
			setAvgMark(avgSpeed);
		}
	}

	public int calculateMarkAnimationDuration(float startSpeed, float endSpeed) {
		return 1000;
	}

	public void setMaxMark(float speed) {
		if (isNeedShowMarks) {
			// Animates from the old maxSpeed to the new one, so the field is updated only
			// afterwards.
			markMaxSpeedAnimator = setSpeedMark(maxSpeed, speed, markMaxSpeed, markMaxSpeedAnimator, markMaxSpeedAnimatorListener);
		}
		maxSpeed = speed;
	}

	public void setAvgMark(float speed) {
		if (isNeedShowMarks) {
			markAvgSpeedAnimator = setSpeedMark(avgSpeed, speed, markAvgSpeed, markAvgSpeedAnimator, markAvgSpeedAnimatorListener);
		}
		avgSpeed = speed;
	}

	private ValueAnimator setSpeedMark(float speedStart, float speedEnd, View mark, ValueAnimator animator, MarkAnimatorListener animatorListener) {

        // An UNDEFINED start becomes 0, so a first marker slides in from the start of the scale.
        if (speedStart < 0) {
            speedStart = 0;
        }

		// Zero, negative or UNDEFINED targets hide the marker but keep its layout space.
		if (speedEnd > 0) {
			mark.setVisibility(VISIBLE);
		} else {
			mark.setVisibility(INVISIBLE);
		}

		if (animator == null) {
			animator = new ValueAnimator();
			animator.setEvaluator(new IntEvaluator());
			// setFrameDelay is static and affects every ValueAnimator in the process.
			ValueAnimator.setFrameDelay(10);
			animator.setInterpolator(new LinearInterpolator());
		} else {
			// Ending a running animator jumps it to its end value. Its listeners are then removed
			// so only the new one moves the marker.
			if (animator.isRunning()) {
				animator.end();
			}
			animator.removeAllUpdateListeners();
		}
		animator.setFloatValues(checkSpeedOverflow(speedStart), checkSpeedOverflow(speedEnd));
		animator.setDuration(calculateMarkAnimationDuration(speedStart, speedEnd));
		// A missing listener is built fresh here, capturing the current _center.
		animator.addUpdateListener(animatorListener != null ? animatorListener : new MarkAnimatorListener(mark));
		animator.start();
		return animator;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Height is forced to equal width, which the dial math needs because _center is used for
		// both axes.
		setMeasuredDimension(width, width);
	}

	@Override protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		// Runs after RelativeLayout's own pass and overrides the positions of the center, needle
		// and labels with the margins placeView computed.
		LayoutParams lp = (LayoutParams) center.getLayoutParams();
		center.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + lp.width, lp.topMargin + lp.height);

		lp = (LayoutParams) arrow.getLayoutParams();
		arrow.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + lp.width, lp.topMargin + lp.height);

		for (int i = 0; i < scaleMarks.length; i++) {
			TextView mark = scaleMarks[i];
			lp = (LayoutParams) mark.getLayoutParams();
			if (i == 6) {
				// The top label is centered on the view, left labels start at leftMargin, and
				// right labels end rightMargin from the right edge, all using this pass's measured
				// sizes.
				mark.layout(_width / 2 - mark.getMeasuredWidth() / 2, lp.topMargin, _width / 2 + mark.getMeasuredWidth() / 2, lp.topMargin + mark.getMeasuredHeight());
			} else if (i < 6) {
				mark.layout(lp.leftMargin, lp.topMargin, lp.leftMargin + mark.getMeasuredWidth(), lp.topMargin + mark.getMeasuredHeight());
			} else if (i > 6) {
				mark.layout(_width - lp.rightMargin - mark.getMeasuredWidth(), lp.topMargin, _width - lp.rightMargin, lp.topMargin + mark.getMeasuredHeight());
			}
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);

		// _width must be stored before placeView, which derives _center from it.
		_width = w;
		placeView();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	//Animator Listener

	private class MarkAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

		private View mark;
		private final int layoutCenter;
		private final int _Radius;
		private final float markHeight;
		private final float markHeightHalfWidth;

		public MarkAnimatorListener(View mark) {
			this.mark = mark;
			// Geometry is copied here, so a listener built before a size change keeps the old
			// center.
			layoutCenter = _center;
			_Radius = _center - paddingMarks;

			LayoutParams lp = (LayoutParams) (mark.getLayoutParams());
			markHeight = lp.height;
			// Half the marker's layout height, used as both the horizontal and the vertical
			// offset.
			markHeightHalfWidth = (float) Math.round(markHeight / 2f);
		}

		@Override
		public void onAnimationUpdate(ValueAnimator animation) {
			float speed = (float) animation.getAnimatedValue();
			float alpha = 180 + speedToAlpha(speed);

			// The vertical radius is 1.09 times the horizontal, so markers follow a slightly
			// taller ellipse. Speed 120 on the default scale gives 270°: x = center, y = center -
			// 1.09·_Radius.
			float x = (float) (layoutCenter + _Radius * Math.cos(Math.toRadians(alpha)));
            float y = (float) (layoutCenter + 1.09 * _Radius * Math.sin(Math.toRadians(alpha)));

			// Translation is relative to the laid-out position, so subtracting getLeft and getTop
			// lets x and y act as absolute coordinates.
			mark.setTranslationX(x - markHeightHalfWidth - mark.getLeft());
			mark.setTranslationY(y - (int) (0.5 * markHeight) - mark.getTop());
		}
	}
}
