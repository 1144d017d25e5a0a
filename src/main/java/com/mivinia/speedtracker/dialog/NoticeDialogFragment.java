/*
 * One-button notice whose title and message travel in the fragment arguments; the listener is set
 * on the instance, not stored in the arguments.
 */
package com.mivinia.speedtracker.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.mivinia.speedtracker.R;

public class NoticeDialogFragment extends BaseDialogFragment implements DialogInterface.OnClickListener {

	private static final String ARG_TITLE = "title";
	private static final String ARG_MESSAGE = "message";

	public static NoticeDialogFragment newInstance(String title, String message, BaseNoticeDialogListener listener) {
		NoticeDialogFragment dialog = new NoticeDialogFragment();
		Bundle args = new Bundle(2);
		args.putString(ARG_TITLE, title);
		args.putString(ARG_MESSAGE, message);
		dialog.setArguments(args);
		dialog.setListener(listener);
		// Not cancelable: back and outside taps do not close it, so OK is the only way out.
		dialog.setCancelable(false);
		return dialog;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
		builder.setTitle(args.getString(ARG_TITLE))
				.setMessage(args.getString(ARG_MESSAGE))
				.setPositiveButton(R.string.dialog_ok, this);
		return builder.create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Skipped when no listener was set.
		if (mListener != null)
			mListener.onDialogPositiveClick(this);
	}
}
