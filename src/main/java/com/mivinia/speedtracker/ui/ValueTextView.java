/*
 * A gradient text view that shifts its drawing vertically so the text sits at a fixed gap from the
 * top and does not leave room for descenders below the baseline. ValueContainerView uses the
 * factor constants here to size a negative bottom margin in proportion to the text size.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.mivinia.speedtracker.R;

public class ValueTextView extends GradientTextView {
    /**
     * Multiplied by the value text size to get a negative bottom margin, e.g. 100px × -0.18 =
     * -18px.
     */
    public static final float FACTOR_BOTTOM_MARGIN = -0.18F;
    public static final float FACTOR_BOTTOM_MARGIN_LARGE = -0.4F;

	private int marginTop;
	
	public ValueTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
    	Init(context);
	}

	public ValueTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
    	Init(context);
	}
	
	private void Init(Context context) {
    	// Read once as whole pixels from a dimension resource.
    	marginTop = this.getResources().getDimensionPixelSize(R.dimen.value_container_distance_between_title_and_value);
	}

	@Override
	protected void onDraw(Canvas canvas) {
        // yOffset is the space from the baseline down to the bottom edge. Translating by marginTop
        // - yOffset moves the glyphs up by that space and then down by marginTop.
        final int yOffset = getHeight() - getBaseline();
		canvas.translate(0, marginTop - yOffset);
		super.onDraw(canvas);
	}
}
