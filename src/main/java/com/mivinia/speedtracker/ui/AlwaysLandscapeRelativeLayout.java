/*
 * Keeps its content drawn in landscape by measuring itself as a square on its longer side and
 * rotating the canvas a quarter turn around the centre before MirrorLayout's scale is applied.
 * Mirror picks a -90° turn with a horizontal flip, and Normal picks a +90° turn with no flip.
 * scaleY stays 1, so the inherited vertical flip is not used. onMeasure also computes the shift
 * that the +90° case needs.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class AlwaysLandscapeRelativeLayout extends MirrorLayout
{
    /* The degree of rotation */
    private float rotateDegrees;
    /* When the screen is portrait it is necessary to move
     * the result of the screen rotation due to the
     * distortion of the width and height of the rotated <View>. */
    private float translateY;


    public AlwaysLandscapeRelativeLayout(Context context)
    {
        super(context);
    }

    public AlwaysLandscapeRelativeLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AlwaysLandscapeRelativeLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected void Init()
    {
        Mirror();
        scaleY = 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (height > width)
        {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(height, height);

            // Portrait example: 480x800 specs give an 800x800 measure and translateY = 800 - 480 =
            // 320.
            translateY =
                    MeasureSpec.getSize(heightMeasureSpec) -
                    MeasureSpec.getSize(widthMeasureSpec);
        }
        else
        {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            setMeasuredDimension(width, width);

            translateY =
                    MeasureSpec.getSize(widthMeasureSpec) -
                    MeasureSpec.getSize(heightMeasureSpec);
        }
    }

    @Override
    protected void Mirror()
    {
        rotateDegrees = -90f;
        scaleX = -1;
    }

    @Override
    protected void Normal()
    {
        rotateDegrees = 90f;
        scaleX = 1;
    }

    @Override
    protected void ManipulateCanvas(Canvas canvas)
    {
        canvas.rotate(rotateDegrees, pivotX, pivotY);
        super.ManipulateCanvas(canvas);
        // Only the +90° (Normal) turn is shifted down.
        if (rotateDegrees > 0)
            canvas.translate(0, translateY);
    }
}
