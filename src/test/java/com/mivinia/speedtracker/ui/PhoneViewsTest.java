/*
 * Unit tests of phone-side custom views, each built directly on the Robolectric application
 * context with no activity around it. The cases are a ToggleGroup with two ToggleButtons, a
 * RecordBlinkView whose drawable is checked by resource id, and an Odometer whose digit rolls are
 * left to finish on their own threads.
 */
package com.mivinia.speedtracker.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ToggleButton;

import com.mivinia.speedtracker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Rules of the views the settings lines, the tabs, the tracking panel and the odometer rest on. */
@RunWith(RobolectricTestRunner.class)
public class PhoneViewsTest {
	private final Context context = RuntimeEnvironment.getApplication();

	@Test
	public void toggleGroupKeepsExactlyOneButtonChecked() {
		ToggleGroup group = new ToggleGroup(context);
		ToggleButton first = new ToggleButton(context);
		ToggleButton second = new ToggleButton(context);
		group.addView(first);
		group.addView(second);
		// The buttons were built with no id, so positive ids here must come from adding them to
		// the group. The listener and check() work by these ids.
		assertTrue(first.getId() > 0 && second.getId() > 0);
		// A one-element array lets the anonymous listener store the id it saw, since a captured
		// local must stay effectively final.
		final int[] seen = new int[1];
		group.setOnCheckedChangeListener(new ToggleGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(ToggleGroup group, int checkedId) {
				seen[0] = group.getCheckedRadioButtonId();
			}
		});

		second.performClick();
		assertEquals(second.getId(), seen[0]);
		// A click on the already checked button must not uncheck it, so one button always stays
		// checked.
		second.performClick();
		assertTrue(second.isChecked());
		// Checking by id moves the check to the first button, unchecks the second and reports the
		// new id to the listener.
		group.check(first.getId());
		assertTrue(first.isChecked());
		assertFalse(second.isChecked());
		assertEquals(first.getId(), seen[0]);
	}

	@Test
	public void recordLightTurnsOffWhenRecordingStops() {
		RecordBlinkView light = new RecordBlinkView(context, null);
		light.LockOnState(true);
		// getCreatedFromResId tells which drawable resource the image was loaded from: the "on"
		// light while locked to recording.
		assertEquals(R.drawable.bottom_panel_light_on, shadowOf(light.getDrawable()).getCreatedFromResId());
		light.LockOnState(false);
		assertEquals(R.drawable.bottom_panel_light_off, shadowOf(light.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void odometerGoingDownTenAndBackUpRollsTheNextDigitOnce() throws Exception {
		Odometer odometer = new Odometer(context);
		// SetValue and GetCurrentDigit here start with capitals, unlike the setValue and
		// getCurrentDigit calls in WatchTest.
		odometer.SetValue(10, false);
		odometer.SetValue(0, true); // stopped at once by the next value: one wrap of the lowest digit to pass on
		odometer.SetValue(1, true);
		Thread.sleep(1500); // the rolls run on their own threads
		// After the roll down to 0 is cut off by 1, the lowest digit ends on 1 and the next digit
		// on 0.
		assertEquals(1, ((OdometerDigit) odometer.findViewById(R.id.odometer_value_01)).GetCurrentDigit());
		assertEquals(0, ((OdometerDigit) odometer.findViewById(R.id.odometer_value_1)).GetCurrentDigit());
	}
}
