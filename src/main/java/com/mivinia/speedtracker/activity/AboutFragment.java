/*
 * Builds the about screen and passes each tap to the hosting activity. The title shows the
 * installed version name, and the disclaimer shows HTML-formatted text. The activity takes part
 * only by implementing OnAboutActionSelectedListener. The activity is looked up on every click, so
 * a host that does not implement it makes every tap do nothing.
 */
package com.mivinia.speedtracker.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivinia.speedtracker.R;

public class AboutFragment extends Fragment implements View.OnClickListener {

	/**
	 * Callbacks for the host activity, one for each clickable view. OnContactUs also gets the
	 * current version name, or an empty string if it cannot be read.
	 */
	public interface OnAboutActionSelectedListener {
		void OnWatchTutorial();
		void OnRateApplication();
		void OnLikeApplicationOnFacebook();
		void OnFollowOnTwitter();
		void OnContactUs(final String appVersion);
		void OnLookAtDisclaimer();
	}
	
	
	public final static AboutFragment NewInstance() {
		AboutFragment fragment = new AboutFragment();
		return fragment;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_about, container, false);
		
		rootView.findViewById(R.id.about_watch_video_tutorial).setOnClickListener(this);
		rootView.findViewById(R.id.about_rate_app).setOnClickListener(this);
		rootView.findViewById(R.id.about_facebook).setOnClickListener(this);
		rootView.findViewById(R.id.about_twitter).setOnClickListener(this);
		rootView.findViewById(R.id.about_contact_us).setOnClickListener(this);
		
		String appNameFormat = getString(R.string.about_app_name_format);
		((TextView)rootView.findViewById(R.id.about_application_name)).setText(String.format(appNameFormat, GetApplicationVersionName()));
		
		TextView disclaimer = (TextView)rootView.findViewById(R.id.about_disclaimer);
		disclaimer.setText(Html.fromHtml(getString(R.string.about_disclaimer)));
		disclaimer.setOnClickListener(this);
		return rootView;
	}
	
	
	@Override
	public void onClick(View v) {
		Activity activity = getActivity();
		// A detached fragment, or a host without the interface, drops the click silently. Ids not
		// listed in the switch are ignored too.
		if (activity != null && activity instanceof OnAboutActionSelectedListener) {
			switch (v.getId()) {
				case R.id.about_watch_video_tutorial: 
					((OnAboutActionSelectedListener) activity).OnWatchTutorial();
					break;
				
				case R.id.about_rate_app:
					((OnAboutActionSelectedListener) activity).OnRateApplication();
					break;
				
				case R.id.about_facebook:
					((OnAboutActionSelectedListener) activity).OnLikeApplicationOnFacebook();
					break;
					
				case R.id.about_twitter:
					((OnAboutActionSelectedListener) activity).OnFollowOnTwitter();
					break;
					
				case R.id.about_contact_us:
					((OnAboutActionSelectedListener) activity).OnContactUs(GetApplicationVersionName());
					break;
					
				case R.id.about_disclaimer:
					((OnAboutActionSelectedListener) activity).OnLookAtDisclaimer();
					break;
			}
		}
	}
	
	/**
	 * Reads the version name of the running app from the package manager. It returns an empty
	 * string when the fragment is not attached or the package lookup throws NameNotFoundException.
	 */
	private String GetApplicationVersionName() {
		try {
			Activity activity = getActivity();
			if (activity != null) {
				return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
			}
		} catch (PackageManager.NameNotFoundException e) {
		
		}
		return "";
	}
}
