/*
 * Frame shared by the dialog-styled settings screens. It has an about button, a close button and a
 * container that receives the subclass's content fragment from GetFragment. When the activity is
 * created, the window is resized to a fixed width, and its height depends on the orientation
 * stored in Settings. The about button hands control to the activity when it implements
 * OnAboutApplicationClickListener, and every other path finishes the activity.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.Settings;

public abstract class AbstractSettingsDialogMainFragment extends Fragment implements View.OnClickListener {

	public interface OnAboutApplicationClickListener {
		void OnAboutApplicationClick();
	}
	
	private Button aboutApp;
	private Button close;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_settings_dialog_main, container, false);
		
		aboutApp = (Button)view.findViewById(R.id.dialog_settings_about_app);
		aboutApp.setOnClickListener(this);
		
		close = (Button)view.findViewById(R.id.dialog_settings_close);
		close.setOnClickListener(this);
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		
		SetFixedDialogSize(getActivity());
		FragmentManager fragmentManager = getChildFragmentManager();
		// The child fragment manager restores its fragments after recreation, so a new content
		// fragment is added only when the container is empty. Without this check a duplicate would
		// be created.
		if (fragmentManager.findFragmentById(R.id.dialog_settings_content_container) == null) {
			Fragment fragment = GetFragment();
			fragmentManager.beginTransaction()
			.replace(R.id.dialog_settings_content_container, fragment)
			.commitAllowingStateLoss();
		}
	}
	
	private void SetFixedDialogSize(Activity activity) {
		if (activity != null) {
			Window window = activity.getWindow();
			WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
			lp.copyFrom(window.getAttributes());
			lp.width = activity.getResources().getDimensionPixelSize(R.dimen.dialog_width);
			// Portrait wraps the content; landscape fills the available height.
			if (Settings.GetInstance(activity).IsPortraitOrientation()) {
				lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
			} else {
				lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			}
			window.setAttributes(lp);
		}
	}
	
	@Override
	public void onClick(View v) {
		Activity activity = getActivity();
		if (activity != null) {
			// A host without the about listener is simply finished, the same as the close button
			// or any other click.
			if (v.getId() == R.id.dialog_settings_about_app) {
				if (activity instanceof OnAboutApplicationClickListener) {
					Analytics.page("AboutViewController");
					((OnAboutApplicationClickListener)activity).OnAboutApplicationClick();
				} else {
					activity.finish();
				}
			} else {
				activity.finish();
			}
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	
	
	protected abstract Fragment GetFragment();
}
