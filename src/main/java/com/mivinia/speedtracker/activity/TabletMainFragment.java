/*
 * Tab host for two pages, a dashboard and a HUD, that reports an analytics page view whenever a
 * page is chosen, whether by swiping the pager or by tapping an action bar tab. The adapter
 * creates the page fragments from the real position, 0 or 1.
 */
package com.mivinia.speedtracker.activity;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;

public class TabletMainFragment extends AbstractTabFragment
{

    @Override
    protected void InitResources()
    {
        layoutId = R.layout.fragment_tabs;
        titlesArrayId = R.array.main_tab_titles;
    }

    @Override
    protected TabsAdapter GetTabAdapter(String[] titles)
    {
        return new MainTabsAdapter(getChildFragmentManager(), titles);
    }

    @Override
    public void onPageSelected(int position)
    {
        // Pager positions are counted from TabsAdapter.START_POSITION, so the distance modulo 2
        // picks the page. For example, START_POSITION + 3 gives 1, the HUD, and START_POSITION - 2
        // gives 0, the dashboard.
        int num = Math.abs(position - TabsAdapter.START_POSITION) % 2;
        if (num > 0)
            num = 1;
        selectPage(num);

        super.onPageSelected(position);
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft_didnt_used)
    {
        selectPage(tab.getPosition());

        super.onTabSelected(tab, ft_didnt_used);
    }

    private void selectPage(int position)
    {

        // The orientation is only reported for the dashboard page.
        boolean port = Settings.GetInstance(getActivity()).IsPortraitOrientation();

        // Positions other than 0 and 1 log nothing.
        switch (position)
        {
        case 0:
            Analytics.page("DashboardController");
            Analytics.event("DashboardController", "Orientation", port ? "Portrait" : "Landscape");
            break;
        case 1:
            Analytics.page("HudViewController");
            break;
        }
    }

    private static class MainTabsAdapter extends TabsAdapter
    {

        public MainTabsAdapter(FragmentManager fm, String[] titles)
        {
            super(fm, titles);
        }

        @Override
        protected Fragment CreateFragment(int realPosition)
        {
            // Any realPosition other than 0 or 1 returns null.
            Fragment fragment = null;

            switch (realPosition)
            {
            case 0:
                fragment = DashboardFragment.NewInstance();
                break;
            case 1:
                fragment = PhoneHudFragment.NewInstance();
                break;
            }

            return fragment;
        }

    }
}
