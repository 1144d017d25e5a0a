/*
 * Edits a route's name in a text field prefilled with the old name and passes a non-empty new
 * name, with the route id, to a listener held by weak reference. The listener is handed to
 * NewInstance directly rather than taken from the activity, while the id and the old name go
 * through the fragment arguments and are restored when the dialog is built.
 */
package com.mivinia.speedtracker.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.mivinia.speedtracker.R;

import java.lang.ref.WeakReference;

public class RenameDialog extends DialogFragment implements DialogInterface.OnClickListener {

	public static final String TAG = "Rename_Dialog";
	
	public interface OnRouteRenamedListener {
		void OnRouteRenamed(int routeId, String newName);
	}
	
	private static final String ARG_ROUTE_ID = "route_id";
	private static final String ARG_OLD_NAME = "old_name";
	
	private int routeId;
	private String oldName;
	private EditText nameEditor;
	/**
	 * Weak, so the dialog doesn't keep the listener alive; once it is collected, a rename is
	 * silently dropped. It isn't in the arguments, so a fragment recreated by the system has no
	 * listener until SetListener is called again.
	 */
	private WeakReference<OnRouteRenamedListener> listener;  

	public static RenameDialog NewInstance(int routeId, String name,
			OnRouteRenamedListener listener) {
		RenameDialog dialog = new RenameDialog();
		dialog.SetListener(listener);
		Bundle args = new Bundle(4);
		args.putInt(ARG_ROUTE_ID, routeId);
		args.putString(ARG_OLD_NAME, name);
		dialog.setArguments(args);
		return dialog;
	}
	
	public void SetListener(OnRouteRenamedListener l) {
		listener = new WeakReference<OnRouteRenamedListener>(l);
	}
	
	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle args = getArguments();
		routeId = args.getInt(ARG_ROUTE_ID);
		oldName = args.getString(ARG_OLD_NAME);
		
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_DARK);
        View dialogView = getActivity().getLayoutInflater()
                .inflate(R.layout.dialog_rename_route, null);
        nameEditor = (EditText) dialogView.findViewById(R.id.dialog_rename);
        nameEditor.setText(oldName);
        nameEditor.requestFocus();
        // Puts the cursor after the last character; oldName must not be null here, or length()
        // throws.
        nameEditor.setSelection(oldName.length());
        builder.setView(dialogView);
        
        builder.setCancelable(true)
        		.setTitle(R.string.dialog_rename_title)
        		.setPositiveButton(R.string.dialog_rename_ok, this)
        		.setNegativeButton(R.string.dialog_rename_cancel, this);

        Dialog dialog = builder.create();
        // Opens the soft keyboard with the dialog so the focused field can be typed into at once.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        
        return dialog;
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Hides the keyboard as the dialog closes.
		getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		if (listener != null) {
			OnRouteRenamedListener l = listener.get();
			if (l != null && which == Dialog.BUTTON_POSITIVE) {
				String newName = nameEditor.getText().toString();
				// Empty text, such as a cleared field, is ignored so the name is never set to an
				// empty string; whitespace-only text still passes.
				if (newName != null && newName.length() > 0)
					l.OnRouteRenamed(routeId, newName);
			}
		}
	}
}
