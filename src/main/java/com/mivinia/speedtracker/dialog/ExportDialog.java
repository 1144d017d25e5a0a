/*
 * Lets the user pick an export destination for a route from a list and hands the route and the
 * chosen ExportTo to the hosting activity when it implements OnExportToSelectedListener. The route
 * travels through the fragment arguments as a Serializable and is read back when the dialog is
 * built.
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

public class ExportDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public static final String TAG = "Export_Dialog";
	
	public interface OnExportToSelectedListener {
		void OnExportToSelected(RouteData route, ExportTo to);
	}
	
	public enum ExportTo {
		EMAIL,   // email sending
		DOCUMENTS,
	}

	private static final String ARG_ROUTE = "route";
	
	private RouteData route;
	
	public static ExportDialog NewInstance(RouteData route) {
		ExportDialog dialog = new ExportDialog();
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
		// Rows come from this array, and the row position is used as an ExportTo ordinal, so its
		// items must stay in the enum's order: row 0 gives EMAIL, row 1 gives DOCUMENTS.
		String[] values = activity.getResources()
				.getStringArray(R.array.dialog_export_to);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
        
        builder.setCancelable(true)
        		.setAdapter(new DialogListAdapter(activity, values), this)
        		.setTitle(R.string.dialog_export_to_title)
        		.setNegativeButton(R.string.dialog_export_to_cancel, this);
		return builder.create();
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// List taps arrive as the row index, 0 or more, while the Cancel button arrives as
		// BUTTON_NEGATIVE, which is negative, so only list picks get through.
		if (which != DialogInterface.BUTTON_NEGATIVE) {
			Activity activity = getActivity();
			if (activity != null && activity instanceof OnExportToSelectedListener)
				((OnExportToSelectedListener)activity).OnExportToSelected(route, ExportTo.values()[which]);
		}
	}
}
