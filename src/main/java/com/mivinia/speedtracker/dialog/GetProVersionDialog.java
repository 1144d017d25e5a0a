/*
 * Shows a custom-layout offer for the pro version: the buy button starts the purchase through
 * ApplicationStatus and closes the dialog, while the buy-later text, an outside touch or a back
 * press just closes it. onCreate fetches the ApplicationStatus instance that the click handler
 * needs, onCreateDialog styles the window and wires cancel handling, and onCreateView inflates the
 * layout and hooks both views to this fragment's click handler.
 */
package com.mivinia.speedtracker.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.entity.ApplicationStatus;

public class GetProVersionDialog extends DialogFragment implements View.OnClickListener {

	public static final String TAG = "get_pro_dialog";

	private ApplicationStatus applicationStatus;
	private Button getProVersion;

	public static GetProVersionDialog NewInstance () {
		GetProVersionDialog dialog = new GetProVersionDialog();
		return dialog;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Applies the Holo no-action-bar dialog theme; setStyle has to run here, before
		// onCreateDialog builds the dialog, for the theme to take effect.
		setStyle(-1, android.R.style.Theme_Holo_Dialog_NoActionBar);
		// Kept for the fragment's life so onClick can start the purchase.
		applicationStatus = ApplicationStatus.GetInstance(getActivity());
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateDialog(android.os.Bundle)
	 */
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().setBackgroundDrawableResource(R.drawable.back_settings_outer);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setCancelable(true);
		// Sends cancellation, from a back press or an outside touch, to onCancel below, which
		// dismisses the fragment.
		dialog.setOnCancelListener(this);
		return dialog;
	}

	/* (non-Javadoc)
	 * @see android.support.v4.app.DialogFragment#onCreateView(android.view.LayoutInflater, android.view.ViewGroup, android.os.Bundle)
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.dialog_get_pro_version, container, false);
		getProVersion = ((Button)root.findViewById(R.id.dialog_get_pro_version));
		getProVersion.setOnClickListener(this);

		TextView buyLater = ((TextView)root.findViewById(R.id.dialog_get_pro_version_later));
        buyLater.setText(Html.fromHtml(getString(R.string.dialog_get_pro_button_buy_later)));
		buyLater.setOnClickListener(this);

		// The font is loaded from assets each time the view is created, and only the title gets
		// it.
		Typeface titleFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/roboto-condensed-bold.ttf");
		TextView title = ((TextView)root.findViewById(R.id.dialog_get_pro_version_title));
		title.setTypeface(titleFont);

		return root;
	}

	/* (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {
		// Only two views call in here, so any other id is the buy-later text, which only closes
		// the dialog.
		if (v.getId() == R.id.dialog_get_pro_version) {
			applicationStatus.BuyProVersion(getActivity().getApplication());
			dismiss();
		} else
			dismiss();
	}

	/* (non-Javadoc)
	 * @see android.content.DialogInterface.OnCancelListener#onCancel(android.content.DialogInterface)
	 */
	@Override
	public void onCancel(DialogInterface dialog) {
		dismiss();
	}
	
	public interface OnBuyProVersionClickListener {
		void OnBuyProVersionClick();
	}
}
