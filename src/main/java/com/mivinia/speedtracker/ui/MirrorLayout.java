/*
 * Relative layout that flips its drawing vertically around its centre by default and can be
 * toggled back to normal. Init, which each constructor runs, enables onDraw and sets the mirrored
 * scale. Subclasses can override Init, Mirror, Normal and ManipulateCanvas to change the
 * transform. onDraw applies ManipulateCanvas before the layout draws.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.mivinia.libs.analytics.Analytics;

public class MirrorLayout extends RelativeLayout
{
    /* to manipulate the canvas we need some pivot point */
    protected float pivotX;
    protected float pivotY;
    /* to manipulate the canvas we need some scale factor */
    protected float scaleX;
    protected float scaleY;

    private boolean isMirrored = true;

    public MirrorLayout(Context context)
    {
        super(context);
        Init();
    }

    public MirrorLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        Init();
    }

    public MirrorLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        Init();
    }

    protected void Init()
    {
        // Layouts skip onDraw by default, and without this the transform would never be applied.
        setWillNotDraw(false);
        scaleX = 1f;
        Mirror();
    }

    /* (non-Javadoc)
     * @see android.widget.RelativeLayout#onSizeChanged(int, int, int, int)
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        // The pivot is the centre, so the flip keeps the content in place.
        pivotX = w/2.0f;
        pivotY = h/2.0f;
    }

    protected void Mirror()
    {
        scaleY = -1;
    }

    protected void Normal()
    {
        scaleY = 1;
    }

    public boolean isMirrored()
    {
        return isMirrored;
    }

    public void SetMirrored(boolean isMirrored)
    {
        // Acting only on a real change avoids redundant invalidates.
        if (this.isMirrored != isMirrored)
        {
            this.isMirrored = isMirrored;
            if (this.isMirrored)
                Mirror();
            else
                Normal();
            invalidate();
        }
    }

    public void ToggleView()
    {
        SetMirrored(!isMirrored);

        // Logged after the change, so the event names the new state.
        Analytics.event("HudViewController", isMirrored ? "Mirror" : "Normal");
    }

    protected void ManipulateCanvas(Canvas canvas)
    {
        canvas.scale(scaleX, scaleY, pivotX, pivotY);
    }
    /* (non-Javadoc)
     * @see android.view.View#onDraw(android.graphics.Canvas)
     */
    @Override
    public void onDraw(Canvas canvas)
    {
        ManipulateCanvas(canvas);
        super.onDraw(canvas);
    }
}
