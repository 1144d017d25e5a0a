/*
 * Compound button that inflates a label and an optional icon into this layout. Texts and sizes
 * come from XML attributes when they are present, or from fixed sample values otherwise. InitView
 * then applies them and keeps the inflated layout's defaults for any size left at -1.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;

public class ButtonWithIcon extends LinearLayout
{
    private TextView label;
    private ImageView icon;
    private String labelText;
    private float labelTextSize;
    private int iconResId;
    private float iconWidth;
    private float iconHeight;

    public ButtonWithIcon(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        ReadAttributes(context, attrs);
        InitView(context);
    }
    public ButtonWithIcon(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        ReadAttributes(context, attrs);
        InitView(context);
    }

    private void ReadAttributes(Context context, AttributeSet attrs)
    {
        // Without attributes, or in the layout editor, fixed values are used: a 14sp label and an
        // icon 1.5 times the text size, e.g. 14sp at a scale of 2 gives 28px text and a 42px icon.
        if ((attrs != null) && (!isInEditMode()))
        {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithIcon);

            labelText = array.getString(R.styleable.ButtonWithIcon_labelText);
            // -1 marks an unset size, and InitView then leaves the size from the inflated layout.
            labelTextSize = array.getDimension(R.styleable.ButtonWithIcon_labelTextSize, -1f);

            iconResId = array.getResourceId(R.styleable.ButtonWithIcon_iconResource, -1);
            iconWidth = array.getDimension(R.styleable.ButtonWithIcon_iconWidth, -1f);
            iconHeight = array.getDimension(R.styleable.ButtonWithIcon_iconHeight, -1f);

            array.recycle();
        }
        else
        {
            labelText = "Resume trip";
            labelTextSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 14.0f, context.getResources().getDisplayMetrics());
            iconResId = R.drawable.ic_gps_enabled;
            iconWidth = labelTextSize * 1.5f;
            iconHeight = labelTextSize * 1.5f;
        }
    }

    private void InitView(Context context)
    {
        LayoutInflater.from(context).inflate(R.layout.component_button_with_icon, this, true);

        label = (TextView)findViewById(R.id.component_button_label);
        if (labelTextSize > 0)
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        label.setText(labelText);

        icon = (ImageView)findViewById(R.id.component_button_icon);

        // Resource ids are positive, so the -1 default hides the icon instead.
        if (iconResId > 0)
        {
            LayoutParams lp = (LayoutParams)icon.getLayoutParams();
            lp.height = (int)iconHeight;

            Drawable drawable = getContext().getResources().getDrawable(iconResId);;
            // Width follows the drawable's aspect ratio at the chosen height, e.g. a 48x32
            // drawable at height 42 becomes 63 wide.
            lp.width = (int)(drawable.getIntrinsicWidth() * iconHeight / drawable.getIntrinsicHeight());

            icon.setLayoutParams(lp);
            icon.setImageResource(iconResId);
        }
        else
            icon.setVisibility(View.GONE);
    }
}
