/*
 * Inflates the scale selection screen and gives the inherited tracking panel logic its bottom
 * panel, its content view and the end-trip frame.
 */
package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivinia.speedtracker.R;

import org.miscwidgets.widget.Panel;

public class ScaleSelectionMainFragment extends AbstractTrackingPanelFragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scale_selection_main, container, false);
        bottomTrackingPanel = (Panel) rootView.findViewById(R.id.tracking_control_panel);
        return rootView;
    }

    @Override
    protected View GetContentView() {
        // Looks the views up in the activity, so both getters work only while attached.
        return getActivity().findViewById(R.id.scale_selection_fragment);
    }

    @Override
    protected FrameLayout GetViewToFragment() {
        return (FrameLayout) getActivity().findViewById(R.id.fragment_end_trip_container);
    }
}
