/*
 * Pager tab strip whose indicator colour comes from the indicatorColor attribute, blue when
 * absent, and whose non-current tab titles are drawn at 0.52 alpha.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.view.PagerTabStrip;
import android.util.AttributeSet;

import com.mivinia.speedtracker.R;

public class ColoredIndicatorPagerTabStrip extends PagerTabStrip
{
    public ColoredIndicatorPagerTabStrip(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PagerTabs);
        setTabIndicatorColor(array.getColor(R.styleable.PagerTabs_indicatorColor, Color.BLUE));
        array.recycle();

        setNonPrimaryAlpha(0.52f);
    }
}
