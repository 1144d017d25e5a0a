/*
 * Shows the speedometer scale values from a resource array as a single-choice list, checking the
 * one equal to the saved maximum scale. Tapping a row saves that value at once under the scale
 * preference key, disables the list, and after CLOSE_DELAY milliseconds tells the hosting activity
 * through OnScaleSelectionChangedListener.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.adapter.ScaleAdapter;
import com.mivinia.speedtracker.entity.Settings;

public class ScaleSelectionFragment extends Fragment implements AdapterView.OnItemClickListener{

    public static interface OnScaleSelectionChangedListener {
        public void onScaleSelectionChanged(int selectedScale);
    }

    /**
     * Milliseconds between saving a choice and notifying the activity.
     */
    private static final int CLOSE_DELAY = 500;
    private Settings settings;
    private String preferenceKey;
    private int currentScale;
    private ListView scalesList;

    public static final Fragment NewInstance(){
        ScaleSelectionFragment fragment = new ScaleSelectionFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_scale_selection, container, false);
        scalesList = (ListView) rootView.findViewById(R.id.settings_list_possible_scales);
        scalesList.addHeaderView(inflater.inflate(R.layout.row_scales_header, null, false), null, false);
        scalesList.addFooterView(inflater.inflate(R.layout.row_scales_footer, null, false), null, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Activity activity = getActivity();
        if(activity != null){
            settings = Settings.GetInstance(activity);
            preferenceKey = activity.getString(R.string.setting_scale_pref_key);
            currentScale = settings.getMaxScaleValue();
            int[] scalesArray = activity.getResources().getIntArray(R.array.speedometer_scales);
            // Boxed into Integer[] for the ScaleAdapter constructor.
            Integer[] scales = new Integer[scalesArray.length];
            // Stays 0 when the saved scale is not in the array, so the first scale is checked
            // then.
            int currentPosition = 0;
            for(int i = 0; i < scalesArray.length;i++){
                scales[i] = scalesArray[i];
                if(scalesArray[i] == currentScale){
                    currentPosition = i;
                }
            }

            ScaleAdapter adapter = new ScaleAdapter(activity, scales);
            scalesList.setAdapter(adapter);
            scalesList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            // shift past the list header
            scalesList.setItemChecked(++currentPosition, true);
            scalesList.setSelection(currentPosition);
            scalesList.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The list is disabled so further taps are blocked while the delay runs.
        scalesList.setItemChecked(position, true);
        scalesList.setEnabled(false);
        // getItemAtPosition accounts for the header itself, so the ListView position can be used
        // directly; header and footer are not selectable, so only scale rows arrive here.
        final int scale = (Integer) scalesList.getItemAtPosition(position);
        settings.SaveRawData(preferenceKey, scale);
        scalesList.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The fragment may have been detached while the delay ran, hence the check before
                // calling the activity.
                Activity activity = getActivity();
                if(activity != null && activity instanceof OnScaleSelectionChangedListener){
                    ((OnScaleSelectionChangedListener) activity).onScaleSelectionChanged(scale);
                }
            }
        }, CLOSE_DELAY);
    }
}
