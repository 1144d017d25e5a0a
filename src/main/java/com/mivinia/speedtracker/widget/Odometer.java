/*
 * A horizontal row of up to seven OdometerDigit views that shows a non-negative integer.
 * readAttributes must run before InitView, because InitView uses numberDigits to hide the unused
 * digit views and to build the multipliers. setValue clamps the value and then either writes each
 * digit directly or starts an animation at the lowest digit. During the animation each digit calls
 * back OnNumericStepChanged, which rolls the next higher digit, carrying like a mechanical
 * counter.
 */
package com.mivinia.speedtracker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.mivinia.speedtracker.R;

public class Odometer extends LinearLayout implements OdometerDigit.OnDigitChangedListener {

	private static final int MAX_VALUE_DEFAULT = 9999999;

    /**
     * This equals the number of digit views in the layout and is the upper limit for numberDigits.
     */
    private static final int NUM_DIGITS_DEFAULT = 7;

	/** current value of the odometer */
	private int currentValue;

	/** number of real digits on the odometer */
	private int numberDigits;

    /**
     * max value of the odometer
     */
	private int maxValue;

	/** multiplier of each rank */
	private int[] digitMultiplier;

	/**
	 * Index 0 is the ones digit and each higher index is the next power of ten.
	 */
	private OdometerDigit[] digits;

    /**
     * Creates Odometer for using in code.
     * @param context application or activity context
     */
    public Odometer(Context context) {
        super(context);
        readAttributes(context, null);
        InitView(context);
    }

	/**
	 * Creates view.
	 * @param context interface to application environment
	 * @param attrs layout attributes from UI designer.
	 */
	public Odometer(Context context, AttributeSet attrs){
		super(context, attrs);
        readAttributes(context, attrs);
		InitView(context);
	}

    /**
     * Reads custom attributes from layout.
     * @param context application context
     * @param attrs XML attribute set
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        if (null == attrs) {
            numberDigits = NUM_DIGITS_DEFAULT;
        } else {
            TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.OdometerWear);
            numberDigits = attrArray.getInt(R.styleable.OdometerWear_numberDigits, NUM_DIGITS_DEFAULT);
            attrArray.recycle();
        }

        // Only the upper bound is enforced. For example, 4 digits give a maxValue of 10^4 - 1 =
        // 9999.
        if (numberDigits > NUM_DIGITS_DEFAULT) {
            numberDigits = NUM_DIGITS_DEFAULT;
        }
        // Calculates max value.
        maxValue = (int) Math.pow(10, numberDigits) - 1;
    }

	/**
	 * Inflates layout for view.
	 * @param context interface to application environment
	 */
	private void InitView(Context context){
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.component_odometer, this, true);

		// The array always holds all seven layout digits, including any that are hidden.
		digits = new OdometerDigit[NUM_DIGITS_DEFAULT];
		digits[0] = (OdometerDigit)findViewById(R.id.odometer_value_01);
		// Each tag is the digit's index plus one, which is the index of the next higher digit that
		// a carry or borrow must roll.
		digits[0].setTag(1);
		digits[0].setOnDigitChangedListener(this);
		digits[1] = (OdometerDigit)findViewById(R.id.odometer_value_1);
		digits[1].setTag(2);
		digits[1].setOnDigitChangedListener(this);
		digits[2] = (OdometerDigit)findViewById(R.id.odometer_value_10);
		digits[2].setTag(3);
		digits[2].setOnDigitChangedListener(this);
		digits[3] = (OdometerDigit)findViewById(R.id.odometer_value_100);
		digits[3].setTag(4);
		digits[3].setOnDigitChangedListener(this);
		digits[4] = (OdometerDigit)findViewById(R.id.odometer_value_1k);
		digits[4].setTag(5);
		digits[4].setOnDigitChangedListener(this);
		digits[5] = (OdometerDigit)findViewById(R.id.odometer_value_10k);
		digits[5].setTag(6);
		digits[5].setOnDigitChangedListener(this);
		digits[6] = (OdometerDigit)findViewById(R.id.odometer_value_100k);
		digits[6].setTag(7);
		digits[6].setOnDigitChangedListener(this);

        for (int i = 0; i < digits.length; i++) {
           if (i < numberDigits) {
               digits[i].setVisibility(View.VISIBLE);
           } else {
               digits[i].setVisibility(View.GONE);
           }
        }


        // digitMultiplier[i] is 10^i, so three digits give 1, 10, 100.
        digitMultiplier = new int[numberDigits];
		int multiplier = 1;
		for (int i=0; i<numberDigits; i++) {
			digitMultiplier[i] = multiplier;
			multiplier *= 10;
		}
	}

	@Override
	public void OnNumericStepChanged(OdometerDigit digit, boolean increaseStep) {
		// The tag gives the index of the digit above the one that stepped.
		Integer nextNumericStepIndex = (Integer)digit.getTag();

        boolean hasMoreThanOneZeroInHigherDigits;
        boolean isDigitZero;
        boolean changeColor;

		// A carry out of the highest visible digit is dropped; its tag equals numberDigits, so
		// there is no digit to roll.
		if (!increaseStep || (nextNumericStepIndex != numberDigits)) {
            if (increaseStep) {
                // On a carry, a color change is requested only when the next digit shows 0,
                // meaning it is about to become 1.
                isDigitZero = (digits[nextNumericStepIndex].getCurrentDigit() == 0);
                changeColor = isDigitZero;
            } else {
                // On a borrow, a color change is requested only when every digit above the next
                // one is 0 and the next one shows 1. Going from 100 to 99, for example, index 2
                // shows 1 and nothing above it is set, so changeColor is true.
                hasMoreThanOneZeroInHigherDigits = true;
                for (int i=numberDigits-1; i>nextNumericStepIndex; i--) {
                    if (digits[i].getCurrentDigit() != 0) {
                        hasMoreThanOneZeroInHigherDigits = false;
                        break;
                    }
                }
                isDigitZero = (digits[nextNumericStepIndex].getCurrentDigit() == 1);
                changeColor = hasMoreThanOneZeroInHigherDigits && isDigitZero;
            }

            digits[nextNumericStepIndex].roll(increaseStep, changeColor);
		}
	}

	public void setValue(int value, boolean showAnimation){
		int oldValue = currentValue;

        // Values are clamped to 0..maxValue. With 3 digits, setValue(1500) stores 999.
        if (value < 0) {
            value = 0;
        } else if (value > maxValue) {
            value = maxValue;
        }
		currentValue = value;

		// An unchanged value does no work, so there is no redraw and no animation.
		if (oldValue != currentValue) {
			if (showAnimation) {
				boolean increase = (currentValue > oldValue);
				int diff = increase ? currentValue - oldValue : oldValue - currentValue;
				// Only the ones digit is driven directly, with the tens count and the units
				// remainder. Going from 37 to 52, diff is 15, giving changeDigit(true, 1, 5);
				// higher digits move through the callbacks.
				digits[0].changeDigit(increase, diff/10, diff % 10);
			} else {
				for (int i=0; i<numberDigits; i++) {
					// Once the remaining value reaches 0, higher ranks are marked unused instead
					// of showing 0. So 42 on four digits shows 2, 4, unused, unused, and 0 marks
					// every rank unused.
					if (value == 0) {
						digits[i].markAsUnusedRank();
					} else {
						digits[i].setDigit(value % 10);
						value /= 10;
					}
				}
			}
		}
	}

	public void Roll(boolean increase) {
		// setValue clamps the new value, so stepping down at 0 or up at maxValue changes nothing.
		setValue(increase ? currentValue + 1 : currentValue - 1, true);
	}

	/**
	 * Returns the clamped value stored by the last setValue call.
	 */
	public int GetValue() {
		return currentValue;
	}

}
