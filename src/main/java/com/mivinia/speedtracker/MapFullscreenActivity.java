/*
 * Fullscreen map screen. The GetIntent overloads build its launch intent with an optional starting
 * map state and route id. onCreate reads these back into fields that fragments get through
 * GetRouteId and GetMapInitialState. finish always returns the current map state, read from the
 * nested map fragment, as RESULT_OK. The status bar is hidden and the map menu is used.
 */
package com.mivinia.speedtracker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.activity.MapFullscreenMainFragment;
import com.mivinia.speedtracker.activity.PhoneMapFragment;
import com.mivinia.views.MapPosition;

public class MapFullscreenActivity extends AdsAbstractSpeedtrackerActivity {

	/**
	 * Callers start this screen for a result with this code, and MainActivity checks it in
	 * onActivityResult.
	 */
	public static final int REQUEST_CODE = 100;

	private static final String EXTRA_ROUTE_ID = "route_id";
	/**
	 * The same key carries both the starting state and the returned state.
	 */
	public static final String EXTRA_MAP_STATE = "map_state";

	private int routeId;
	private MapPosition mapInitialState;

	public static Intent GetIntent(Context packageContext, MapPosition initialState) {
		Intent intent = new Intent();
		intent.setClass(packageContext, MapFullscreenActivity.class);
		// A null state is left out, so GetMapInitialState then returns null.
		if(initialState != null)
			intent.putExtra(EXTRA_MAP_STATE, initialState);
		return intent;
	}

	public static Intent GetIntent(Context packageContext) {
		return GetIntent(packageContext, null);
	}

	public static Intent GetIntent(Context packageContext, int routeId) {
		// putExtra returns the same intent, so the route id is added to the no-state intent.
		return GetIntent(packageContext).putExtra(EXTRA_ROUTE_ID, routeId);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_map_fullscreen);

		EnableHomeAsUp();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// A missing route id reads as 0. Without extras, the fields keep 0 and null.
			routeId = extras.getInt(EXTRA_ROUTE_ID, 0);
			mapInitialState = extras.getParcelable(EXTRA_MAP_STATE);
		}

	}

	@Override
	protected boolean NeedHideStatusBar() {
		return true;
	}

	@Override
	protected int GetMenuRecourceId() {
		return R.menu.map;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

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

		Intent intent = new Intent();
		// Every finish, whether from home, back or menu, sets RESULT_OK with the latest state,
		// which may be null. The result is set before super.finish so it reaches the caller.
		intent.putExtra(EXTRA_MAP_STATE, GetMapState());
		setResult(RESULT_OK, intent);

		super.finish();

		overridePendingTransition(0, 0);
	}

	private MapPosition GetMapState() {
		MapPosition result = null;

		// The outer fragment is found by tag, then the map by container id in its child manager.
		// If either is missing, the result is null.
		MapFullscreenMainFragment mapFragment = (MapFullscreenMainFragment) getSupportFragmentManager().findFragmentByTag("map_fullscreen_fragment");
		if (mapFragment != null) {
			PhoneMapFragment fragment = (PhoneMapFragment) mapFragment.getChildFragmentManager().findFragmentById(R.id.map_fragment_container);
			if (fragment != null) {
				result = fragment.GetMapState();
			}
		}

		return result;
	}

	public int GetRouteId() {
		return routeId;
	}

	public MapPosition GetMapInitialState() {
		return mapInitialState;
	}

	@Override
	public void onBackPressed() {
		// Back closes the screen through finish, so the map state is still returned.
		Analytics.event("MapViewController", "NormalScreen");
		super.onBackPressed();
	}
}
