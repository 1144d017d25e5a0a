/*
 * Toggle button whose text is drawn in two passes when checked: first a shadowed solid pass, then
 * a gradient pass over it without shadow. When unchecked it draws once, with the shadow, in the
 * plain unchecked colour. The colour and shadow values are read from resources once at
 * construction.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.mivinia.speedtracker.R;

public class CheckableButton extends ToggleButton
{
    private int textColor;

    private int shadowColor;
    private int shadowRadius;
    private int shadowDx;
    private int shadowDy;
    private LinearGradient checkedText;


    public CheckableButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        InitView(context);
    }

    public CheckableButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        InitView(context);
    }

    private void InitView(Context context)
    {
        Resources resources = context.getResources();

        textColor = resources.getColor(R.color.setting_button_unchked_text);
        setTextColor(textColor);

        shadowColor = resources.getColor(R.color.text_shadow_dark);
        shadowRadius = resources.getInteger(R.integer.text_shadow_radius);
        shadowDx = resources.getInteger(R.integer.text_shadow_up_x);
        shadowDy = resources.getInteger(R.integer.text_shadow_up_y);
    }

    private Shader GetShader()
    {
        // Built on the first checked draw and then cached, so later size changes do not move it.
        if (checkedText == null)
        {
            Resources resources = getResources();
            // The gradient runs from the text's top edge to a quarter of the text size above the
            // middle, e.g. height 60 and text size 20 give 20 to 25. x only moves from 0 to 1, so
            // the gradient is in effect vertical.
            float textStartY = (getHeight() - getTextSize()) / 2;
            float textEndY = getHeight()/2.0f - getTextSize()/4;

            checkedText = new LinearGradient(0, textStartY,
                    1, textEndY,
                    new int[] {
                        resources.getColor(R.color.text_gradient_value_begin),
                        resources.getColor(R.color.text_gradient_value_end),
                    },
                    null, Shader.TileMode.CLAMP);
        }
        return checkedText;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        if (isChecked())
        {
            getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            // Clearing the shader left by an earlier gradient pass makes this pass use the plain
            // text colour.
            getPaint().setShader(null);
            super.onDraw(canvas);

            getPaint().clearShadowLayer();
            getPaint().setShader(GetShader());
            super.onDraw(canvas);
        }
        else
        {
            setTextColor(textColor);
            getPaint().setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
            getPaint().setShader(null);
            super.onDraw(canvas);
        }
    }
}
