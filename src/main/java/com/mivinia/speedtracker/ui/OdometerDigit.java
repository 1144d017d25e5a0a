/*
 * Draws one odometer digit as three stacked bitmaps: the next value above, the current value in
 * the middle and the previous value below. It animates a change by scrolling them vertically.
 * Attributes choose the red or normal image set and the padding. onSizeChanged then picks a decode
 * sample size and the drawing rectangle, which a background thread shifts a few pixels at a time
 * while onDraw paints relative to it. After each full step the three bitmaps rotate, the rectangle
 * recenters, and the listener is told when the digit lands on 0 going up or 9 going down. Starting
 * a new animation first stops and joins the old one and jumps straight to that animation's end
 * digit.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mivinia.speedtracker.R;

public class OdometerDigit extends View{
	
	public static final float IDEAL_ASPECT_RATIO = 1.2894F;

	public OdometerDigit(Context context) {
		super(context);
		ReadAttributes(context, null);
		InitView(context);
	}
	
	public OdometerDigit(Context context, AttributeSet attrs) {
		super(context, attrs);
		ReadAttributes(context, attrs);
		InitView(context);
	}
	
	public OdometerDigit(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ReadAttributes(context, attrs);
		InitView(context);
	}
	
	/**
	 * Chooses the image set. Convert maps the integer digitType attribute by ordinal, so 1 gives
	 * HIGHLIGHT and any other value, including the fallback -1, gives DEFAULT.
	 */
	private static enum Type {
		DEFAULT,
		HIGHLIGHT;
	
		private static Type Convert(int value) {
			return (value == HIGHLIGHT.ordinal()) ? HIGHLIGHT : DEFAULT;
		}
	}
	
	private Type type = Type.DEFAULT;
	
	private int textPaddingVertical;
	private int textPaddingHorizontal;
	
	private void ReadAttributes(Context context, AttributeSet attrs) {
		// Attributes are not read in the layout editor or when built from code, which leaves the
		// default type and zero padding.
		if (attrs != null && isInEditMode() == false) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OdometerDigit);
			type = Type.Convert(a.getInt(R.styleable.OdometerDigit_digitType, -1));
			textPaddingVertical = a.getDimensionPixelSize(R.styleable.OdometerDigit_digitPaddingVertical, 0);
			textPaddingHorizontal = a.getDimensionPixelSize(R.styleable.OdometerDigit_digitPaddingHorizontal, 0);
			a.recycle();
		} else {
			type = Type.DEFAULT;
			textPaddingVertical = 0;
			textPaddingHorizontal = 0;
		}
	}
	
	private Resources resources;
	private int[] digitImages;
	private int unusedRankImage;
	private BitmapFactory.Options options;
	
	private Bitmap digitBitmapAbove;
	private Bitmap digitBitmapCenter;
	private Bitmap digitBitmapBelow;
	
	/**
	 * Runs after ReadAttributes because the type picks the image arrays. MarkAsUnusedRank decodes
	 * here before onSizeChanged has created options, so these first bitmaps are decoded with null
	 * options and no sample size.
	 */
	private void InitView(Context context) {
		resources = context.getResources();

		switch (this.type) {
		case HIGHLIGHT:
			unusedRankImage = R.drawable.odometer_digit_red_0;
			digitImages = new int[] {	R.drawable.odometer_digit_red_0,
										R.drawable.odometer_digit_red_1,
										R.drawable.odometer_digit_red_2,
										R.drawable.odometer_digit_red_3,
										R.drawable.odometer_digit_red_4,
										R.drawable.odometer_digit_red_5,
										R.drawable.odometer_digit_red_6,
										R.drawable.odometer_digit_red_7,
										R.drawable.odometer_digit_red_8,
										R.drawable.odometer_digit_red_9};
			break;
		case DEFAULT:
		default:
			unusedRankImage = R.drawable.odometer_digit_grey_0;
			digitImages = new int[] {	R.drawable.odometer_digit_normal_0,
										R.drawable.odometer_digit_normal_1,
										R.drawable.odometer_digit_normal_2,
										R.drawable.odometer_digit_normal_3,
										R.drawable.odometer_digit_normal_4,
										R.drawable.odometer_digit_normal_5,
										R.drawable.odometer_digit_normal_6,
										R.drawable.odometer_digit_normal_7,
										R.drawable.odometer_digit_normal_8,
										R.drawable.odometer_digit_normal_9};
			break;
		}
		
		this.MarkAsUnusedRank();
	}
	
	/**
	 * Also read by the animation thread, not only the UI thread.
	 */
	private volatile int mCurrentDigit;
	private volatile float mHeight;
	private float mWidth;
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		mWidth = w;
		mHeight = h;
        
		// pick a sample size so decoded bitmaps roughly fit the view width
    	options = new BitmapFactory.Options();
    	
    	// This first pass only fills outWidth and outHeight and decodes no pixels.
    	options.inJustDecodeBounds = true;
    	BitmapFactory.decodeResource(resources, unusedRankImage, options);
    	
    	options.inJustDecodeBounds = false;
    	// The ratio of image width to view width picks a power-of-two sample size. For example, a
    	// 400 px wide image in a 100 px view gives 4.0, which is above 3.8, so the sample size is
    	// 4.
    	float diff = options.outWidth / mWidth;
    	if(diff > 7.8)
    		options.inSampleSize = 8;
    	else if(diff > 3.8)
    		options.inSampleSize = 4;
    	else if(diff > 1.8)
    		options.inSampleSize = 2;
    	else
    		options.inSampleSize = 1;
		
    	// Holds where the center bitmap is drawn, inset by the padding. Animation steps shift it
    	// vertically and ResetPosition restores its top and bottom.
    	rectCurrentDigit = new Rect(textPaddingHorizontal, textPaddingVertical, w - textPaddingHorizontal, h - textPaddingVertical);
	}
	
	private Rect rectCurrentDigit;
	@Override
	protected synchronized void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// The above bitmap is drawn one view height higher, and the rectangle is restored before
		// the center is drawn. When an animation step has moved the rectangle down, part of this
		// bitmap slides into view.
		rectCurrentDigit.top -= mHeight;
		rectCurrentDigit.bottom -= mHeight;
		if (digitBitmapAbove != null && digitBitmapAbove.isRecycled() == false) {
			canvas.drawBitmap(digitBitmapAbove, null, rectCurrentDigit, null);
		}
		rectCurrentDigit.top += mHeight;
		rectCurrentDigit.bottom += mHeight;
		
		if (digitBitmapCenter != null && digitBitmapCenter.isRecycled() == false) {
			canvas.drawBitmap(digitBitmapCenter, null, rectCurrentDigit, null);
		}
		
		// The below bitmap is drawn one view height lower, using the same shift and restore so the
		// rectangle ends where it started.
		if (digitBitmapBelow != null && digitBitmapBelow.isRecycled() == false) {
			rectCurrentDigit.top += mHeight;
			rectCurrentDigit.bottom += mHeight;
			canvas.drawBitmap(digitBitmapBelow, null, rectCurrentDigit, null);
			rectCurrentDigit.top -= mHeight;
			rectCurrentDigit.bottom -= mHeight;
		}
	}
	
	/**
	 * Shares the view lock with onDraw, so the thread cannot move the rectangle halfway through a
	 * draw.
	 */
	private synchronized void ChangePosition(int deltaY) {
		if (rectCurrentDigit != null) {
			rectCurrentDigit.top += deltaY;
			rectCurrentDigit.bottom += deltaY;
		}
	}
	
	/**
	 * Restores only the vertical edges; the horizontal insets from onSizeChanged stay as they are.
	 */
	private synchronized void ResetPosition() {
		if (rectCurrentDigit != null) {
			rectCurrentDigit.top = textPaddingVertical;
			rectCurrentDigit.bottom = (int) (mHeight - textPaddingVertical);
		}
	}
	
	/**
	 * Loads 1 above and 9 below as for digit 0, then swaps only the center for the unused-rank
	 * image.
	 */
	public synchronized void MarkAsUnusedRank() {
		setCurrentDigit(0, false);
		ResetPosition();
		RecycleBitmap(digitBitmapCenter);
		digitBitmapCenter = BitmapFactory.decodeResource(resources, unusedRankImage, options);
		postInvalidate();
	}
	
	/**
	 * run calls this before the last step when resetToUnuse is set, putting the unused-rank image
	 * in the below slot.
	 */
	private synchronized void ChangeBelowImage() {
		RecycleBitmap(digitBitmapBelow);
		digitBitmapBelow = BitmapFactory.decodeResource(resources, unusedRankImage, options);
	}
	
	public int GetCurrentDigit() {
		return mCurrentDigit;
	}
	
	/**
	 * Any value below 0 becomes 9 and any value above 9 becomes 0. For example, -1 gives 9, and
	 * both 10 and 15 give 0.
	 */
	private int ValidateValue(int value) {
		if (value < 0) {
			value = 9;
		} else  if (value > 9) {
			value = 0;
		}
		return value;
	}
	
	private void RecycleBitmap(Bitmap bitmap) {
		if (bitmap != null) {
			bitmap.recycle();
		}
	}

	/**
	 * Reloads all three bitmaps, recycling each old one before its replacement is decoded. For
	 * example, digit 9 loads 0 above and 8 below. The refresh path calls invalidate directly, so
	 * StopAnimation passes false and posts instead.
	 */
	private synchronized void setCurrentDigit(int digit, boolean refresh) {
		mCurrentDigit = ValidateValue(digit);
		
		RecycleBitmap(digitBitmapAbove);
		digitBitmapAbove = BitmapFactory.decodeResource(resources, digitImages[ValidateValue(mCurrentDigit + 1)], options);
		
		RecycleBitmap(digitBitmapCenter);
		digitBitmapCenter = BitmapFactory.decodeResource(resources, digitImages[mCurrentDigit], options);
		
		RecycleBitmap(digitBitmapBelow);
		digitBitmapBelow = BitmapFactory.decodeResource(resources, digitImages[ValidateValue(mCurrentDigit - 1)], options);
		
		if (refresh) {
			invalidate();
		}
	}
	
	/**
	 * After a completed step, rotates the bitmaps instead of decoding all three. When increasing,
	 * center moves to below and above moves to center, so only the new above is decoded;
	 * decreasing mirrors this.
	 */
	private void StopMove(boolean increase) {
		if (increase) {
			mCurrentDigit = ValidateValue(++mCurrentDigit);
			
			RecycleBitmap(digitBitmapBelow);
			digitBitmapBelow = digitBitmapCenter;
			digitBitmapCenter = digitBitmapAbove;
			digitBitmapAbove = BitmapFactory.decodeResource(resources, digitImages[ValidateValue(mCurrentDigit + 1)], options);
		} else {
			mCurrentDigit = ValidateValue(--mCurrentDigit);
			
			RecycleBitmap(digitBitmapAbove);
			digitBitmapAbove = digitBitmapCenter;
			digitBitmapCenter = digitBitmapBelow;
			digitBitmapBelow = BitmapFactory.decodeResource(resources, digitImages[ValidateValue(mCurrentDigit - 1)], options);
		}
	}
	
	/**
	 * A positive step moves the rectangle down, bringing the above bitmap into view.
	 */
	private void MoveDigit(boolean increaseValue, int step) {
		if (increaseValue) {	// rolling down
			ChangePosition(step);
		} else {	// rolling up
			ChangePosition(-step);
		}
	}
	
	/**
	 * Set the digit without animation.
	 * @param digit the digit to show
	 */
	public void SetDigit(int digit) {
		setCurrentDigit(digit, true);
	}
	
	/**
	 * To change the current digit.
	 * @param increase roll direction
	 * @param numericStepDiff number of full rounds to roll
	 * @param digitDiff number of digits to roll
	 */
	public void ChangeDigit(boolean increase, int numericStepDiff, int digitDiff) {
		StartAnimation(increase, numericStepDiff, digitDiff, false);
	}
	
	/**
	 * To roll the current digit.
	 * 
	 * @param increase roll direction
	 * @param changeColor switch to the unused digit image on the last step.
	 */
	public void Roll(boolean increase, boolean changeColor) {
		StartAnimation(increase, 0, 1, changeColor);
	}
	
	/**
	 * animationLock makes starts run one at a time, so only one thread animates. The view height
	 * is captured here and may still be 0 before layout.
	 */
	private void StartAnimation(boolean increase, int numericStepsDelta, int digitDelta, boolean resetToUnuse) {
		synchronized (animationLock) {
			StopAnimation();
			
			animation = new DigitChangeAnimation(increase, numericStepsDelta, digitDelta, getHeight(), resetToUnuse);
			animation.start();
		}
	}
	
	/**
	 * Stop sets the flags run checks between sleeps, and join waits for the thread to exit before
	 * state changes. The digit then jumps to the end value, and wrap callbacks are computed from
	 * the digit at the stop and the steps run had not yet done.
	 */
	private void StopAnimation() {
		if (animation != null && animation.IsRunning()) {
			animation.Stop();
			try {
				animation.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			int current = mCurrentDigit;
			mCurrentDigit = animation.GetEndDigit();
			setCurrentDigit(mCurrentDigit, false);
			animation.CallAllNumericStepChanged(current);
			ResetPosition();
			postInvalidate();
		}
	}
	
	private DigitChangeAnimation animation;
	private final Object animationLock = new Object();
	
	/**
	 * Moves the digit diff steps. Each step is STEP_COUNT moves of a fifth of the height with a
	 * sleep between them, followed by a bitmap rotation.
	 */
	private class DigitChangeAnimation extends Thread {
		
		private static final String THREAD_NAME = "OdometerDigitAnimation";
		
		private static final int STEP_COUNT = 5;
		private static final int DURATION_NORMAL = 300;
		private static final int DURATION_FAST = 150;
		private static final int DURATION_FASTER = 30;
		
		private final boolean increase;
		private final int height;
		private final boolean resetToUnuse;
		private int endDigit;
		private int diff;
		private boolean running;
		private volatile boolean stopped;
		
		public DigitChangeAnimation(boolean increase, int numericStepsDelta, int digitDelta, int height, boolean resetToUnuse) {
			super(THREAD_NAME);
			this.increase = increase;
			this.height = height;
			this.resetToUnuse = resetToUnuse;
			// Only digitDelta changes the end digit; full rounds do not. For example, from 7,
			// increasing by 5 gives 12 % 10 = 2, and decreasing by 9 gives -2, plus 10 = 8.
			if(increase)
				endDigit = (mCurrentDigit + digitDelta) % 10;
			else {
				endDigit = (mCurrentDigit - digitDelta) % 10;
				if(endDigit < 0)
					endDigit += 10;
			}
			// Counts single-digit steps, so 2 rounds and 3 digits give 23.
			this.diff = numericStepsDelta * 10 + digitDelta;
			this.running = true;
			this.stopped = false;
		}
		
		public void Stop() {
			stopped = true;
			running = false;
		}
		
		private boolean IsNeedStop() {
			return stopped;
		}
		
		public boolean IsRunning() {
			return running;
		}
		
		public void ChangeCurrentDigit(boolean increase) {
			synchronized (OdometerDigit.this) {
				StopMove(increase);
				ResetPosition();
			}
		}
		
		/**
		 * Counts wraps over the remaining diff. Increasing from 7 with diff 15 gives (7 + 15) / 10
		 * = 2. Decreasing from 3 with diff 14 gives d = -11, so (11 - 1) / 10 + 1 = 2.
		 */
		public void CallAllNumericStepChanged(int currentDigit) {
			int count = 0;
			
			if(increase)
				count = (currentDigit + diff) / 10;
			else {
				int d = currentDigit - diff;
				if(d < 0) {
					count = d == -1 ? 1 : (Math.abs(d) - 1) / 10 + 1;
				}
			}
			
			for(int i = 0; i < count && listener != null; i++) {
				listener.OnNumericStepChanged(OdometerDigit.this, increase);
			}
		}
		
		public int GetEndDigit() {
			return endDigit;
		}
		
		/**
		 * The sleep depends on the remaining diff, so a long roll slows down near its end. Totals
		 * are 300, 150 or 30 ms per step, split over five moves as 60, 30 or 6 ms.
		 */
		private int GetSleepTime(int diff) {
			int duration;
			if(diff == 1)
				duration = DURATION_NORMAL;
			else if(diff < 10)
				duration = DURATION_FAST;
			else
				duration = DURATION_FASTER;
			
			return duration / STEP_COUNT;
		}
		
		@Override
		public void run() {
			if(IsNeedStop())
				return;
			
			// Integer division: a height of 103 gives 20, so five moves cover 100 px and the reset
			// after each step absorbs the remaining 3 px. A height of 0 gives 0, and the loop then
			// falls back to mHeight.
			int step = height / STEP_COUNT;
			
			while(diff > 0) {
				if(diff == 1 && resetToUnuse)
					ChangeBelowImage();
				
				if(IsNeedStop())
					return;
				
				if(step == 0)
					step = (int) (OdometerDigit.this.mHeight / (float)STEP_COUNT); 
				
				int sleepTime = GetSleepTime(diff);
				for(int i = 0; i < STEP_COUNT; i++) {
					try {
						sleep(sleepTime);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					if(IsNeedStop())
						return;
					OdometerDigit.this.MoveDigit(increase, step);
					OdometerDigit.this.postInvalidate();
				}
				
				ChangeCurrentDigit(increase);
				
				// notify when the digit wraps around
				if(listener != null) {
					// Fires when a step lands on 0 while increasing or on 9 while decreasing.
					if(OdometerDigit.this.mCurrentDigit == 0 && increase)
						listener.OnNumericStepChanged(OdometerDigit.this, true);
					else if(OdometerDigit.this.mCurrentDigit == 9 && !increase)
						listener.OnNumericStepChanged(OdometerDigit.this, false);
				}
				
				diff--;
			}
			
			OdometerDigit.this.postInvalidate();
			
			// Early returns skip this line because Stop has already cleared running.
			running = false;
		}
		
	}
	
	interface OnDigitChangedListener {
		
		/**
		 * Called each time the digit wraps around past 9 or 0.
		 * 
		 * @param digit the digit that wrapped
		 * @param untilNextRound true when rolling upwards, false when rolling downwards
		 */
		void OnNumericStepChanged(OdometerDigit digit, boolean untilNextRound);
	}
	
	/**
	 * Volatile because the animation thread reads it.
	 */
	private volatile OnDigitChangedListener listener;
	
	public void SetOnDigitChangedListener(OnDigitChangedListener listener) {
		this.listener = listener;
	}
}
