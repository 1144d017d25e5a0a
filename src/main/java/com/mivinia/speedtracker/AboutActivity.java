/*
 * Shows the about screen and handles its actions. Menu items either close the screen or open the
 * trips list. Each about action logs an analytics event before it opens a web page, a support
 * message or another screen. finish is overridden to drop the closing animation, matching the
 * screens that are started without animation.
 */
package com.mivinia.speedtracker;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.sharing.Sharing;
import com.mivinia.speedtracker.activity.AboutFragment;
import com.mivinia.speedtracker.activity.AbstractSettingsDialogMainFragment;
import com.mivinia.speedtracker.share.BaseData;

public class AboutActivity extends AbstractSpeedtrackerActivity implements
		AbstractSettingsDialogMainFragment.OnAboutApplicationClickListener,
		AboutFragment.OnAboutActionSelectedListener {

	protected int GetLayoutId() {
		return R.layout.activity_about_application;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(GetLayoutId());

		EnableHomeAsUp();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home button and an item with id 0 both close the screen.
		if (item.getItemId() == android.R.id.home || 
			item.getItemId() == 0) {
			finish();
		} else {
			Intent intent = new Intent();
			switch (item.getItemId()) {
			case R.id.action_track_list:
				Analytics.event("RouteDetailesViewController", "HistoryTrips");
				intent.setClass(this, TripsActivity.class);
				break;
			case R.id.action_settings:
				// Settings closes this screen instead of opening another one; the null intent
				// stops the start call below from running.
				intent = null;
				finish();
				break;
			default:
				return super.onOptionsItemSelected(item);
			}
			if (intent != null) {
				StartActivityWithoutAnimation(intent);
			}
		}
		return true;
	}

	@Override
	public void finish() {
		super.finish();
		// Zero for both animations removes the exit transition.
		overridePendingTransition(0, 0);
	}

	@Override
	public void OnAboutApplicationClick() {
		Intent intent = new Intent();
		intent.setClass(this, AboutActivity.class);
		StartActivityWithoutAnimation(intent);
	}

	@Override
	public void OnWatchTutorial() {
		Analytics.event("AboutViewController", "Tutorial");

		OpenUrl(getString(R.string.url_tutorial));
	}

	@Override
	public void OnRateApplication() {
		Analytics.event("AboutViewController", "Rate");

		OpenUrl(BaseData.GetApplicationLink(this));
	}

	@Override
	public void OnLikeApplicationOnFacebook() {
		Analytics.event("AboutViewController", "Facebook");
		
		OpenUrl("https://www.facebook.com/sample.page");
	}

	@Override
	public void OnFollowOnTwitter() {
		Analytics.event("AboutViewController", "Twitter");
		
		OpenUrl("https://twitter.com/sample_profile");
	}

	@Override
	public void OnContactUs(String applicationVersion) {
		Analytics.event("AboutViewController", "ContactUs");

		Sharing sharing = new Sharing(this);
		// The subject is the app name format filled in with the given version.
		sharing.sendSupport(String.format(getString(R.string.about_app_name_format), applicationVersion),"support@mail.example");
	}

	@Override
	public void OnLookAtDisclaimer() {
		Analytics.event("AboutViewController", "Disclaimer");

		Intent intent = new Intent();
		intent.setClass(this, DisclaimerActivity.class);
		StartActivityWithoutAnimation(intent);
	}
}
