/*
 * Lets the user pick where to share a route from an icon list and hands the route and the chosen
 * ShareTo to the hosting activity when it implements OnShareSelectedListener. The route is carried
 * in the fragment arguments as a Serializable and read back in onCreateDialog for onClick to use.
 */
package com.mivinia.speedtracker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.adapter.DialogListAdapter;
import com.mivinia.speedtracker.tracking.RouteData;

public class ShareDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public static final String TAG = "Share_Dialog";
	
	public interface OnShareSelectedListener {
		void OnShareSelected(RouteData route, ShareTo to);
	}
	
	public enum ShareTo {
		GMAIL,
		FACEBOOK,
		TWITTER,
	}

	private static final String ARG_ROUTE = "route";
	
	private RouteData route;
	
	public static ShareDialog NewInstance(RouteData route) {
		ShareDialog dialog = new ShareDialog();
		Bundle args = new Bundle(2);
		args.putSerializable(ARG_ROUTE, route);
		dialog.setArguments(args);
		return dialog;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		route = (RouteData) getArguments().getSerializable(ARG_ROUTE);
		Activity activity = getActivity();
		String[] values = activity.getResources()
				.getStringArray(R.array.dialog_share);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
        
        builder.setCancelable(true)
        		.setAdapter(new DialogListAdapter(activity, values, new int[]{R.drawable.ic_gmail, R.drawable.ic_facebook, R.drawable.ic_twitter}), this)
        		.setTitle(R.string.dialog_share_title)
        		.setNegativeButton(R.string.dialog_share_cancel, this);
		return builder.create();
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Cancel arrives as the negative BUTTON_NEGATIVE; list taps arrive as row indexes from 0
		// and are used directly as ShareTo ordinals.
		if (which != DialogInterface.BUTTON_NEGATIVE) {
			Activity activity = getActivity();
			if (activity != null && activity instanceof OnShareSelectedListener)
				((OnShareSelectedListener)activity).OnShareSelected(route, ShareTo.values()[which]);
		}
	}
}
