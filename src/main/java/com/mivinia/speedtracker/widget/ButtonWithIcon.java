package com.mivinia.speedtracker.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;

/**
 * Represents button with round icon.
 */
public class ButtonWithIcon extends LinearLayout {

    /**
     * Label text.
     */
    private String labelText;

    /**
     * Label text size in pixels. -1 if was not set.
     */
    private float labelTextSize;

    /**
     * Id of the icon drawable.
     */
    private int iconResId;

    /**
     * Icon width in pixels.
     */
    private float iconWidth;

    /**
     * Icon height in pixels. It is used for
     * keep correct size of the icon.
     */
    private float iconHeight;

    private TextView label;

    private ImageView icon;

    /**
     * Creates view.
     *
     * @param context application or activity context
     * @param attrs layout attributes
     */
    public ButtonWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes must be read first because InitView uses the label and icon values.
        ReadAttributes(context, attrs);
        InitView(context);
    }

    public ButtonWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ReadAttributes(context, attrs);
        InitView(context);
    }

    /**
     * Reads custom attributes from layout.
     *
     * @param context application or activity
     * @param attrs custom attributes.
     */
    private void ReadAttributes(Context context, AttributeSet attrs) {
        // In edit mode the layout attributes are ignored, so the preview always shows this default
        // label and icon.
        if ((attrs == null) || isInEditMode()) {
            // Default values. It is used for easy editing
            // layouts in design mode.
            labelText = "Resume trip";
            labelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14.0f, context
                    .getResources().getDisplayMetrics());
            iconResId = R.drawable.ic_gps_enabled;
            // The icon is 1.5 times the label size. For example, 14sp on a density-2 screen gives
            // 28px, so the icon is 42px.
            iconWidth = labelTextSize * 1.5f;
            iconHeight = labelTextSize * 1.5f;
        } else {
            TypedArray attrArray = context.obtainStyledAttributes(attrs,
                    R.styleable.ButtonWithIconWear);
            labelText = attrArray.getString(R.styleable.ButtonWithIconWear_labelText);
            // -1 marks "not set"; InitView applies the size only when it is positive, otherwise
            // the layout's own text size stays.
            labelTextSize = attrArray.getDimension(R.styleable.ButtonWithIconWear_labelTextSize, -1.0f);
            // -1 means no icon; InitView hides the icon for any non-positive id.
            iconResId = attrArray.getResourceId(R.styleable.ButtonWithIconWear_iconResource,
                    -1);
            iconWidth = attrArray.getDimension(R.styleable.ButtonWithIconWear_iconWidth, -1.0f);
            iconHeight = attrArray.getDimension(R.styleable.ButtonWithIconWear_iconHeight, -1.0f);
            attrArray.recycle();
        }
    }

    /**
     * Creates view.
     *
     * @param context application or activity
     */
    private void InitView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children become children of this view;
        // findViewById works only after this.
        inflater.inflate(R.layout.component_button_with_icon, this, true);

        label = (TextView) findViewById(R.id.component_button_label);
        if (labelTextSize > 0) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_PX, labelTextSize);
        }
        label.setText(labelText);

        icon = (ImageView) findViewById(R.id.component_button_icon);

        // Sets icon with custom size.
        if (iconResId > 0) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) icon.getLayoutParams();
            layoutParams.height = (int) iconHeight;
            Drawable drawable = ContextCompat.getDrawable(getContext(), iconResId);
            // The width keeps the drawable's aspect ratio at the requested height. For example, a
            // 48x24 drawable at height 30 becomes 60 wide.
            layoutParams.width = (int) (drawable.getIntrinsicWidth() * iconHeight / drawable.getIntrinsicHeight());
            icon.setLayoutParams(layoutParams);

            icon.setImageResource(iconResId);
        } else {
            // Hide icon if it was not set.
            icon.setVisibility(View.GONE);
        }
    }
}
