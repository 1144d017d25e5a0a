/*
 * Builds a two-page settings screen on AbstractTabFragment, with the settings page at position 0
 * and the about page at position 1. The adapter creates a fresh fragment for each real position. A
 * page can be selected by swiping the pager or by tapping an action bar tab. In both cases
 * selectPage first logs an analytics page view and an orientation event for that page, and then
 * the base class handles the selection.
 */
package com.mivinia.speedtracker.activity;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;

public class SettingsMainFragment extends AbstractTabFragment {
	private static class SettingsTabAdapter extends AbstractTabFragment.TabsAdapter {
		public SettingsTabAdapter(final FragmentManager fm, final String[] titles) {
			super(fm, titles);
		}

		@Override
		protected Fragment CreateFragment(final int realPosition) {
			Fragment fragment = null;
			switch (realPosition) {
				case 0:
					fragment = SettingsFragment.NewInstance();
					break;

				case 1:
					fragment = AboutFragment.NewInstance();
					break;
			}

			return fragment;
		}
	}

	@Override
	protected void InitResources() {
		// Supplies the layout and the tab-title array ids that the base class uses to build the
		// tabs.
		layoutId = R.layout.fragment_settings_tabs;
		titlesArrayId = R.array.settings_tab_titles;
	}

	@Override
	protected AbstractTabFragment.TabsAdapter GetTabAdapter(final String[] titles) {
		return new SettingsTabAdapter(getChildFragmentManager(), titles);
	}


	@Override
	public void onPageSelected(final int position) {
		// Pager positions are offset from TabsAdapter.START_POSITION, so the parity of the
		// distance from it picks the page: START_POSITION + 3 gives 3 % 2 = 1, the about page, and
		// START_POSITION + 4 gives 0, the settings page.
		int number = Math.abs(position - TabsAdapter.START_POSITION) % 2; 
		
		if (number > 0 ) {
			number = 1;
		}
		
		selectPage(number);
		
		super.onPageSelected(position);
	}

	@Override
	public void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft_didnt_used) {
		// Tab positions are used as they are, with no offset arithmetic, unlike pager positions.
		selectPage(tab.getPosition());
		super.onTabSelected(tab, ft_didnt_used);
	}

	private void selectPage(final int position) {
		// Read on every selection so that the event reports the orientation setting as it is now.
		final boolean port = Settings.GetInstance(getActivity()).IsPortraitOrientation();
		switch (position) {
			case 0:
				Analytics.page("SettingsViewController");
				Analytics.event("SettingsViewController", "Orientation", (port)?"Portrait":"Landscape");
				break;

			case 1:
				Analytics.page("AboutViewController");
				Analytics.event("AboutViewController", "Orientation", (port)?"Portrait":"Landscape");
				break;
		}
	}
}
