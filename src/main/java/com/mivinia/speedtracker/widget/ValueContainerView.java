/*
 * Shows a titled value. It inflates a layout with a title and a value TextView, sizes and aligns
 * them from XML attributes, and picks a Converter by the valueType attribute. show formats a raw
 * number through that converter into the value view, and changeUnit forwards a new speed unit to
 * it. initView uses only the fields readAttributes filled, so the constructors call them in that
 * order.
 */
package com.mivinia.speedtracker.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.util.AltitudeConverter;
import com.mivinia.speedtracker.util.Converter;
import com.mivinia.speedtracker.util.CoordsConverter;
import com.mivinia.speedtracker.util.DistanceConverter;
import com.mivinia.speedtracker.util.IntegerConverter;
import com.mivinia.speedtracker.util.SideOfTheWorldConverter;
import com.mivinia.speedtracker.util.SpeedConverter;
import com.mivinia.speedtracker.util.TimeConverter;
import com.mivinia.speedtracker.util.ValueWithLettersStylize;

public class ValueContainerView extends LinearLayout {

	/**
	 * Values of the valueType attribute; each selects a Converter in initView.
	 */
	protected static final int TYPE_TIME = 0;
	protected static final int TYPE_DISTANCE = 1;
	protected static final int TYPE_SPEED = 2;
	protected static final int TYPE_ALTITUDE = 3;
	protected static final int TYPE_COORDS = 4;
	protected static final int TYPE_SIDE_OF_THE_WORLD = 5;
	protected static final int TYPE_INTEGER_DIGIT = 6;

	/**
	 * Values of the valueGravity attribute; CENTER centers both title and value.
	 */
	protected static final int VALUE_GRAVITY_NORMAL = 0;
	protected static final int VALUE_GRAVITY_CENTER = 1;

	protected TextView title;
	protected String titleText;
	protected float titleTextSize;
	protected float titleValueMargin;

	protected TextView value;
	protected float valueTextSize;

	protected boolean withoutContainer;

	protected int valueGravity;

	protected int type;

	protected Converter converter;

	public ValueContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);

		readAttributes(context, attrs);

		initView(context);
	}

	public ValueContainerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		readAttributes(context, attrs);

		initView(context);
	}

	/**
	 * Each size may be a dimension resource or a literal. A positive resource id is resolved
	 * through Resources; otherwise the literal is read with a 20 px default.
	 */
	private void readAttributes(Context context, AttributeSet attrs) {
		if (attrs != null && (!isInEditMode())) {
			Resources res = context.getResources();
			TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ValueContainerWear);

			int resId = array.getResourceId(R.styleable.ValueContainerWear_titleText, -1);
			if (resId > 0) {
				titleText = res.getString(resId);
			}
			resId = array.getResourceId(R.styleable.ValueContainerWear_titleTextSize, -1);
			if (resId > 0) {
				titleTextSize = res.getDimension(resId);
			} else {
				titleTextSize = array.getDimension(R.styleable.ValueContainerWear_titleTextSize, 20);
			}
			resId = array.getResourceId(R.styleable.ValueContainerWear_valueTextSize, -1);
			if (resId > 0) {
				valueTextSize = res.getDimension(resId);
			} else {
				valueTextSize = array.getDimension(R.styleable.ValueContainerWear_valueTextSize, 20);
			}
			resId = array.getResourceId(R.styleable.ValueContainerWear_titleValueMargin, -1);
			if (resId > 0) {
				titleValueMargin = res.getDimension(resId);
			} else {
				titleValueMargin = array.getDimension(R.styleable.ValueContainerWear_titleValueMargin, 20);
			}

			type = array.getInt(R.styleable.ValueContainerWear_valueType, TYPE_TIME);

			withoutContainer = array.getBoolean(R.styleable.ValueContainerWear_withoutContainerMode, false);

			valueGravity = array.getInt(R.styleable.ValueContainerWear_valueGravity, VALUE_GRAVITY_NORMAL);

			array.recycle();
		} else {
			// Without attrs or in the layout editor, fixed preview values are used: a "Distance"
			// title at 16sp, a 42dp value, distance type and no container. valueGravity keeps 0,
			// which is NORMAL.
			titleText = "Distance";
			titleTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, context.getResources().getDisplayMetrics());
			valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources().getDisplayMetrics());
			titleValueMargin = 0;
			type = TYPE_DISTANCE;
			withoutContainer = true;
		}

	}

	private void initView(Context context) {
		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.component_value_container, this, true);

		title = (TextView) findViewById(R.id.value_title);
		// The inflated layout may lack a title; the value view must exist.
		if (title != null) {
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
			title.setText(titleText);
		}

		value = (TextView) findViewById(R.id.value_value);
		value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) value.getLayoutParams();
		// The bottom margin is a negative fraction of the text size. An 84 px value text gives
		// (int)(84 × -0.18) = -15 px, shrinking the space below the value.
		lp.setMargins(lp.leftMargin, (int) titleValueMargin, lp.rightMargin, (int) ((valueTextSize) * ValueTextView.FACTOR_BOTTOM_MARGIN));
		value.setLayoutParams(lp);

		switch (valueGravity) {
			case VALUE_GRAVITY_NORMAL: {
				break;
			}
			case VALUE_GRAVITY_CENTER: {
				LinearLayout.LayoutParams lpT = (LinearLayout.LayoutParams) title.getLayoutParams();
				lpT.gravity = Gravity.CENTER;
				title.setLayoutParams(lpT);
				LinearLayout.LayoutParams lpV = (LinearLayout.LayoutParams) value.getLayoutParams();
				lpV.gravity = Gravity.CENTER;
				value.setLayoutParams(lpV);
				break;
			}
		}

		// Distance, speed and altitude converters take the speed unit from Settings now; later
		// changes come through changeUnit. A type outside 0–6 matches no case and leaves converter
		// null.
		switch (type) {
			case TYPE_TIME: {
				converter = new TimeConverter(context);
				break;
			}
			case TYPE_DISTANCE: {
				converter = new DistanceConverter(context, Settings.GetInstance(context).getSpeedUnit());
				break;
			}
			case TYPE_SPEED: {
				converter = new SpeedConverter(context, Settings.GetInstance(context).getSpeedUnit());
				break;
			}
			case TYPE_ALTITUDE: {
				converter = new AltitudeConverter(context, Settings.GetInstance(context).getSpeedUnit());
				break;
			}
			case TYPE_COORDS: {
				converter = new CoordsConverter(context);
				break;
			}
			case TYPE_SIDE_OF_THE_WORLD: {
				converter = new SideOfTheWorldConverter(context);
				break;
			}
			case TYPE_INTEGER_DIGIT: {
				converter = new IntegerConverter();
				break;
			}
		}

		// Runs after the gravity switch, so in this mode the value is left-aligned even with
		// valueGravity CENTER; the first child's background is also cleared.
		if (withoutContainer) {
			getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
			LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) value.getLayoutParams();
			lp1.gravity = Gravity.LEFT;
			value.setLayoutParams(lp1);
		}
	}

	public void show(double value) {
		String text = converter.Convert(value);
		// Side-of-the-world text is set unchanged; every other type goes through
		// ValueWithLettersStylize.
		if (type != TYPE_SIDE_OF_THE_WORLD) {
			this.value.setText(ValueWithLettersStylize.Stylize(text));
		} else {
			this.value.setText(text);
		}
	}

	public void changeUnit(SpeedUnit unit) {
		converter.ChangeUnit(getContext(), unit);
	}
}
