/*
 * Asks the user to open location settings and reports the choice to the host activity through
 * OnGPSDisabledDialogListener. The fragment keeps no reference to the host and looks it up on each
 * click.
 */
package com.mivinia.speedtracker.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.mivinia.speedtracker.R;

public class GPSDisabledDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public interface OnGPSDisabledDialogListener {
		void OnGPSDisabledOpenSettingsClick();

		void OnConfirmDialogNeagtiveClick();
	}

	public static GPSDisabledDialog NewInstance() {
		return new GPSDisabledDialog();
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
		builder.setTitle(null)
				.setMessage(R.string.dialog_gps_disable_message)
				.setPositiveButton(R.string.dialog_gps_disable_show_settings, this)
				.setNegativeButton(R.string.dialog_gps_disable_cancel, this);
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Activity activity = getActivity();
		// A host without the interface gets no callback, but the dialog is still dismissed; any
		// button other than positive goes to the negative callback.
		if (activity instanceof OnGPSDisabledDialogListener) {
			if (which == DialogInterface.BUTTON_POSITIVE)
				((OnGPSDisabledDialogListener) activity).OnGPSDisabledOpenSettingsClick();
			else
				((OnGPSDisabledDialogListener) activity).OnConfirmDialogNeagtiveClick();
		}
	}
}
