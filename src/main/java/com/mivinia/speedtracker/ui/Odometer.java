/*
 * Seven-digit counter built from OdometerDigit views, stored lowest rank first in the digits
 * array. SetValue clamps to 0..9999999 and either writes all the digits at once or hands the size
 * of the change to the lowest digit to animate. Digits report steps back through
 * OnNumericStepChanged, which rolls the next higher digit. Each digit's tag holds the index of
 * that next digit, or -1 for the highest.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.mivinia.speedtracker.R;

@SuppressWarnings("unused")
public class Odometer extends LinearLayout implements OdometerDigit.OnDigitChangedListener
{
    private static final int NUM_DIGITS = 7;
    private static final int MAX_VALUE = 9999999;

    private OdometerDigit[] digits;
    private int currentValue;
    private int[] digitMultiplier;

    public Odometer(Context context)
    {
        super(context);
        InitView(context);
    }
    public Odometer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        InitView(context);
    }

    private void InitView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.component_odometer, this, true);

        digits = new OdometerDigit[NUM_DIGITS];
        digits[0] = (OdometerDigit)findViewById(R.id.odometer_value_01);
        digits[0].setTag(1);
        digits[0].SetOnDigitChangedListener(this);
        digits[1] = (OdometerDigit)findViewById(R.id.odometer_value_1);
        digits[1].setTag(2);
        digits[1].SetOnDigitChangedListener(this);
        digits[2] = (OdometerDigit)findViewById(R.id.odometer_value_10);
        digits[2].setTag(3);
        digits[2].SetOnDigitChangedListener(this);
        digits[3] = (OdometerDigit)findViewById(R.id.odometer_value_100);
        digits[3].setTag(4);
        digits[3].SetOnDigitChangedListener(this);
        digits[4] = (OdometerDigit)findViewById(R.id.odometer_value_1k);
        digits[4].setTag(5);
        digits[4].SetOnDigitChangedListener(this);
        digits[5] = (OdometerDigit)findViewById(R.id.odometer_value_10k);
        digits[5].setTag(6);
        digits[5].SetOnDigitChangedListener(this);
        digits[6] = (OdometerDigit)findViewById(R.id.odometer_value_100k);
        digits[6].setTag(-1);
        digits[6].SetOnDigitChangedListener(this);

        // Powers of ten for each rank, 1 through 1000000.
        digitMultiplier = new int[NUM_DIGITS];
        int multiplier = 1;
        for (int digit = 0; digit < NUM_DIGITS; digit++, multiplier*=10)
            digitMultiplier[digit] = multiplier;
    }

    @Override
    public void OnNumericStepChanged(OdometerDigit view, boolean forward)
    {
        boolean needChangeColor;
        // The tag names the digit to roll, not the digit that reported the step.
        Integer nextNumericStepIndex = (Integer)view.getTag();

        if (forward && (nextNumericStepIndex < 0)) // The highest digit has no next digit.
        {
            return;
        }
        else
        {
            if (forward)
            {
                // Going forward, a colour change is requested only when the next digit currently
                // shows 0, e.g. when 99 rolls to 100 for the hundreds digit.
                if (digits[nextNumericStepIndex].GetCurrentDigit() == 0)
                    needChangeColor = true;
                else
                    needChangeColor = false;
            }
            else
            {
                // Going backward, a colour change is requested only when the next digit shows 1
                // and every digit above it is 0, e.g. when 10 rolls down to 9 for the tens digit.
                boolean allHigherDigitsZero = true;
                for (int i = 6; i > nextNumericStepIndex; i--) // Check that all higher digits are zero.
                {
                    if (0 != digits[i].GetCurrentDigit())
                    {
                        allHigherDigitsZero = false;
                        break;
                    }
                }
                if (allHigherDigitsZero && (digits[nextNumericStepIndex].GetCurrentDigit() == 1))
                    needChangeColor = true;
                else
                    needChangeColor = false;
            }

            digits[nextNumericStepIndex].Roll(forward, needChangeColor);
        }
    }

    public void SetValue(int value, boolean animated)
    {
        int delta, oldValue = currentValue;

        if (value < 0)
            value = 0;
        else if (value > MAX_VALUE)
            value = MAX_VALUE;

        currentValue = value;
        delta = 0;

        // If the value is the same after clamping, no digit changes. currentValue starts at 0, so
        // an initial SetValue(0, ...) also changes no digit.
        if (oldValue != currentValue)
        {
            if (animated)
            {
                boolean forward;

                if (currentValue > oldValue)
                    forward = true;
                else
                    forward = false;

                if (forward)
                    delta = currentValue - oldValue;
                else
                    delta = oldValue - currentValue;
                // Only the lowest digit receives the change, split into tens and units, e.g. 123
                // to 158 gives delta 35 and ChangeDigit(true, 3, 5).
                digits[0].ChangeDigit(forward, delta/10, delta%10);
            }
            else
            {
                for (int rank = 0; rank < NUM_DIGITS; rank++)
                {
                    // Once the remaining value reaches 0, every higher rank is marked unused, e.g.
                    // 305 sets 5, 0 and 3 and marks ranks 3 to 6. A value of 0 marks all seven.
                    if (value == 0)
                        digits[rank].MarkAsUnusedRank();
                    else
                    {
                        digits[rank].SetDigit(value % 10);
                        value /= 10;
                    }
                }
            }
        }
    }

    public void Roll(boolean forward)
    {
        // SetValue clamps, so rolling back at 0 or forward at 9999999 does nothing.
        if (forward)
            SetValue(currentValue + 1, true);
        else
            SetValue(currentValue - 1, true);
    }

    public int GetValue()
    {
        return currentValue;
    }
}
