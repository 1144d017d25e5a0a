package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.mivinia.gpstracker.SignalStatus;
import com.mivinia.speedtracker.AbstractSpeedtrackerActivity;
import com.mivinia.speedtracker.UpdateListenerRegistrator;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.mivinia.speedtracker.tracking.OnUpdateLocationListener;

public abstract class AbstractTrackingLocationFragment extends Fragment implements OnUpdateLocationListener {
	
	private static final String STATE_SIGNAL_IS_FIXED = "signal_is_fixed";

	protected Settings settings;
	
	private boolean isSignalFixed = false;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Activity act = getActivity();
		if (act != null && this.IsListenCurrentRoute()) {
            OnUpdateLocation(((UpdateListenerRegistrator)act).GetLastRouteInfo());
        }
		if (savedInstanceState != null) {
			this.isSignalFixed = savedInstanceState.getBoolean(STATE_SIGNAL_IS_FIXED, false);
		}
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		outState.putBoolean(STATE_SIGNAL_IS_FIXED, this.isSignalFixed);
		super.onSaveInstanceState(outState);
	}

	
    public void onAttach(Activity act) {
        super.onAttach(act);
        this.settings = Settings.GetInstance(act);
        this.InitConverters(act);
        if (this.IsListenCurrentRoute()) {
            ((UpdateListenerRegistrator)act).RegisterListener(this);
        }
    }

    public void onResume() {
        super.onResume();    
        SpeedUnit newSpeedUnit = this.settings.getSpeedUnit();
        Activity act = getActivity();

        if (this.RefresConverters(act, newSpeedUnit)) {
            if (act instanceof AbstractSpeedtrackerActivity) {
                OnUpdateLocation(((AbstractSpeedtrackerActivity)act).GetLastRouteInfo());
            }
        }
        this.ChangeSignalStatus(this.isSignalFixed);
    }
    
    public void onDetach() {
        Activity act = getActivity();
        if (act != null && this.IsListenCurrentRoute()) ((UpdateListenerRegistrator)act).UnregisterListener(this);
        super.onDetach();
    }
	
    protected void InitConverters(Context context) {
    }
    
    protected boolean RefresConverters(Context context, SpeedUnit newSpeedUnit) {
        return false;
    }
   
    protected boolean IsListenCurrentRoute() {
    	return true;
    }
    
	@Override
	public void OnSignalStateChanged(SignalStatus newState) {
		this.isSignalFixed = (newState == SignalStatus.FIX);
		this.ChangeSignalStatus(this.isSignalFixed);
	}

	public void ChangeSignalStatus(boolean isFixed) {
		// by default does nothing
	}
}
