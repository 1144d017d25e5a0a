/*
 * Draws one odometer wheel digit by stacking three bitmaps (next digit above, current digit in the
 * centre, previous digit below) and sliding them vertically inside a destination rectangle.
 * onSizeChanged picks a bitmap sample size and builds the rectangle, and onDraw paints the three
 * images at offsets of one view height. A background DigitChangeAnimation thread nudges the
 * rectangle in fifth-of-height steps, rotates the bitmaps after each full step and tells the
 * listener when the digit wraps, so a neighbouring digit can carry or borrow. The bitmaps and
 * rectangle are shared between the UI thread and that thread and are guarded by drawLock.
 */
package com.mivinia.speedtracker.widget;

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

public class OdometerDigit extends View
{
	public static final float IDEAL_ASPECT_RATIO = 1.2894f;

	// initialization params
	private static enum Type
	{
		DEFAULT,
		HIGHLIGHT;

		/**
		 * Maps the styled attribute value to a type: only the HIGHLIGHT ordinal (1) gives
		 * HIGHLIGHT, and any other value, including the -1 used when the attribute is absent,
		 * gives DEFAULT.
		 */
		private static Type Convert(int id)
		{
			return (id == HIGHLIGHT.ordinal()) ? HIGHLIGHT : DEFAULT;
		}
	}

	// size
	private float mWidth;
	private volatile float mHeight; //Read from the animation thread

	// parameters
	private Type type = Type.DEFAULT;

	// resources
	private BitmapFactory.Options options;
	/**
	 * Bitmaps for digit+1, the current digit and digit-1. Each is recycled before being replaced,
	 * so a reference must not be kept after it is swapped out.
	 */
	private Bitmap digitBitmapAbove;
	private Bitmap digitBitmapCenter;
	private Bitmap digitBitmapBelow;
	/**
	 * Drawable shown by markAsUnusedRank. onSizeChanged also measures it to choose the sample
	 * size.
	 */
	private int unusedRankImage;
	private int[] digitImages;
	/**
	 * Written by the animation thread in StopMove and read on the UI thread.
	 */
	private volatile int mCurrentDigit;
	private Resources resources;

	// layout
	private int textPaddingVertical;
	private int textPaddingHorizontal;
	/**
	 * Destination of the centre bitmap, inset by the padding. It stays null until onSizeChanged
	 * runs. Its top and bottom are shifted during animation and restored by resetPosition.
	 */
	private Rect rectCurrentDigit = null;

	// animation
	private DigitChangeAnimation animation;
	private volatile OnDigitChangedListener listener;
	private final Object drawLock = new Object(); //Guards the bitmaps and the rectangle, changed by the animation thread

	public OdometerDigit(Context context)
	{
		super(context);

		readAttributes(context, null);
		initView(context);
	}

	public OdometerDigit(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		readAttributes(context, attrs);
		initView(context);
	}

	public OdometerDigit(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);

		readAttributes(context, attrs);
		initView(context);
	}

	// ================================= INITIALIZATION ================================= //

	private void readAttributes(Context context, AttributeSet attrs)
	{
		// Without attributes, or in the layout editor, the styleable is not read and the plain
		// type with no padding is used.
		if( attrs == null || isInEditMode() )
		{
			type = Type.DEFAULT;

			textPaddingVertical = 0;
			textPaddingHorizontal = 0;
		}
		else
		{
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.OdometerDigitWear);

			type = Type.Convert(a.getInt(R.styleable.OdometerDigitWear_digitType, -1));

			textPaddingVertical   = a.getDimensionPixelSize(R.styleable.OdometerDigitWear_digitPaddingVertical, 0);
			textPaddingHorizontal = a.getDimensionPixelSize(R.styleable.OdometerDigitWear_digitPaddingHorizontal, 0);

			a.recycle();
		}
	}

	private void initView(Context context)
	{
		resources = context.getResources();

		switch( type )
		{
			case HIGHLIGHT: // red

				unusedRankImage = R.drawable.odometer_digit_red_0;

				digitImages = new int[]
				{
						R.drawable.odometer_digit_red_0,
						R.drawable.odometer_digit_red_1,
						R.drawable.odometer_digit_red_2,
						R.drawable.odometer_digit_red_3,
						R.drawable.odometer_digit_red_4,
						R.drawable.odometer_digit_red_5,
						R.drawable.odometer_digit_red_6,
						R.drawable.odometer_digit_red_7,
						R.drawable.odometer_digit_red_8,
						R.drawable.odometer_digit_red_9,
				};

				break;

			case DEFAULT: // normal

				unusedRankImage = R.drawable.odometer_digit_grey_0;

				digitImages = new int[]
				{
						R.drawable.odometer_digit_normal_0,
						R.drawable.odometer_digit_normal_1,
						R.drawable.odometer_digit_normal_2,
						R.drawable.odometer_digit_normal_3,
						R.drawable.odometer_digit_normal_4,
						R.drawable.odometer_digit_normal_5,
						R.drawable.odometer_digit_normal_6,
						R.drawable.odometer_digit_normal_7,
						R.drawable.odometer_digit_normal_8,
						R.drawable.odometer_digit_normal_9,
				};

				break;

			default:
				break;
		}

		// options is still null here because onSizeChanged has not run yet, so this first decode
		// uses no sampling.
		markAsUnusedRank();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		super.onSizeChanged(w, h, oldw, oldh);

		mWidth = w;
		mHeight = h;

		// calculate sample size

		options = new BitmapFactory.Options();
		// The first decode only fills outWidth and outHeight so the image can be measured without
		// allocating pixels. The flag is then cleared so later decodes with these options return
		// real bitmaps.
		options.inJustDecodeBounds = true;
		{
			BitmapFactory.decodeResource(resources, unusedRankImage, options);

			options.inJustDecodeBounds = false;
		}

		// Ratio of the image width to the view width, mapped to a power-of-two inSampleSize. For
		// example, a 400 px image in a 100 px view gives 4.0, which is above 3.8, so the image is
		// decoded at a quarter size.
		float diff = (float) options.outWidth / mWidth;

		if( diff > 7.8 )
		{
			options.inSampleSize = 8;
		}
		else if( diff > 3.8 )
		{
			options.inSampleSize = 4;
		}
		else if( diff > 1.8 )
		{
			options.inSampleSize = 2;
		}
		else
		{
			options.inSampleSize = 1;
		}

		// layout
		rectCurrentDigit = new Rect(textPaddingHorizontal, textPaddingVertical, w - textPaddingHorizontal, h - textPaddingVertical);
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);

		// The rectangle is shifted up one view height to draw digit+1, moved back for the centre,
		// and shifted down for digit-1 and then restored. Any animation offset already in the
		// rectangle applies to all three, so they scroll together.
		synchronized( drawLock )
		{
			// draw top image
			rectCurrentDigit.top -= mHeight;
			rectCurrentDigit.bottom -= mHeight;

			if( digitBitmapAbove != null && !digitBitmapAbove.isRecycled() )
				canvas.drawBitmap(digitBitmapAbove, null, rectCurrentDigit, null);

			// draw center image
			rectCurrentDigit.top += mHeight;
			rectCurrentDigit.bottom += mHeight;

			if( digitBitmapCenter != null && !digitBitmapCenter.isRecycled() )
				canvas.drawBitmap(digitBitmapCenter, null, rectCurrentDigit, null);

			// draw bottom image
			if( digitBitmapBelow != null && !digitBitmapBelow.isRecycled() )
			{
				// Only this branch moves the rectangle down, so it restores it itself to leave the
				// rectangle where the centre image was drawn.
				rectCurrentDigit.top += mHeight;
				rectCurrentDigit.bottom += mHeight;
				canvas.drawBitmap(digitBitmapBelow, null, rectCurrentDigit, null);
				rectCurrentDigit.top -= mHeight;
				rectCurrentDigit.bottom -= mHeight;
			}
		}
	}

	// move up/down on little delta
	private void changePosition(int delta)
	{
		synchronized( drawLock )
		{
			if( rectCurrentDigit != null )
			{
				rectCurrentDigit.top += delta;
				rectCurrentDigit.bottom += delta;
			}
		}
	}

	private void resetPosition()
	{
		synchronized( drawLock )
		{
			if( rectCurrentDigit != null )
			{
				// Only the vertical edges are reset. The horizontal edges are never changed by the
				// animation.
				rectCurrentDigit.top = textPaddingVertical;
				rectCurrentDigit.bottom = (int) (mHeight - textPaddingVertical);
			}
		}
	}

	// ================================= PUBLIC METHODS ================================= //

	public void markAsUnusedRank()
	{
		// Loads the neighbours for digit 0, then replaces the centre with the unused-rank image.
		// mCurrentDigit reads 0 while that image is shown.
		setCurrentDigit(0, false);

		resetPosition();

		synchronized( drawLock )
		{
			recycleBitmap(digitBitmapCenter);
			digitBitmapCenter = BitmapFactory.decodeResource(resources, unusedRankImage, options);
		}
		postInvalidate();
	}

	private void changeBelowImage()
	{
		synchronized( drawLock )
		{
			recycleBitmap(digitBitmapBelow);
			digitBitmapBelow = BitmapFactory.decodeResource(resources, unusedRankImage, options);
		}
	}

	public int getCurrentDigit()
	{
		return mCurrentDigit;
	}

	/**
	 * Wraps just past the range: any negative value becomes 9 and any value above 9 becomes 0. So
	 * 10 gives 0 and -1 gives 9, but 15 also gives 0.
	 */
	private int validateValue(int value)
	{
		if( value < 0 )
		{
			value = 9;
		}
		else if( value > 9 )
		{
			value = 0;
		}

		return value;
	}

	private void recycleBitmap(Bitmap bitmap)
	{
		if( bitmap != null )
		{
			bitmap.recycle();
		}
	}

	/**
	 * Decodes all three images for the new digit: above is digit+1 and below is digit-1, wrapping,
	 * so digit 9 gets 0 above and 8 below.
	 */
	private void setCurrentDigit(int digit, boolean makeInvalidate)
	{
		synchronized( drawLock )
		{
			mCurrentDigit = validateValue(digit);

			//Reset above image
			recycleBitmap(digitBitmapAbove);
			digitBitmapAbove = BitmapFactory.decodeResource(resources, digitImages[validateValue(mCurrentDigit + 1)], options);

			//Reset center image
			recycleBitmap(digitBitmapCenter);
			digitBitmapCenter = BitmapFactory.decodeResource(resources, digitImages[mCurrentDigit], options);

			//Reset below image
			recycleBitmap(digitBitmapBelow);
			digitBitmapBelow = BitmapFactory.decodeResource(resources, digitImages[validateValue(mCurrentDigit - 1)], options);
		}

		if( makeInvalidate )
		{
			invalidate();
		}
	}

	//Should be called after the last move step
	private void StopMove(boolean isIncrement)
	{
		if( isIncrement )
		{
			mCurrentDigit = validateValue(++mCurrentDigit);

			//Set below-current-above
			recycleBitmap(digitBitmapBelow);
			digitBitmapBelow = digitBitmapCenter;
			digitBitmapCenter = digitBitmapAbove;
			digitBitmapAbove = BitmapFactory.decodeResource(resources, digitImages[validateValue(mCurrentDigit + 1)], options);
		}
		else
		{
			mCurrentDigit = validateValue(--mCurrentDigit);

			//Set above-current-below
			recycleBitmap(digitBitmapAbove);
			digitBitmapAbove = digitBitmapCenter;
			digitBitmapCenter = digitBitmapBelow;
			digitBitmapBelow = BitmapFactory.decodeResource(resources, digitImages[validateValue(mCurrentDigit - 1)], options);
		}
	}

	/**
	 * Incrementing moves the rectangle down so the digit+1 image above slides into view.
	 * Decrementing moves it up to reveal digit-1 from below.
	 */
	private void MoveDigit(boolean isIncrement, int delta)
	{
		if( isIncrement )
		{
			changePosition(delta); //above
		}
		else
		{
			changePosition(-delta); //below
		}
	}

	/**
	 * @param digit The digit (0-9) to display
	 */
	public void setDigit(int digit)
	{
		setCurrentDigit(digit, true);
	}

	/**
	 * @param increment       If true will change to the next digit, else will change to the previous digit
	 * @param numHigherCycles How many full cycles of ten digits to roll through
	 * @param times           How many single digit steps to roll, in addition to the full cycles
	 */
	public void changeDigit(boolean increment, int numHigherCycles, int times)
	{
		startAnimation(increment, numHigherCycles, times, false);
	}

	/**
	 * @param increment   If true will change to the next digit, else will change to the previous digit
	 * @param changeColor If true, the image below is reset to the unused-rank image before the last step
	 */
	public void roll(boolean increment, boolean changeColor)
	{
		startAnimation(increment, 0, 1, changeColor);
	}

	/**
	 * Any running animation is first stopped and settled, so each new animation starts from a
	 * settled digit. getHeight() may be 0 before layout, and run() handles that case.
	 */
	private synchronized void startAnimation(boolean isIncrement, int numHigherCycles, int rollTimes, boolean resetToUnusedNonStroked)
	{
		stopAnimation();

		animation = new DigitChangeAnimation(isIncrement, numHigherCycles, rollTimes, getHeight(), resetToUnusedNonStroked);
		animation.start();
	}

	/**
	 * Blocks until the thread exits, then jumps straight to the end digit and rebuilds the
	 * bitmaps.
	 */
	private void stopAnimation()
	{
		if( animation != null && animation.IsRunning() )
		{
			animation.Stop();

			try
			{
				animation.join();
			}
			catch( InterruptedException e )
			{
				e.printStackTrace();
			}

			// startDigit is the digit the thread reached before it stopped.
			// CallAllNumericStepChanged pairs it with the remaining step count to fire the wraps
			// the thread skipped.
			int startDigit = mCurrentDigit;
			mCurrentDigit = animation.GetEndDigit();

			setCurrentDigit(mCurrentDigit, false);

			animation.CallAllNumericStepChanged(startDigit);

			resetPosition();
			postInvalidate();
		}
	}

	public void setOnDigitChangedListener(OnDigitChangedListener l)
	{
		listener = l;
	}

	// ================================= INTERNAL CLASSES ================================= //

	interface OnDigitChangedListener
	{
		public void OnNumericStepChanged(OdometerDigit v, boolean increment);
	}

	/**
	 * Runs diff steps, each made of STEP_COUNT small moves with sleeps between them. It then swaps
	 * the bitmaps, resets the rectangle and reports a wrap to 0 (up) or to 9 (down).
	 */
	private class DigitChangeAnimation extends Thread
	{
		private static final int STEP_COUNT = 5;

		private static final int DURATION_NORMAL = 300;
		private static final int DURATION_FAST   = 150;
		private static final int DURATION_FASTER = 30;

		private static final String THREAD_NAME = "OdometerDigitAnimation";

		final private boolean increase;
		/**
		 * Cleared by Stop() or when run() finishes. stopAnimation uses it to decide whether there
		 * is anything to settle.
		 */
		private boolean running;
		private volatile boolean stopped;

		/**
		 * Remaining single-digit steps. run() decrements it after every step, so after Stop it
		 * holds the steps not yet taken.
		 */
		private int diff;   // The number of times to change
		private int endDigit; // The digit we end up with
		private final int height;   // Digits height
		private final boolean resetToUnuse;

		public DigitChangeAnimation(final boolean increase, final int numericStepsDelta, final int digitDelta, final int height, final boolean resetToUnuse)
		{
			super(THREAD_NAME);

			this.increase = increase;
			this.height = height;
			this.resetToUnuse = resetToUnuse;

			if( increase )
			{
				// Full cycles do not change the final digit, so only digitDelta is used. For
				// example, 7 going up by 5 ends at 2, and 3 going down by 5 gives -2, which
				// becomes 8.
				endDigit = (mCurrentDigit + digitDelta) % 10;
			}
			else
			{
				endDigit = (mCurrentDigit - digitDelta) % 10;

				if( endDigit < 0 )
				{
					endDigit += 10;
				}
			}

			// Each higher cycle adds ten steps, so changeDigit(true, 2, 3) rolls 23 single steps.
			diff = numericStepsDelta * 10 + digitDelta;

			running = true;
			stopped = false;
		}

		public void Stop()
		{
			stopped = true;
			running = false;
		}

		private boolean IsNeedStop()
		{
			return stopped;
		}

		public boolean IsRunning()
		{
			return running;
		}

		//Step to next/prev digit
		public void ChangeCurrentDigit(boolean isIncrement)
		{
			synchronized( drawLock )
			{
				StopMove(isIncrement);
				resetPosition();
			}
		}

		/**
		 * Counts the wraps the remaining steps would have caused and fires the listener once for
		 * each. Going up from 8 with 15 steps left gives (8+15)/10 = 2.
		 */
		public void CallAllNumericStepChanged(int startDigit)
		{
			int numericStepsDiff = 0;

			if( increase )
			{
				numericStepsDiff = (startDigit + diff) / 10;
			}
			else
			{
				int val = startDigit - diff;

				if( val < 0 )
				{
					// Going down from 3 with 15 steps left gives val -12 and (11/10)+1 = 2 wraps:
					// 3 to 9 on step 4, and again on step 14.
					numericStepsDiff = (val == -1) ? 1 : (((Math.abs(val) - 1) / 10) + 1);
				}
			}

			//Call OnNumericStepChanged event
			for( int i = 0; i < numericStepsDiff; i++ )
			{
				if( listener != null )
				{
					listener.OnNumericStepChanged(OdometerDigit.this, increase);
				}
			}
		}

		public int GetEndDigit()
		{
			return endDigit;
		}

		/**
		 * Splits the per-digit duration over STEP_COUNT moves. One step left gives 60 ms per move,
		 * 2 to 9 give 30 ms, and 10 or more give 6 ms, so a long roll runs fast and slows down
		 * near the end.
		 */
		private int GetSleepTime(int diff)
		{
			int duration;

			if( diff == 1 )
			{
				duration = DURATION_NORMAL;
			}
			else if( diff < 10 )
			{
				duration = DURATION_FAST;
			}
			else
			{
				duration = DURATION_FASTER;
			}

			return duration / STEP_COUNT;
		}


		@Override
		public void run()
		{
			if( IsNeedStop() )
			{
				return;
			}

			// Five moves of height/5 shift the rectangle by about one digit before
			// ChangeCurrentDigit resets it. Integer division can leave a few pixels short.
			int delta = height / STEP_COUNT;

			while( diff > 0 )
			{
				//If last digit change and it's "roll-mode" - reset the image below to the unused-rank image
				if( diff == 1 )
				{
					// On the last step the below image becomes the unused-rank image. A decreasing
					// roll then rotates it into the centre, while mCurrentDigit still holds the
					// numeric digit.
					if( resetToUnuse )
					{
						changeBelowImage();
					}
				}

				if( IsNeedStop() )
				{
					return;
				}

				// The height captured at start is 0 if the view had not been laid out yet, so it
				// is re-derived from mHeight, which onSizeChanged sets.
				if( delta == 0 )
				{
					delta = (int) (mHeight / STEP_COUNT);
				}

				final int sleepTime = GetSleepTime(diff);

				for( int i = 0; i < STEP_COUNT; i++ )
				{
					try
					{
						Thread.sleep(sleepTime);
					}
					catch( InterruptedException e )
					{
						e.printStackTrace();
					}

					if( IsNeedStop() )
					{
						return;
					}

					MoveDigit(increase, delta);
					postInvalidate();
				}

				//Change current-cell image and reset Y
				ChangeCurrentDigit(increase);

				// A wrap to 0 while increasing, or to 9 while decreasing, is reported as a carry
				// or borrow for the next digit.
				if( listener != null )
				{
					// When increase digit, check if it equal 0, then we call OnNumericStepChanged
					// When decrease digit, check if it equal 9, then we call OnNumericStepChanged
					if( mCurrentDigit == 0 && increase )
					{
						listener.OnNumericStepChanged(OdometerDigit.this, true);
					}
					else if( mCurrentDigit == 9 && ! increase )
					{
						listener.OnNumericStepChanged(OdometerDigit.this, false);
					}
				}

				//Decrement count of digits by one
				diff--;
			}

			// A final redraw shows the settled state after the last step.
			postInvalidate();

			//Stop all
			running = false;
		}
	}
}
