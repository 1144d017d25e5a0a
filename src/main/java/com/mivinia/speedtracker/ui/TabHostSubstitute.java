/*
 * Stands in for ActionBar tabs with a ToggleGroup of toggle buttons. SetAdapter builds one button
 * per page title and maps each button's view id to its tab index. Check events in the group become
 * onTabSelected calls on the registered ActionBar.TabListener, through a reused FakeTab that
 * reports only a position. setSelectedTab and getCurrentTab translate between indexes and ids
 * through the same map, so SetAdapter must run before them.
 */
package com.mivinia.speedtracker.ui;

import android.app.ActionBar;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.AttributeSet;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ToggleButton;

import com.mivinia.speedtracker.R;

public class TabHostSubstitute extends ToggleGroup implements ToggleGroup.OnCheckedChangeListener {
	private ActionBar.TabListener tabListener;
	private FragmentPagerAdapter adapter;
	
	private int tabCount;
	private FakeTab fakeTab;
	
	private SparseIntArray idToNumberMap;

	public TabHostSubstitute(Context context) {
		super(context);
		Init();
	}

	public TabHostSubstitute(Context context, AttributeSet attrs) {
		super(context, attrs);
		Init();
	}
	
	private void Init() 
	{
		this.setOnCheckedChangeListener(this);
		// Keys are view ids and values are tab indexes 0 to count-1; 6 is only the starting
		// capacity.
		idToNumberMap = new SparseIntArray(6);
		fakeTab = new FakeTab();
	}
	
	public void SetAdapter(FragmentPagerAdapter adapter, final int count, final int startIndex) 
	{
		this.adapter = adapter;
		// Old buttons and mappings are dropped before rebuilding; with a null adapter the group
		// stays empty and tabCount keeps its old value.
		this.idToNumberMap.clear();
		this.removeAllViews();
		
		if (this.adapter != null) 
		{
			this.tabCount = count; 
			ToggleButton tab;
			CharSequence tabTitle;
			LayoutInflater inflater = LayoutInflater.from(getContext());
			
			for (int i = 0; i < this.tabCount; i++) 
			{
				tab = (ToggleButton)inflater.inflate(R.layout.component_tab_toggle, this, false);
				// Titles start at startIndex in the adapter, but the indexes stored in the map
				// start at 0.
				tabTitle = this.adapter.getPageTitle(startIndex+i);
				tab.setText(tabTitle);
				tab.setTextOn(tabTitle);
				tab.setTextOff(tabTitle);
				this.addView(tab);
				// Lookups depend on each inflated button having its own id; equal ids would share
				// one map key.
				this.idToNumberMap.append(tab.getId(), i);
			}
		}

	}

	public void setTabListener(ActionBar.TabListener tabListener) 
	{
		this.tabListener = tabListener;		
	}
	
	@Override
	public void onCheckedChanged(ToggleGroup group, int checkedId) 
	{
			if (tabListener != null) 
			{
				// An id missing from the map counts as tab 0; the same FakeTab is reused and
				// passed with a null transaction.
				int tabIndex = idToNumberMap.get(checkedId,0);
				fakeTab.setPosition(tabIndex);				
				tabListener.onTabSelected(fakeTab, null);
			}
	}

	public void setSelectedTab(final int position) 
	{
		// Only positions above tabCount wrap: with 3 tabs, 5 becomes 2, while 3 stays 3, finds no
		// tab and falls back to the first map entry.
		int _position = position > this.tabCount ? (position % this.tabCount) : position;
		int index = this.idToNumberMap.indexOfValue(_position);
		int id = this.idToNumberMap.keyAt((index < 0)?0:index);
		if (id > 0) this.check(id);
		else this.check(this.idToNumberMap.indexOfValue(0));
	}

	public int getCurrentTab() {
		// Returns 0 when no button is checked or the id is unknown.
		return idToNumberMap.get(getCheckedRadioButtonId(), 0);
	}
	
	/**
	 * Minimal Tab whose only meaningful value is the position; other getters and all setters
	 * return null and select does nothing, so listeners can rely only on getPosition.
	 */
	private class FakeTab extends ActionBar.Tab {
		private int positiont;
		@Override
		public CharSequence getContentDescription() {
			return null;
		}

		@Override
		public View getCustomView() {
			return null;
		}

		@Override
		public Drawable getIcon() {
			return null;
		}

		@Override
		public int getPosition() {
			return positiont;
		}

		public void setPosition(int position) {
			positiont = position;
		}
		@Override
		public Object getTag() {
			return null;
		}
		@Override
		public CharSequence getText() {
			return null;
		}
		@Override
		public void select() {
		}
		@Override
		public ActionBar.Tab setContentDescription(CharSequence contentDesc) {
			return null;
		}
		@Override
		public ActionBar.Tab setContentDescription(int resId) {
			return null;
		}
		@Override
		public ActionBar.Tab setCustomView(View view) {
			return null;
		}
		@Override
		public ActionBar.Tab setCustomView(int layoutResId) {
			return null;
		}
		@Override
		public ActionBar.Tab setIcon(Drawable icon) {
			return null;
		}
		@Override
		public ActionBar.Tab setIcon(int resId) {
			return null;
		}
		@Override
		public ActionBar.Tab setTabListener(ActionBar.TabListener listener) {
			return null;
		}
		@Override
		public ActionBar.Tab setTag(Object obj) {
			return null;
		}
		@Override
		public ActionBar.Tab setText(CharSequence text) {
			return null;
		}
		@Override
		public ActionBar.Tab setText(int resId) {
			return null;
		}
	}
}
