/*
 * Sends a route summary to one target chosen at construction. The constructor stores the activity
 * and route, creates the Sharing helper, then immediately runs the matching share method and logs
 * an analytics event. Each share method builds its text with MessageBuilder, so creating a Share
 * object is itself the action.
 */
package com.mivinia.speedtracker.share;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import com.mivinia.libs.analytics.Analytics;
import com.mivinia.sharing.Sharing;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.dialog.ShareDialog;
import com.mivinia.speedtracker.tracking.RouteData;

public class Share {
	
	private Sharing _sharing;
	private RouteData _route;
	private Activity _activity = null;
	
	public Share(FragmentActivity activity,
			ShareDialog.ShareTo shareTo, RouteData route) {
		_activity = activity;
		_route = route;
		
		_sharing = new Sharing(activity);
		
		// The fields must be set before this switch because the share methods read them. A target
		// that matches none of the three cases shares nothing and logs nothing.
		switch (shareTo) {
		case GMAIL:
			ShareToGmail();
			Analytics.event("RouteDetailesViewController", "Share Mail");
			break;
		case FACEBOOK:
			ShareToFacebook();
			Analytics.event("RouteDetailesViewController", "Share Facebook");
			break;
				case TWITTER:
			ShareToTwitter();
			Analytics.event("RouteDetailesViewController", "Share Twitter");
			break;
		}
	}

	public void ShareToGmail() {
		_sharing.shareMail(
				_activity.getResources().getString(R.string.share_title_mail), 
				MessageBuilder.Generate(_activity, _route, MessageBuilder.Types.SHARE_EMAIL));
	}

	public void ShareToFacebook() {
		_sharing.shareFacebook(
				_activity,
				_activity.getResources().getString(R.string.share_message_facebookmore), 
				MessageBuilder.Generate(_activity, _route, MessageBuilder.Types.SHARE_FACEBOOK), 
				BaseData.GetApplicationLink(_activity));
	}

	public void ShareToTwitter() {		
		_sharing.shareTwitter(MessageBuilder.Generate(_activity, _route, MessageBuilder.Types.SHARE_TWITTER));
	}
}
