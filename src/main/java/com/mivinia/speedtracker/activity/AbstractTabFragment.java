package com.mivinia.speedtracker.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerTabStrip;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.ScreenModeController;
import com.mivinia.speedtracker.tracking.OnUpdateLocationListener;
import com.mivinia.speedtracker.ui.TabHostSubstitute;

import org.miscwidgets.widget.Panel;

public abstract class AbstractTabFragment extends AbstractTrackingPanelFragment implements ActionBar.TabListener, OnUpdateLocationListener, ScreenModeController, ViewPager.OnPageChangeListener {

	private static final String STATE_CURRENT_TAB = "current_tab";

	protected int layoutId;
	protected int titlesArrayId;

	private boolean isFullscreenMode = false;
	private ViewPager pager;
	private PagerTabStrip tabs;
	private TabHostSubstitute tabHost;
	private TabsAdapter adapter;
    private int selectedTabIndex;


    public AbstractTabFragment() {
		InitResources();
    }

    protected abstract void InitResources();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(this.layoutId, container, false);
        this.pager = ((ViewPager) rootView.findViewById(R.id.pager));
        this.tabs = ((PagerTabStrip) rootView.findViewById(R.id.pager_tab_strip));
        this.tabHost = ((TabHostSubstitute) rootView.findViewById(android.R.id.tabhost));
        this.bottomTrackingPanel = ((Panel) rootView.findViewById(R.id.tracking_control_panel));
        return rootView;
    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            selectedTabIndex = savedInstanceState.getInt(STATE_CURRENT_TAB, this.selectedTabIndex);
        }

        setRetainInstance(false);

		String[] titles = getResources().getStringArray(this.titlesArrayId);
		ActionBar actionBar = getActivity().getActionBar();
		
		this.adapter = GetTabAdapter(titles);
		if (CanShowTabsInFragment()) {
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
			actionBar.setDisplayShowTitleEnabled(true);
            if (this.tabHost != null) {
                this.tabHost.SetAdapter(adapter, titles.length, TabsAdapter.START_POSITION);
                this.tabHost.setTabListener(this);

                if (selectedTabIndex > titles.length) {
                    selectedTabIndex = selectedTabIndex % titles.length;
                }
                this.tabHost.setSelectedTab(selectedTabIndex);
            } else {
                // cyclic pager staff
                pager.setOffscreenPageLimit(0);
                pager.setAdapter(adapter);
                pager.setOnPageChangeListener(this);
                Fragment fr = this.getChildFragmentManager().findFragmentById(R.id.fragment_content);
                if (fr != null) {
                    this.getChildFragmentManager().beginTransaction().remove(fr).commitAllowingStateLoss();
                }

                if (selectedTabIndex <= titles.length) {
                    selectedTabIndex = TabsAdapter.START_POSITION + selectedTabIndex;
                }
                // end cyclic pager staff

                this.pager.setCurrentItem(selectedTabIndex);
			}
        } else {
			actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
			actionBar.setDisplayShowTitleEnabled(settings.IsPortraitOrientation());
			actionBar.removeAllTabs();
			for (int i = 0; i < titles.length; i++) {
				ActionBar.Tab tab = actionBar.newTab();
				tab.setTag(i);
				tab.setText(titles[i]);
				tab.setTabListener(this);
				actionBar.addTab(tab);
			}
            if (selectedTabIndex > titles.length) {
                selectedTabIndex = selectedTabIndex % titles.length;
            }
			actionBar.setSelectedNavigationItem(selectedTabIndex);
		}
	}
	

	@Override
	public void onSaveInstanceState(Bundle bundle) {
        this.selectedTabIndex = this.GetCurrentTabIndex();

		if (bundle == null) {
			bundle = new Bundle(2);
		}
		bundle.putInt(STATE_CURRENT_TAB, this.selectedTabIndex);
		super.onSaveInstanceState(bundle);
	}
	
	@Override
	public void onPause() {
		super.onPause();

        this.selectedTabIndex = this.GetCurrentTabIndex();
	}

    protected int GetCurrentTabIndex() {
        int currentTabIndex;
        if (this.CanShowTabsInFragment()) {
            if (this.tabHost != null) {
                currentTabIndex = this.tabHost.getCurrentTab();
            } else {
                currentTabIndex = adapter.GetRealFragmentNumber(this.pager.getCurrentItem());
		    }
        } else {
            ActionBar actionBar = getActivity().getActionBar();
            currentTabIndex = actionBar.getSelectedTab().getPosition();
        }
        return currentTabIndex;
    }

	
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.tabHost = null;
    }

    protected boolean CanShowTabsInFragment() {
		return ((tabs != null) && (pager != null) || tabHost != null);
	}
	
	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		Fragment fragment = adapter.getItem(tab.getPosition());
		android.support.v4.app.FragmentTransaction currentTransaction = getChildFragmentManager().beginTransaction();
		currentTransaction.replace(R.id.fragment_content, fragment, ("tabNumber" + tab.getPosition()));
		currentTransaction.commitAllowingStateLoss();
	}
	
	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}
	
	@Override
	public void onPageSelected(int position) {
		this.ChangeScreenMode(false);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

    @Override
    protected View GetContentView() {
        View v;
        if (this.pager != null) {
            v = this.pager;
        } else {
            Activity act = getActivity();
            v = (act != null) ? act.findViewById(R.id.fragment_content) : null;
        }
        return v;
    }

    @Override
    protected FrameLayout GetViewToFragment() {
        Activity act = getActivity();
        return (act != null) ? (FrameLayout) act.findViewById(R.id.fragment_end_trip_container) : null;
    }

    @Override
	public void ToggleScreenMode() {
		this.ChangeScreenMode(!isFullscreenMode);
	};
	
	@Override
	public void ChangeScreenMode(boolean isFullscreen) {
		if (isFullscreen != this.isFullscreenMode) {
			this.isFullscreenMode = isFullscreen;
			if (this.tabs != null) {
				if (this.isFullscreenMode) {
					this.tabs.setVisibility(View.GONE);
				} else {
					this.tabs.setVisibility(View.VISIBLE);
				}
            } else if (this.tabHost != null) {
				if (this.isFullscreenMode) {
					this.tabHost.setVisibility(View.GONE);
				} else {
					this.tabHost.setVisibility(View.VISIBLE);
				}
			}
			Activity act = getActivity();
			if (act != null && act instanceof ScreenModeController) {
				((ScreenModeController) act).ChangeScreenMode(this.isFullscreenMode);
			}
		}
	}
	
	protected abstract TabsAdapter GetTabAdapter(String[] titles);

    protected static abstract class TabsAdapter extends FragmentPagerAdapter {
		private final String[] titles;
        public static final int START_POSITION = Integer.MAX_VALUE / 2;
        private final int realLength;

        public TabsAdapter(FragmentManager fm, String[] titles) {
			super(fm);
			this.titles = titles;
            this.realLength = this.titles.length;
		}

        @Override
        public int getCount() {
            return Integer.MAX_VALUE;
        }

        @Override
		public String getPageTitle(int position) {
            return titles[GetRealFragmentNumber(position)];
		}
		
		public int GetRealFragmentNumber(int number) {
            int computedNumber;
            if (number >= START_POSITION) {
                computedNumber = (number - START_POSITION) % realLength;
            } else {
                computedNumber = (realLength - 1) - (((START_POSITION - number) - 1) % realLength);
            }
            return computedNumber;
		}
		
		@Override
		public Fragment getItem(int position) {
			return CreateFragment(position);
		}

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, GetRealFragmentNumber(position));
        }

        protected abstract Fragment CreateFragment(int position);
	}
}
