/*
 * A compound view that shows one labelled value: it inflates a title and value layout into itself
 * and sizes them from XML attributes. It also picks a Converter that turns raw doubles into
 * display text. The constructors call ReadAttributes before InitView, because InitView relies on
 * the fields that ReadAttributes fills. After that, Show formats each new value and ChangeUnit
 * passes a unit switch on to the converter.
 */
package com.mivinia.speedtracker.ui;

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
	 * Optional label; InitView skips it when the inflated layout has no view with this id.
	 */
	protected TextView title;
	/**
	 * Required text view for the formatted value; its layout params are assumed to be LinearLayout
	 * params.
	 */
	protected TextView value;
	/**
	 * Chosen once in InitView from type; Show and ChangeUnit both delegate to it.
	 */
	protected Converter converter;

	protected String titleText;
	/**
	 * Text sizes and margin are held in pixels and applied with COMPLEX_UNIT_PX, so they are not
	 * scaled a second time.
	 */
	protected float titleTextSize;
	protected float valueTextSize;
	protected float titleValueMargin;
	protected boolean withoutContainer;
	/**
	 * One of the TYPE_ constants below, read from the valueType attribute; when the attribute is
	 * absent it is TYPE_TIME.
	 */
	protected int type;

	protected static final int TYPE_TIME = 0;
	protected static final int TYPE_DISTANCE = 1;
	protected static final int TYPE_SPEED = 2;
	protected static final int TYPE_ALTITUDE = 3;
	protected static final int TYPE_COORDS = 4;
	protected static final int TYPE_SIDE_OF_THE_WORLD = 5;
	protected static final int TYPE_INTEGER_DIGIT = 6;

	public ValueContainerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		ReadAttributes(context, attrs);
		InitView(context);
	}

	public ValueContainerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		ReadAttributes(context, attrs);
		InitView(context);
	}

	private void ReadAttributes(Context context, AttributeSet attrs) {
		// With no attributes, or in the layout editor preview, fixed sample values are used: a
		// distance display, a 16sp title and a 42dp value, both converted to pixels for the
		// current display.
		if (attrs == null || isInEditMode()) {
			type = TYPE_DISTANCE;
			titleText = "Distance";
			titleTextSize = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_SP, 16, context.getResources()
							.getDisplayMetrics());
			valueTextSize = TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 42, context.getResources()
							.getDisplayMetrics());
			titleValueMargin = 0;
			withoutContainer = true;
		} else {
			Resources res = context.getResources();
			TypedArray array = context.obtainStyledAttributes(attrs,
					R.styleable.ValueContainer);

			// title
			int resId = array.getResourceId(R.styleable.ValueContainer_titleText, -1);
			if (resId > 0) {
				titleText = res.getString(resId);
			}

			// title text size
			resId = array.getResourceId(R.styleable.ValueContainer_titleTextSize, -1);
			// A positive id means the attribute points at a dimension resource, which is read
			// through Resources; otherwise an inline dimension is read, and 20 pixels is the
			// fallback when the attribute is missing.
			if (resId > 0) {
				titleTextSize = res.getDimension(resId);
			} else {
				titleTextSize = array.getDimension(R.styleable.ValueContainer_titleTextSize, 20);
			}

			// value text size
			resId = array.getResourceId(R.styleable.ValueContainer_valueTextSize, -1);
			if (resId > 0) {
				valueTextSize = res.getDimension(resId);
			} else {
				valueTextSize = array.getDimension(R.styleable.ValueContainer_valueTextSize, 20);
			}

			// distance between title and value
			resId = array.getResourceId(R.styleable.ValueContainer_titleValueMargin, -1);
			if (resId > 0) {
				titleValueMargin = res.getDimension(resId);
			} else {
				titleValueMargin = array.getDimension(R.styleable.ValueContainer_titleValueMargin, 20);
			}

			// converter type and container flag
			type = array.getInt(R.styleable.ValueContainer_valueType, TYPE_TIME);
			withoutContainer = array.getBoolean(R.styleable.ValueContainer_withoutContainerMode, false);
			// The TypedArray must be recycled and not touched afterwards, so every read happens
			// above this line.
			array.recycle();
		}
	}

	private void InitView(Context context) {
		// attachToRoot is true, so the inflated root becomes this view's first child, which is
		// what getChildAt(0) reaches below.
		LayoutInflater.from(context).inflate(
				R.layout.component_value_container, this, true);

		title = (TextView) findViewById(R.id.value_title);
		if (title != null) {
			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
			title.setText(titleText);
		}

		value = (TextView) findViewById(R.id.value_value);
		value.setTextSize(TypedValue.COMPLEX_UNIT_PX, valueTextSize);

		LinearLayout.LayoutParams lp = (LayoutParams) value.getLayoutParams();
		// The bottom margin is negative and scales with the value size: with a 84px value, 84 ×
		// -0.18 = -15.12, truncated to -15px, which pulls the next content up under the value
		// text.
		lp.setMargins(lp.leftMargin, (int) titleValueMargin, lp.rightMargin,
				(int) (valueTextSize * ValueTextView.FACTOR_BOTTOM_MARGIN));

		value.setLayoutParams(lp);

		switch (type) {
		case TYPE_TIME:
			converter = new TimeConverter(context);
			break;
		case TYPE_DISTANCE:
			// Distance, speed and altitude converters take the unit from Settings when the view is
			// built; a later unit change only reaches them through ChangeUnit.
			converter = new DistanceConverter(context, Settings.GetInstance(
					context).getSpeedUnit());
			break;
		case TYPE_SPEED:
			converter = new SpeedConverter(context, Settings
					.GetInstance(context).getSpeedUnit());
			break;
		case TYPE_ALTITUDE:
			converter = new AltitudeConverter(context, Settings.GetInstance(
					context).getSpeedUnit());
			break;
		case TYPE_COORDS:
			converter = new CoordsConverter(context);
			break;
		case TYPE_SIDE_OF_THE_WORLD:
			converter = new SideOfTheWorldConverter(context);
			break;
		case TYPE_INTEGER_DIGIT:
			converter = new IntegerConverter();
			break;
		default:
			break;
		}

		// In this mode the inflated root loses its background and the value is aligned to the left
		// instead of keeping its layout gravity.
		if (withoutContainer) {
			this.getChildAt(0).setBackgroundColor(Color.TRANSPARENT);
			LinearLayout.LayoutParams lp1 = (LinearLayout.LayoutParams) value
					.getLayoutParams();
			lp1.gravity = Gravity.LEFT;
			value.setLayoutParams(lp1);
		}
	}

	/**
	 * Coordinates and compass-side text are shown as they are; every other type goes through
	 * Stylize, which shrinks letters and '/' so unit suffixes look smaller than the digits.
	 */
	public void Show(double dblValue) {
		String strText = converter.Convert(dblValue);
		if (type == TYPE_COORDS || type == TYPE_SIDE_OF_THE_WORLD) {
			value.setText(strText);
		} else {
			value.setText(ValueWithLettersStylize.Stylize(strText));
		}
	}

	/**
	 * Only the distance, speed and altitude converters react to this; the others have empty
	 * ChangeUnit bodies.
	 */
	public void ChangeUnit(SpeedUnit unit) {
		converter.ChangeUnit(getContext(), unit);
	}
}
