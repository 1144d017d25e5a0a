/*
 * Settings-style dialog whose content area holds the about screen, supplied through the
 * GetFragment hook.
 */
package com.mivinia.speedtracker.activity;

import android.support.v4.app.Fragment;

public class AboutDialogMainFragment extends AbstractSettingsDialogMainFragment {

	
	@Override
	protected Fragment GetFragment() {
		return AboutFragment.NewInstance();
	}
}
