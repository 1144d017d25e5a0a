/*
 * Settings screen, built on AboutActivity with its own layout and menu. Leaving through home, back
 * or the trips item first logs a snapshot of the current settings to analytics. The buttons open
 * statistics or scale selection without animation, or a store search in an external viewer.
 */
package com.mivinia.speedtracker;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.activity.AboutFragment;
import com.mivinia.speedtracker.activity.SettingsFragment;
import com.mivinia.speedtracker.entity.Settings;

public class SettingsActivity extends AboutActivity implements SettingsFragment.OnSettingsButtonClickListener, AboutFragment.OnAboutActionSelectedListener {

	@Override
	protected int GetLayoutId() {
		// Supplies the layout that the AboutActivity base inflates.
		return R.layout.activity_settings;
	}

	@Override
	protected int GetMenuRecourceId() {
		return R.menu.settings;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		if (item.getItemId() == android.R.id.home || item.getItemId() == 0) {
			// The snapshot is logged before finishing, so it holds the values the user leaves
			// with.
			sendAnalyticsData();
			finish();
		} else if (item.getItemId() == R.id.action_track_list) {
						Analytics.event("RouteDetailesViewController", "HistoryTrips");
			sendAnalyticsData();
			Intent intent = new Intent();
			intent.setClass(this, TripsActivity.class);
			StartActivityWithoutAnimation(intent);
		} else
			result = super.onOptionsItemSelected(item);

		return result;
	}

	@Override
	public void finish() {
		super.finish();

		// Zero animations remove the exit transition.
		overridePendingTransition(0, 0);
	}

	// SettingsFragment.OnSettingsButtonClickListener

	@Override
	public void OnStatisticsButtonClick() {
		Analytics.event("SettingsViewController", "Statistics");
		Intent intent = new Intent();
		intent.setClass(this, StatisticsActivity.class);
		StartActivityWithoutAnimation(intent);
	}

	@Override
	public void OnScaleSelectionButtonClick() {
		Analytics.event("SettingsViewController", "Scale");
		Intent intent = new Intent();
		intent.setClass(this, ScaleSelectionActivity.class);
		StartActivityWithoutAnimation(intent);
	}

	@Override
	public void OnOurAppsButtonClick() {
		// If no app can open the URL, the exception is dropped. The analytics event is logged only
		// after startActivity succeeds.
		try {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("https://play.google.com/store/search?q=sampledev&c=apps"));
			startActivity(i);
        	Analytics.event("SettingsViewController", "Our Apps");
		} catch (ActivityNotFoundException activityNotFoundException) {
		}
	}

	@Override
	public void onBackPressed() {
		sendAnalyticsData();
		super.onBackPressed();
	}

	private void sendAnalyticsData() {
		// Reads the shared settings at the moment of leaving and logs six values: unit name,
		// orientation, autostop, marks, maximum scale and map mode.
		Settings settings = Settings.GetInstance(getBaseContext());
		Analytics.data("Unit", settings.getSpeedUnit().name());
		Analytics.data("Orientation Portrait", settings.IsPortraitOrientation());
		Analytics.data("AutoStop", settings.IsEnableAutostopDetection());
		Analytics.data("Show Max and Avg", settings.isNeedShowMarks());
		Analytics.data("Max Speed Unit", settings.getMaxScaleValue());
		Analytics.data("Map Type", settings.GetMapMode());
	}

}
