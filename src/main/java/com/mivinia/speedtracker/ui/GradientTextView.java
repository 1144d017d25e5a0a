/*
 * Text view that fills its glyphs with a vertical two-colour gradient and, unless withoutShadow is
 * set, first draws a shadowed solid copy underneath. Colours, stop positions and the shadow flag
 * come from XML attributes or fixed defaults. The gradient is built lazily from the view's height
 * and cached. Layout changes and SetGradientColors discard the cache, so the next draw rebuilds it
 * with the current height and colours.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.mivinia.speedtracker.R;

public class GradientTextView extends TextView
{
    static final int[] SHADOW_ATTRIBUTES =
    {
        android.R.attr.shadowColor,
        android.R.attr.shadowRadius,
        android.R.attr.shadowDx,
        android.R.attr.shadowDy
    };

    private int startColor;
    private int endColor;
    private float startColorPosition;
    private float endColorPosition;
    private boolean withoutShadow;

    private int shadowColor;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;

    private LinearGradient gradient;

    public GradientTextView(Context context)
    {
        super(context, null);
        ReadAttributes(context, null);
        InitView(context);
    }

    public GradientTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        ReadAttributes(context, attrs);
        InitView(context);
    }
    public GradientTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        ReadAttributes(context, attrs);
        InitView(context);
    }

    /**
     * Empty hook for subclasses, called after the attributes are read.
     */
    protected void InitView(Context context)
    {
    }

    private void ReadAttributes(Context context, AttributeSet attrs)
    {
        if ((attrs != null) && (!isInEditMode()))
        {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.GradientText);
            TypedValue gradientValue = new TypedValue();
            boolean isGradientSpecified;

            // A colour attribute may be a literal or a reference to a colour resource. A reference
            // is resolved through resources, while a literal's data is the colour itself, and
            // white is used when the attribute is absent.
            isGradientSpecified = array.getValue(R.styleable.GradientText_gradientColorBegin, gradientValue);
            if (isGradientSpecified)
            {
                if (gradientValue.type == TypedValue.TYPE_REFERENCE)
                {
                    Resources resources = context.getResources();
                    startColor = resources.getColor(gradientValue.resourceId);
                }
                else
                    startColor = gradientValue.data;
            }
            else
                startColor = Color.WHITE;

            isGradientSpecified = array.getValue(R.styleable.GradientText_gradientColorEnd, gradientValue);
            if (isGradientSpecified)
            {
                if (gradientValue.type == TypedValue.TYPE_REFERENCE)
                {
                    Resources resources = context.getResources();
                    endColor = resources.getColor(gradientValue.resourceId);
                }
                else
                    endColor = gradientValue.data;
            }
            else
                endColor = Color.BLACK;

            // With base and parent base 1 the fraction is returned as written, e.g. 30% gives 0.3.
            // The stops default to 0 and 1, the full span.
            startColorPosition = array.getFraction(R.styleable.GradientText_gradientColorBeginPosition, 1, 1, 0f);
            endColorPosition = array.getFraction(R.styleable.GradientText_gradientColorEndPosition, 1, 1, 1f);

            withoutShadow = array.getBoolean(R.styleable.GradientText_withoutShadow, false);
            array.recycle();
        }
        else
        {
            startColor = Color.WHITE;
            endColor = Color.BLACK;
            startColorPosition = 0f;
            endColorPosition = 1f;
            withoutShadow = false;
        }

        // Shadow values are loaded only when the shadow pass will run.
        if (!withoutShadow)
        {
            Resources resources = context.getResources();

            shadowColor = resources.getColor(R.color.text_shadow_dark);
            shadowRadius = resources.getInteger(R.integer.text_shadow_radius);
            shadowDx = resources.getInteger(R.integer.text_shadow_up_x);
            shadowDy = resources.getInteger(R.integer.text_shadow_up_y);
        }
    }

    private LinearGradient GetGradient()
    {
        if (gradient == null)
        {
            // The gradient ends at 90% of the height, e.g. 0 to 90px for a 100px view, and text
            // below that is clamped to endColor.
            gradient = new LinearGradient(0, 0, 0, getHeight()*0.9f,
                    new int[] {
                        startColor,
                        endColor
                    },
                    new float[] {
                        startColorPosition,
                        endColorPosition
                    },
                    Shader.TileMode.CLAMP);
        }
        return gradient;
    }

    void SetGradientColors(int startColor, int endColor)
    {
    	this.startColor = startColor;
    	this.endColor = endColor;

    	// Dropping the cache makes the next GetGradient use the new colours.
    	gradient = null;

    	invalidate();
    }

    /* (non-Javadoc)
     * @see android.widget.TextView#onLayout(boolean, int, int, int, int)
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom)
    {
        if (changed && (!isInEditMode()))
        {
            // Rebuilt when the bounds change because the gradient depends on the height; this is
            // skipped in the layout editor.
            gradient = null;
            getPaint().setShader(GetGradient());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (!withoutShadow)
        {
            getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            // The shadow pass draws solid text so that only its shadow shows around the gradient
            // pass drawn on top without a shadow.
            getPaint().setShader(null);
            super.onDraw(canvas);

            getPaint().clearShadowLayer();
            getPaint().setShader(GetGradient());
            super.onDraw(canvas);
        }
        else
        {
            getPaint().setShader(GetGradient());
            super.onDraw(canvas);
        }
    }
}
