/*
 * Supplies StatisticsFragment as the fragment that AbstractSettingsDialogMainFragment hosts, with
 * a new instance created on each call.
 */
package com.mivinia.speedtracker.activity;

import android.support.v4.app.Fragment;

public class StatisticsDialogMainFragment extends AbstractSettingsDialogMainFragment {
	@Override
	protected Fragment GetFragment() {
		return StatisticsFragment.NewInstance();
	}
}
