/*
 * Given a route and an ExportTo destination, lets the user pick a file format and hands all three
 * to the hosting activity when it implements OnExportFormatSelectedListener. NewInstance stores
 * the route and ExportTo as Serializable arguments, and onCreateDialog restores them into fields
 * so onClick can pass them on.
 */
package com.mivinia.speedtracker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivinia.social.FileExportType;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.adapter.DialogListAdapter;
import com.mivinia.speedtracker.dialog.ExportDialog.ExportTo;
import com.mivinia.speedtracker.tracking.RouteData;

public class ExportFormatDialog extends DialogFragment implements DialogInterface.OnClickListener {


	public static final String TAG = "Export_Format_Dialog";
	
	public interface OnExportFormatSelectedListener {
		void OnExportFormatSelected(RouteData route, ExportTo to, FileExportType format);
	}
	
	private static final String ARG_ROUTE = "route";
	private static final String ARG_EXPORT_TO = "export_to";
	
	private RouteData route;
	private ExportTo to;
	
	public static ExportFormatDialog NewInstance(RouteData route, ExportTo to) {
		ExportFormatDialog dialog = new ExportFormatDialog();
		// The capacity of 4 is a sizing hint for the two Serializable entries.
		Bundle args = new Bundle(4);
		args.putSerializable(ARG_ROUTE, route);
		args.putSerializable(ARG_EXPORT_TO, to);
		dialog.setArguments(args);
		return dialog;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		route = (RouteData) args.getSerializable(ARG_ROUTE);
		to = (ExportTo) args.getSerializable(ARG_EXPORT_TO);
		
		Activity activity = getActivity();
		// Only CSV is passed to getNames, and the names it returns are the rows the user sees.
		String[] values = FileExportType.getNames(activity,
				FileExportType.CSV
				);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
        
        builder.setCancelable(true)
        		.setAdapter(new DialogListAdapter(activity, values), this)
        		.setTitle(R.string.dialog_format_to_title)
        		.setNegativeButton(R.string.dialog_format_to_cancel, this);
		return builder.create();
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Cancel arrives as the negative BUTTON_NEGATIVE and is dropped; a list tap arrives as its
		// row index, which is then read as a FileExportType ordinal, so row 0 yields values()[0].
		if (which != DialogInterface.BUTTON_NEGATIVE) {
			Activity activity = getActivity();
			if (activity != null && activity instanceof OnExportFormatSelectedListener)
				((OnExportFormatSelectedListener)activity).OnExportFormatSelected(route, to, FileExportType.values()[which]);
		}
	}
}
