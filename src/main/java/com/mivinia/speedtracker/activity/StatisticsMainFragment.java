/*
 * Hosts the statistics fragment in a layout that also holds the tracking control panel.
 * onCreateView inflates the layout and binds bottomTrackingPanel, and onActivityCreated adds a
 * StatisticsFragment to its container. The two view getters look their views up in the activity,
 * so they only work once the activity content contains those ids.
 */
package com.mivinia.speedtracker.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivinia.speedtracker.R;

import org.miscwidgets.widget.Panel;

public class StatisticsMainFragment extends AbstractTrackingPanelFragment
{

    // Constructors
    public StatisticsMainFragment()
    {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_statistics_main, container, false);
        bottomTrackingPanel = (Panel) view.findViewById(R.id.tracking_control_panel);

        return view;
    }
    
    @Override
    protected View GetContentView()
    {
        return getActivity().findViewById(R.id.statistics_fragment_container);
    }

    @Override
    protected FrameLayout GetViewToFragment()
    {
        return (FrameLayout) getActivity().findViewById(R.id.fragment_end_trip_container);
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Keeps this fragment instance across configuration changes.
        setRetainInstance(true);

        Fragment trackersFragment = getFragmentManager().findFragmentById(R.id.statistics_fragment_container);

        // After recreation the fragment manager restores the existing child, so a new one is added
        // only when the container is empty.
        if (trackersFragment == null)
        {
            trackersFragment = StatisticsFragment.NewInstance();
            // commitAllowingStateLoss does not throw if the activity state has already been saved.
            getFragmentManager().beginTransaction().replace(R.id.statistics_fragment_container, trackersFragment)
                    .commitAllowingStateLoss();
        }
    }
}
