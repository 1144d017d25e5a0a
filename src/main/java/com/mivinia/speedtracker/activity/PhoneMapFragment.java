/*
 * Shows live tracking values (speed, elapsed time, course and GPS fix) over a Google map that
 * RouteMapV2 wraps. The layout id and an optional starting map position arrive in the arguments.
 * The position is kept in mapState: it is read from the arguments in onCreateView, replaced by
 * saved state in onActivityCreated, and passed to CreateMap on every onResume. When
 * IsListenCurrentRoute() is true the fragment registers with the hosting activity for updates, and
 * each OnUpdateLocation feeds the value views and moves the map's current position. Touches on the
 * overlay panels are consumed so the map underneath does not react to them.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.UpdateListenerRegistrator;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.tracking.RoutePointInformation;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.speedtracker.tracking.TrackingServiceListener;
import com.mivinia.speedtracker.ui.SettingsLineView;
import com.mivinia.speedtracker.ui.SignalStatusView;
import com.mivinia.speedtracker.ui.ValueContainerView;
import com.mivinia.speedtracker.util.SideOfTheWorldConverter;
import com.mivinia.views.MapPosition;
import com.mivinia.views.RouteMapV2;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

/**
 * A fragment representing a phone map
 */
public class PhoneMapFragment extends AbstractAdsWithTrackingLocationFragment implements
		SettingsLineView.OnSettingChangedListener, View.OnClickListener, View.OnTouchListener,
		TrackingServiceListener {

	/**
	 * Implemented by the hosting activity; it receives the map position captured at click time, so
	 * a fullscreen view can continue from where this map was.
	 */
	public interface OnMapFullscreenClickListener {
		public void OnMapFullscreenClick(MapPosition state, PhoneMapFragment fragment);
	}

	/**
	 * Same string as STATE_MAP, but this key is used in the arguments bundle while STATE_MAP is
	 * used in the saved-instance bundle.
	 */
	protected static final String ARG_STATE_MAP = "state_map";

	protected static final String ARG_LAYOUT_ID = "layout_id";
	private static final String STATE_MAP = "state_map";

	public ValueContainerView currentSpeed;

	public ValueContainerView elapsedTime;

	public TextView directionTextOnly;
	public SideOfTheWorldConverter directionConverter;

	public SignalStatusView signalStatus;

	protected SettingsLineView mapModes;
	protected View mapModesContainer;

	// map
	private ImageButton mapFollowLocation;

	protected RouteMapV2 map;

	public ValueContainerView direction;

	/**
	 * Position used the next time CreateMap runs; it is refreshed on pause, on save and on a
	 * fullscreen click, and it may be null.
	 */
	private MapPosition mapState;

	/**
	 * Reuses the arguments built by the two-argument overload (default layout, no position) and
	 * adds the "fragment_id" key, the same key PhoneTripComputerFragment uses.
	 */
	public static Fragment NewInstance(final int fragmentCode) {
		final Fragment fragment = NewInstance(R.layout.fragment_map, null);
		Bundle args = fragment.getArguments();
		if (args == null) {
			args = new Bundle(2);
		}
		args.putInt("fragment_id", fragmentCode);
		fragment.setArguments(args);
		return fragment;
	}

	public static Fragment NewInstance() {
		return NewInstance(R.layout.fragment_map, null);
	}

	/**
	 * A null state is still stored under ARG_STATE_MAP, so onCreateView finds the key and sets
	 * mapState to null.
	 */
	public static Fragment NewInstance(final int layoutId, final MapPosition state) {
		final PhoneMapFragment fragment = new PhoneMapFragment();

		final Bundle args = new Bundle(2);
		args.putInt(ARG_LAYOUT_ID, layoutId);
		args.putParcelable(ARG_STATE_MAP, state);

		fragment.setArguments(args);
		return fragment;
	}

	public PhoneMapFragment() {
	}

	@Override
	public void onAttach(final Activity activity) {
		super.onAttach(activity);

		// Subclasses that return false from IsListenCurrentRoute, such as RouteMapFragment, never
		// receive live updates.
		if (IsListenCurrentRoute() && activity != null && activity instanceof UpdateListenerRegistrator) {
			((UpdateListenerRegistrator) activity).RegisterListener((TrackingServiceListener) this);
		}
	}

	@Override
	public void onDetach() {
		final Activity activity = getActivity();

		// Mirrors the registration in onAttach so the activity stops calling back into a detached
		// fragment.
		if (IsListenCurrentRoute() && activity != null && activity instanceof UpdateListenerRegistrator) {
			((UpdateListenerRegistrator) activity).UnregisterListener((TrackingServiceListener) this);
		}

		super.onDetach();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		final Bundle args = getArguments();

		// Arguments must already be set here, because getInt is called before the later null
		// check; every NewInstance factory sets them.
		final View rootView = inflater.inflate(args.getInt(ARG_LAYOUT_ID), container, false);

		// container for both bottom panels
		View v = rootView.findViewById(R.id.map_trip_state_container);
		if (v != null) {
			// The onTouch below returns true, so touches on this panel are consumed instead of
			// reaching the map.
			v.setOnTouchListener(this);
		}

		// map modes container
		mapModesContainer = rootView.findViewById(R.id.map_panel_modes_container);
		if (mapModesContainer != null) {
			mapModesContainer.setOnTouchListener(this);
		}

		currentSpeed = (ValueContainerView) rootView.findViewById(R.id.value_current_speed);
		elapsedTime = (ValueContainerView) rootView.findViewById(R.id.value_elapsed_time);

		signalStatus = (SignalStatusView) rootView.findViewById(R.id.signal_status);

		direction = (ValueContainerView) rootView.findViewById(R.id.value_course);
		directionTextOnly = (TextView) rootView.findViewById(R.id.value_course_text_only);

		// map modes panel
		mapModes = (SettingsLineView) rootView.findViewById(R.id.map_modes);
		if (mapModes != null) {
			mapModes.SetOnSettingChangedListener(this);
		}

		v = rootView.findViewById(R.id.map_fullscreen);
		if (v != null) {
			v.setOnClickListener(this);
		}

		v = rootView.findViewById(R.id.map_zoom_out);
		if (v != null) {
			v.setOnClickListener(this);
		}

		v = rootView.findViewById(R.id.map_zoom_in);
		if (v != null) {
			v.setOnClickListener(this);
		}

		mapFollowLocation = (ImageButton) rootView.findViewById(R.id.map_my_position);
		if (mapFollowLocation != null) {
			mapFollowLocation.setOnClickListener(this);
		}

		// The marker resource is static and is set before onResume creates any RouteMapV2.
		RouteMapV2.setMerkerResource(R.drawable.ic_map_marker);

		if (args != null && args.containsKey(ARG_STATE_MAP)) {
			mapState = args.getParcelable(ARG_STATE_MAP);
			// Removed after the first read, so a recreated fragment does not jump back to the
			// initial position; on recreation, saved state is applied in onActivityCreated
			// instead.
			args.remove(ARG_STATE_MAP);

		}

		return rootView;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// map in fragment
		final FragmentManager fm = getChildFragmentManager();

		SupportMapFragment fragment = (SupportMapFragment) fm.findFragmentById(R.id.map);

		// The child SupportMapFragment is added only when it is missing. commitAllowingStateLoss
		// avoids an exception if the activity has already saved its state.
		if (fragment == null || !fragment.isAdded()) {
			fragment = SupportMapFragment.newInstance();

			fm.beginTransaction().replace(R.id.map, fragment).commitAllowingStateLoss();
		}

		// Saved state takes priority over the position taken from the arguments in onCreateView.
		if (savedInstanceState != null) {
			this.mapState = savedInstanceState.getParcelable(STATE_MAP);
		}
	}

	@Override
	protected void InitConverters(final Context context) {
		if (directionConverter == null) {
			directionConverter = new SideOfTheWorldConverter(context);
		}
	}

	/**
	 * Only the speed view depends on the unit. The result is true when at least one view was
	 * updated, so it is false when the layout has no speed view.
	 */
	@Override
	protected boolean RefresConverters(final Context context, final SpeedUnit unit) {
		boolean anythingIsConverted = false;

		if (currentSpeed != null) {
			currentSpeed.ChangeUnit(unit);
			anythingIsConverted = true;
		}

		return anythingIsConverted;
	}

	@Override
	public void onResume() {
		super.onResume();

		// init map
		this.map = CreateMap(getChildFragmentManager().findFragmentById(R.id.map));

		if (mapModes != null) {
			mapModes.Refresh();

			// The new map instance does not yet have the selected map type, so the current choice
			// is replayed.
			OnSettingChanged(mapModes.GetCurrent(), "resume");
		}
	}

	protected RouteMapV2 CreateMap(final Fragment fragment) {
		return new RouteMapV2(fragment, this.mapState);
	}

	/**
	 * Returns the live position, or null before the first onResume has created the map.
	 */
	public MapPosition GetMapState() {
		return this.map != null ? this.map.getMapPosition() : null;
	}

	/**
	 * Only takes effect when the map is next created in onResume.
	 */
	public void SetMapState(final MapPosition state) {
		this.mapState = state;
	}

	/** This keeps the map state */
	@Override
	public void onSaveInstanceState(final Bundle outState) {
		// save mapView state
		if (this.map != null) {

			// When the position is null the key is removed, so a restore reads null rather than an
			// older position.
			this.mapState = this.map.getMapPosition();

			if (this.mapState != null) {
				outState.putParcelable(STATE_MAP, this.mapState);
			} else {
				outState.remove(STATE_MAP);
			}
		}

		super.onSaveInstanceState(outState);
	}

	@Override
	public void onPause() {
		super.onPause();

		// save mapView state
		if (this.map != null) {
			// Captures the position so the next onResume reopens the map at the same place; with
			// no map there is nothing to restore.
			this.mapState = this.map.getMapPosition();
		} else {
			this.mapState = null;
		}
	}

	private void SetSpeed(final float speedKm) {
		if (currentSpeed != null) {
			currentSpeed.Show(speedKm);
		}
	}

	private void SetElapsedTime(final double milliseconds) {
		if (elapsedTime != null) {
			elapsedTime.Show(milliseconds);
		}
	}

	/**
	 * The numeric view takes priority. The text-only fallback uses directionConverter, which is
	 * only created once InitConverters has run.
	 */
	private void SetDirection(final float degree) {
		if (direction != null) {
			direction.Show(degree);
		} else if (directionTextOnly != null) {
			directionTextOnly.setText(directionConverter.Convert(degree));
		}
	}

	@Override
	public void ChangeSignalStatus(final boolean hasFix) {
		if (signalStatus != null) {
			signalStatus.ChangeStatus(hasFix);
		}
	}

	@Override
	public void onServiceStateChanges(final TrackingServiceController.ServiceState newState) {
		// reset route visualization
		if (newState == TrackingServiceController.ServiceState.WAIT && map != null) {
			map.clear();
		}
	}

	@Override
	public void OnUpdateLocation(final RoutePointInformation route) {
		// A null route resets speed, time and course to zero and leaves the map position
		// unchanged.
		if (route != null) {
			SetSpeed(route.GetSpeed());
			SetElapsedTime(route.GetTimeElapsed());
			SetDirection(route.GetBearing());

			if (this.map != null) {
				this.map.updateCurentPosition(route.GetLocation());
			}

		} else {
			SetSpeed(0f);
			SetElapsedTime(0.0);
			SetDirection(0f);
		}
	}

	@Override
	public void OnSettingChanged(final int checkedPosition, final String id) {
		if (map != null) {
			// Maps positions 0 to normal, 1 to satellite and 2 to hybrid; any other position falls
			// back to normal. Changes made before the map exists are ignored, but onResume replays
			// the current choice.
			switch (checkedPosition) {
			case 0:
				map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				break;
			case 1:
				map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
				break;
			case 2:
				map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
				break;
			default:
				map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
				break;
			}
		}
	}

	@Override
	public void onClick(final View v) {
		int id = v.getId();

		switch (id) {
		case R.id.map_fullscreen:
			// call listener
			Analytics.event("MapViewController", "FullScreen");

			final Activity activity = getActivity();
			// The live position is stored first so the listener gets the current view. If the
			// activity does not implement the interface, only the analytics event is sent.
			if (activity != null && activity instanceof OnMapFullscreenClickListener) {
				// Store map position
				if (this.map != null) {
					this.mapState = this.map.getMapPosition();
				}
				((OnMapFullscreenClickListener) activity).OnMapFullscreenClick(this.mapState, this);
			}
			break;

		// The location and zoom buttons delegate directly to the RouteMapV2 created in onResume.
		case R.id.map_my_position:
			Analytics.event("MapViewController", "Place");
			map.showMyLocation();
			break;

		case R.id.map_zoom_in:
			Analytics.event("MapViewController", "Zoom");
			map.onZoomIn();
			break;

		case R.id.map_zoom_out:
			Analytics.event("MapViewController", "Zoom");
			map.onZoomOut();
			break;
		}
	}

	/**
	 * Returning true marks the event as handled, so the overlay panels block map gestures.
	 */
	@Override
	public boolean onTouch(final View v, final MotionEvent event) {
		// do nothing, just disable map's touch processing
		return true;
	}
}
