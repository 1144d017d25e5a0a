/*
 * A TextView that fills its glyphs with a vertical two-color linear gradient and, unless disabled,
 * draws a shadow under them. The constructors read colors, stop positions and the shadow switch
 * from attributes, then pull the shadow values from app resources. The gradient is cached and
 * rebuilt lazily: layout changes and SetGradientColors clear it, and GetGradient recreates it from
 * the current height. When the shadow is on, onDraw draws the text twice, first with the shadow
 * and no shader, then with the gradient and no shadow.
 */
package com.mivinia.speedtracker.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v4.app.ActivityCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.mivinia.speedtracker.R;

public class GradientTextView extends TextView {

    static final int[] SHADOW_ATTRIBUTES = {
            android.R.attr.shadowColor,
            android.R.attr.shadowRadius,
            android.R.attr.shadowDx,
            android.R.attr.shadowDy,
    };

    private int startColor;

    private int endColor;

    /**
     * Gradient stop as a fraction of the gradient length, where 0 is the top and 1 is the end
     * point; it defaults to 0.
     */
    private float startColorPosition;

    /**
     * End stop as a fraction of the gradient length; it defaults to 1.
     */
    private float endColorPosition;

    private boolean withoutShadow;

    private int shadowColor;

    /**
     * The shadow values are loaded only when withoutShadow is false; otherwise they stay 0 and are
     * never applied.
     */
    private int shadowRadius;

    private int shadowDx;

    private int shadowDy;

    /**
     * Cached shader. A null value means GetGradient must rebuild it from the current height and
     * colors.
     */
    private LinearGradient gradient;

    public GradientTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ReadAttributes(context, attrs);
        InitView(context);
    }

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ReadAttributes(context, attrs);
        InitView(context);
    }

    /**
     * Passing null attributes makes ReadAttributes use the default white-to-black gradient with a
     * shadow.
     */
    public GradientTextView(Context context) {
        super(context, null);
        ReadAttributes(context, null);
        InitView(context);
    }

    /**
     * Empty hook. Subclasses can override it; it runs after the attributes have been read.
     */
    protected void InitView(Context context) {
    }

    private void ReadAttributes(Context context, AttributeSet attrs) {
        // Reads style attributes.
        if ((attrs == null) || isInEditMode()) {
            // Default style values for easy widget preview in
            // design mode.
            startColor = Color.WHITE;
            endColor = Color.BLACK;
            startColorPosition = 0.0f;
            endColorPosition = 1.0f;
            withoutShadow = false;
        } else {
            TypedArray attrArray = context.obtainStyledAttributes(attrs,
                    R.styleable.GradientTextWear);
            TypedValue tv = new TypedValue();
            // getValue returns false when the attribute is absent. A reference is resolved as a
            // color resource, and any other value is taken as the literal color stored in data.
            if (attrArray.getValue(R.styleable.GradientTextWear_gradientColorBegin, tv)) {
                if (tv.type == TypedValue.TYPE_REFERENCE) {
                    startColor = ActivityCompat.getColor(getContext(), tv.resourceId);
                } else {
                    startColor = tv.data;
                }
            } else {
                // Use default start color.
                startColor = Color.WHITE;
            }
            if (attrArray.getValue(R.styleable.GradientTextWear_gradientColorEnd, tv)) {
                if (tv.type == TypedValue.TYPE_REFERENCE) {
                    endColor = ActivityCompat.getColor(getContext(), tv.resourceId);
                } else {
                    endColor = tv.data;
                }
            } else {
                // Use default end color.
                endColor = Color.BLACK;
            }
            // With base and pbase both 1, a value of "50%" or "50%p" both yield 0.5.
            startColorPosition = attrArray.getFraction(R.styleable.GradientTextWear_gradientColorBeginPosition, 1, 1, 0.0f);
            endColorPosition = attrArray.getFraction(R.styleable.GradientTextWear_gradientColorEndPosition, 1, 1, 1.0f);
            withoutShadow = attrArray.getBoolean(R.styleable.GradientTextWear_withoutShadow, false);
            attrArray.recycle();
        }

        // Shadow settings come from shared app resources, not from per-view attributes.
        if (!withoutShadow) {
            Resources resources = context.getResources();

            shadowColor = ActivityCompat.getColor(getContext(), R.color.text_shadow_dark);
            shadowRadius = resources.getInteger(R.integer.text_shadow_radius);
            shadowDx = resources.getInteger(R.integer.text_shadow_up_x);
            shadowDy = resources.getInteger(R.integer.text_shadow_up_y);
        }
    }

    /**
     * Creates text gradient once for the current layout.
     *
     * @return gradient that is used for paint.
     */
    private LinearGradient GetGradient() {
        if (gradient == null) {
            // The gradient runs top to bottom, ending at 90% of the current height, and CLAMP
            // keeps endColor below that. For example, with a height of 100 the end point is y=90,
            // and with stops 0 and 1 the color at y=45 is an even blend.
            gradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.getHeight()*0.9f,
                    new int[]{startColor, endColor},
                    new float[]{startColorPosition, endColorPosition},
                    Shader.TileMode.CLAMP);
        }
        return gradient;
    }

    /**
     * Sets start and end gradient colors. Invalidates drawing order.
     * @param startColor color of te first text line
     * @param endColor color of the last text line
     */
    void SetGradientColors(int startColor, int endColor) {
        // Package-private, so only classes in this package can recolor the text.
        this.startColor = startColor;
        this.endColor = endColor;

        // Gradient must be recreated.
        this.gradient = null;
        // Invalidate text.
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // If layout was changed then apply recalculated
        // gradient to paint. Skipped in design mode.
        if (changed && !isInEditMode()) {
            TextPaint paint = getPaint();

            // The cache is cleared first so the new shader uses the new height rather than the old
            // one.
            gradient = null;
            paint.setShader(GetGradient());
        }
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!withoutShadow) {
            // Setup shadow before drawing.
            getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            // Clearing the shader makes the shadow pass draw in the plain text color.
            getPaint().setShader(null);
            // Draw shadow.
            super.onDraw(canvas);

            // Draw text without shadow.
            getPaint().clearShadowLayer();
            // The second pass draws over the first, so the gradient text sits on top of its
            // shadow.
            getPaint().setShader(GetGradient());
            super.onDraw(canvas);
        } else {
            getPaint().setShader(GetGradient());
            super.onDraw(canvas);
        }
    }
}
