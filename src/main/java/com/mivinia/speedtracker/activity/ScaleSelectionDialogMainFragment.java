/*
 * Supplies a new ScaleSelectionFragment as the fragment the inherited GetFragment asks for.
 */
package com.mivinia.speedtracker.activity;

import android.support.v4.app.Fragment;

public class ScaleSelectionDialogMainFragment extends AbstractSettingsDialogMainFragment {

    @Override
    protected Fragment GetFragment() {
        return ScaleSelectionFragment.NewInstance();
    }
}
