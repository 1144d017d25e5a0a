/*
 * Shows a two-button prompt with a caller-chosen message and reports the choice, tagged with a
 * route id, to the hosting activity. NewInstance packs the message resource and the route id into
 * the fragment arguments, onCreateDialog unpacks them and builds the alert, and onClick forwards
 * OK or Cancel to the activity when it implements OnConfirmDialogListener.
 */
package com.mivinia.speedtracker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivinia.speedtracker.R;

public class ConfirmDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public static final String TAG = "End_Trip_Dialog";
	
	private static final String ARG_MESSAGE_ID = "message_id";
	private static final String ARG_ROUTE_ID = "route_id";
	
	/**
	 * Restored from the arguments in onCreateDialog so onClick can pass it back; it stays 0 until
	 * the dialog is built.
	 */
	private int routeId;
	
	public interface OnConfirmDialogListener {
		void OnConfirmDialogPositiveClick(int routeId);
		
		void OnConfirmDialogNeagtiveClick(int routeId);
	}

	public static ConfirmDialog NewInstance(int routeId, int messageId) {
		ConfirmDialog dialog = new ConfirmDialog();
		// The capacity of 4 is only a sizing hint; two entries are stored.
		Bundle args = new Bundle(4);
		args.putInt(ARG_MESSAGE_ID, messageId);
		args.putInt(ARG_ROUTE_ID, routeId);
		dialog.setArguments(args);
		return dialog;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
		
		Bundle args = getArguments();
		int messageId = args.getInt(ARG_MESSAGE_ID);
		routeId = args.getInt(ARG_ROUTE_ID);
		
		
		builder.setCancelable(false)
				.setTitle(null)
				.setMessage(messageId)
				.setPositiveButton(R.string.dialog_confirm_ok, this)
				.setNegativeButton(R.string.dialog_confirm_cancel, this);
		return builder.create();
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Activity activity = getActivity();
		// Nothing is reported when the fragment is detached or the activity doesn't implement the
		// listener, and any other button value is ignored.
		if (activity != null && activity instanceof OnConfirmDialogListener) 
		  switch(which) {
		  case DialogInterface.BUTTON_POSITIVE:
			  ((OnConfirmDialogListener)activity).OnConfirmDialogPositiveClick(routeId);
			  break;
		  case DialogInterface.BUTTON_NEGATIVE:
			  ((OnConfirmDialogListener)activity).OnConfirmDialogNeagtiveClick(routeId);
			  break;
		  }
	}

}
