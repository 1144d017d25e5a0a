/*
 * Supplies the settings fragment to the inherited dialog base and, when destroyed, reports the
 * current setting values to analytics.
 */
package com.mivinia.speedtracker.activity;

import android.support.v4.app.Fragment;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.entity.Settings;

public class SettingsDialogMainFragment extends AbstractSettingsDialogMainFragment {

    @Override
    protected Fragment GetFragment() {
        return SettingsFragment.NewInstance();
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while getActivity still returns the activity that
        // sendAnalyticsData needs.
        sendAnalyticsData();
        super.onDestroy();
    }

    private void sendAnalyticsData() {
        // Values are read when the fragment is destroyed, so they include changes made while it
        // was open.
        Settings settings = Settings.GetInstance(getActivity().getBaseContext());
        Analytics.data("Unit", settings.getSpeedUnit().name());
        Analytics.data("Orientation Portrait", settings.IsPortraitOrientation());
        Analytics.data("AutoStop", settings.IsEnableAutostopDetection());
        Analytics.data("Show Max and Avg", settings.isNeedShowMarks());
        Analytics.data("Max Speed Unit", settings.getMaxScaleValue());
        Analytics.data("Map Type", settings.GetMapMode());
    }
}
