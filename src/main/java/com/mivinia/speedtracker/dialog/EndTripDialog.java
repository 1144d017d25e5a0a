/*
 * Asks how to finish a trip and sends the choice as a ServiceAction to the hosting activity when
 * it is a TrackingServiceController. The neutral button depends on
 * ApplicationStatus.IsFreeVersion, read when the dialog is built: the full version saves the trip,
 * while the free version offers the pro version through a GetProVersionDialogShower host instead.
 */
package com.mivinia.speedtracker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivinia.speedtracker.GetProVersionDialogShower;
import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.ApplicationStatus;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.speedtracker.tracking.TrackingServiceController.ServiceAction;

public class EndTripDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public static final String TAG = "End_Trip_Dialog";
	
	/**
	 * Captured in onCreateDialog so onClick acts on the same version state the neutral label was
	 * chosen from.
	 */
	private boolean isFree;

	public static EndTripDialog NewInstance() {
		EndTripDialog dialog = new EndTripDialog();
		return dialog;
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Activity activity = getActivity();
		
		AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_DARK);
		
		isFree = ApplicationStatus.IsFreeVersion();
		// Set on the fragment as well as the builder, because DialogFragment applies its own
		// cancelable flag to the dialog; without it a back press could close the dialog with no
		// action sent.
		setCancelable(false);
		builder.setCancelable(false)
				.setTitle(null)
				.setMessage(R.string.dialog_end_trip_message)
				.setPositiveButton(R.string.dialog_end_trip_cancel, this)
				.setNeutralButton(isFree ? R.string.dialog_end_trip_buy : R.string.dialog_end_trip_save, this)
				.setNegativeButton(R.string.dialog_end_trip_delete, this);
		return builder.create();
	}
	
	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Activity activity = getActivity();
		if (activity != null && activity instanceof TrackingServiceController) 
		  switch(which) {
		  case DialogInterface.BUTTON_POSITIVE:
			  ((TrackingServiceController)activity).servicePerform(ServiceAction.CANCEL);
			  break;
		  case DialogInterface.BUTTON_NEGATIVE:
			  ((TrackingServiceController)activity).servicePerform(ServiceAction.DELETE);
			  break;          		  
		  case DialogInterface.BUTTON_NEUTRAL:
		      // In the free version a neutral tap only opens the pro offer, and does nothing if
		      // the host can't show it.
		      if (!isFree)
				  ((TrackingServiceController)activity).servicePerform(ServiceAction.SAVE);
		      else if (activity instanceof GetProVersionDialogShower)
		    	  ((GetProVersionDialogShower)activity).ShowGetProVersionDialog();
			  break;          		  
		  }
    }

}
