/*
 * Base for trip screens that show route statistics. It inflates LAYOUT_ID, binds up to seven value
 * views and then lets the subclass finish its setup in InitView. Each RoutePointInformation update
 * is spread over the bound views. A layout may leave out any of these ids, so every setter and the
 * unit refresh skip views that were not found.
 */
package com.mivinia.speedtracker.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.tracking.RoutePointInformation;
import com.mivinia.speedtracker.ui.ValueContainerView;

public abstract class AbstractRouteInfoFragment extends  AbstractAdsWithTrackingLocationFragment {
	
	
	private ValueContainerView distance ;
	private ValueContainerView elapsedTime ;
	private ValueContainerView travelTime ;
	private ValueContainerView stoppedTime;
	private ValueContainerView maxSpeed;
	private ValueContainerView avgSpeed;
	private ValueContainerView altitude;
	/**
	 * Not final, so a subclass can set a different layout in its constructor or field initializer
	 * before onCreateView runs.
	 */
	protected int LAYOUT_ID	= R.layout.fragment_trip_computer;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(LAYOUT_ID, container, false);
		
		distance = (ValueContainerView)rootView.findViewById(R.id.value_distance);
		elapsedTime = (ValueContainerView)rootView.findViewById(R.id.value_elapsed_time);
		travelTime = (ValueContainerView)rootView.findViewById(R.id.value_travel_time);
		stoppedTime = (ValueContainerView)rootView.findViewById(R.id.value_stopped_time);
		maxSpeed = (ValueContainerView)rootView.findViewById(R.id.value_max_speed);
		avgSpeed = (ValueContainerView)rootView.findViewById(R.id.value_avg_speed);
		altitude = (ValueContainerView)rootView.findViewById(R.id.value_altitude);
		
		// Runs after every field is bound, so InitView can already rely on the setters.
		InitView(rootView);
		
		return rootView;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}
	
	@Override
	protected boolean RefresConverters(Context context, SpeedUnit speedUnit) {
		boolean isAnythigRefreshed = false;
		
		if (distance != null) {
			distance.ChangeUnit(speedUnit);
			isAnythigRefreshed = true;
		}
		
		if (maxSpeed != null) {
			maxSpeed.ChangeUnit(speedUnit);
			isAnythigRefreshed = true;
		}
		
		if (avgSpeed != null) {
			avgSpeed.ChangeUnit(speedUnit);
			isAnythigRefreshed = true;
		}
		
		if (altitude != null) {
			altitude.ChangeUnit(speedUnit);
			isAnythigRefreshed = true;
		}
		
		return isAnythigRefreshed;
	}
	
	
	public void SetDistance(double value) {
		if (distance != null) {
			distance.Show(value);
		}
	}
	
	public void SetElapasedTime(long time) {
		if (elapsedTime != null) {
			elapsedTime.Show(time);
		}
	}
	
	public void SetTravelTime(long time) {
		if (travelTime != null) {
			travelTime.Show(time);
		}
	}
	
	public void SetStoppedTime(long time) {
		if (stoppedTime != null) {
			stoppedTime.Show(time);
		}
	}
	
	public void  SetAvgSpeed(float speed) {
		if (avgSpeed != null) {
			avgSpeed.Show(speed);
		}
	}
	
	public void SetMaxSpeed(float speed) {
		if (maxSpeed != null) {
			maxSpeed.Show(speed);
		}
	}
	
	public void SetAltitude(double value) {
		if (altitude != null) {
			altitude.Show(value);
		}
	}
	
	
	@Override
	public void OnUpdateLocation(RoutePointInformation routePointInfo) {
		// A null update resets every view to zero instead of keeping the previous values.
		if (routePointInfo != null) {
			SetDistance(routePointInfo.GetDistance());
			SetElapasedTime(routePointInfo.GetTimeElapsed());
			SetTravelTime(routePointInfo.GetTimeMove());
			SetStoppedTime(routePointInfo.GetTimeStop());
			SetAvgSpeed(routePointInfo.GetSpeedAvg());
			SetMaxSpeed(routePointInfo.GetSpeedMax());
			SetAltitude(routePointInfo.GetAltitude());
		} else {
			SetDistance(0);
			SetElapasedTime(0);
			SetTravelTime(0);
			SetStoppedTime(0);
			SetAvgSpeed(0);
			SetMaxSpeed(0);
			SetAltitude(0);
		}
	}
	
	/**
	 * Hook for subclass-specific view setup, called from onCreateView with the inflated root.
	 */
	protected abstract void InitView(View rootView);
}
