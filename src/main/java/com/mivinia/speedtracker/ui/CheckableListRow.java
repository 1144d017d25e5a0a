/*
 * List row that can be checked and copies its state onto two optional children. One is a view with
 * id row_check_indicator, which must implement Checkable; the other is the first GradientTextView
 * found anywhere below the row. After inflation the row disables the indicator and loads the
 * selected and default gradient colours. setChecked then updates the row's selected state, the
 * indicator and the text gradient together.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.mivinia.speedtracker.R;

public class CheckableListRow extends LinearLayout implements Checkable
{
    private boolean checked = false;

    private Checkable checkIndicator;
    private GradientTextView textIndicator;

    private int gradientTextSelectedStart;
    private int gradientTextSelectedEnd;
    private int gradientTextDefaultStart;
    private int gradientTextDefaultEnd;


    public CheckableListRow(Context context)
    {
        super(context);
    }

    public CheckableListRow(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public CheckableListRow(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        View view = findViewById(R.id.row_check_indicator);
        if (view != null)
        {
            // The indicator is made inert so taps and focus go to the row, which drives its state
            // through setChecked.
            view.setEnabled(false);
            view.setClickable(false);
            view.setFocusable(false);
            view.setFocusableInTouchMode(false);
            checkIndicator = (Checkable)view;
        }

        FindGradientTextView(this);
    }

    /**
     * Depth-first search for the first GradientTextView. The boolean result lets each outer loop
     * stop once a nested call has found one, so later siblings are not searched.
     */
    private boolean FindGradientTextView(ViewGroup group)
    {
        boolean isFound = false;
        int childCount = group.getChildCount();

        for (int index = 0; index < childCount; index++)
        {
            View child = group.getChildAt(index);
            if (child instanceof GradientTextView)
            {
                isFound = true;
                textIndicator = (GradientTextView)child;

                Resources resources = getResources();

                gradientTextSelectedStart = resources.getColor(R.color.scales_text_selected_begin);
                gradientTextSelectedEnd = resources.getColor(R.color.scales_text_selected_end);

                gradientTextDefaultStart = resources.getColor(R.color.scales_text_default_begin);
                gradientTextDefaultEnd = resources.getColor(R.color.scales_text_default_end);

                // The row starts unchecked, so the default colours are applied now.
                textIndicator.SetGradientColors(gradientTextDefaultStart, gradientTextDefaultEnd);

                break;
            }
            else if (child instanceof ViewGroup)
            {
                if (FindGradientTextView((ViewGroup)child))
                {
                    isFound = true;
                    break;
                }
            }
        }

        return isFound;
    }

    @Override
    public boolean isChecked()
    {
        return checked;
    }

    @Override
    public void setChecked(boolean checked)
    {
        this.checked = checked;

        // The selected state lets state-list drawables of the row and its children follow the
        // check.
        setSelected(this.checked);

        if (checkIndicator != null)
            checkIndicator.setChecked(checked);

        // Both children are optional; with neither present, only checked and the selected state
        // change.
        if (textIndicator != null)
        {
            if (checked)
            	textIndicator.SetGradientColors(gradientTextSelectedStart, gradientTextSelectedEnd);
            else
            	textIndicator.SetGradientColors(gradientTextDefaultStart, gradientTextDefaultEnd);
        }
    }

    @Override
    public void toggle()
    {
        setChecked(!checked);
    }
}
