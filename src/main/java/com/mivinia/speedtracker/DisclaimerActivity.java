/*
 * Shows the disclaimer layout with up navigation. The trips and settings menu items open those
 * screens without animation. About clicks open the about screen. Closing uses no exit transition.
 */
package com.mivinia.speedtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.activity.AbstractSettingsDialogMainFragment;

public class DisclaimerActivity extends AbstractSpeedtrackerActivity implements AbstractSettingsDialogMainFragment.OnAboutApplicationClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_disclaimer);

		EnableHomeAsUp();

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		// Menu id 0 is handled the same as the home button and closes the screen.
		if (item.getItemId() == android.R.id.home || item.getItemId() == 0) {
			finish();
		} else {
			Intent intent = new Intent();
			switch (item.getItemId()) {

				case R.id.action_track_list:
					Analytics.event("RouteDetailesViewController", "HistoryTrips");
					intent.setClass(this, TripsActivity.class);
					break;

				case R.id.action_settings:
					intent.setClass(this, SettingsActivity.class);
					break;

				default:
					// Unknown items go to the superclass, and its return value is passed on.
					intent = null;
					result = super.onOptionsItemSelected(item);
					break;
			}

			if (intent != null)
				StartActivityWithoutAnimation(intent);
		}

		return result;
	}

	@Override
	public void finish() {
		super.finish();

		// Zero for both animations removes the exit transition, to match how screens are opened
		// here.
		overridePendingTransition(0, 0);
	}

	@Override
	public void OnAboutApplicationClick() {
		Intent intent = new Intent();
		intent.setClass(this, AboutActivity.class);
		StartActivityWithoutAnimation(intent);
	}
}
