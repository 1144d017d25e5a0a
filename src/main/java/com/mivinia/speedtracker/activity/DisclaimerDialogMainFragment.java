/*
 * Shows the disclaimer screen inside the shared settings dialog by supplying a DisclaimerFragment
 * as its content.
 */
package com.mivinia.speedtracker.activity;

import android.support.v4.app.Fragment;

public class DisclaimerDialogMainFragment extends AbstractSettingsDialogMainFragment {

    @Override
    protected Fragment GetFragment() {
        return DisclaimerFragment.NewInstance();
    }

}
