/*
 * Gives dialog fragments a settable callback and three listener interfaces that build on each
 * other by button: positive only, then positive plus neutral, then all three.
 */
package com.mivinia.speedtracker.dialog;

import android.support.v4.app.DialogFragment;

public abstract class BaseDialogFragment extends DialogFragment {
	
	/**
	 * Null until setListener is called.
	 */
	protected BaseNoticeDialogListener mListener;
	
	public void setListener(BaseNoticeDialogListener listener) {
		mListener = listener;
	}
	
	public interface BaseNoticeDialogListener {
		public void onDialogPositiveClick(DialogFragment dialog);
	}
	
	public interface NoticeDialogListener extends BaseNoticeDialogListener {
		public void onDialogNeutralClick(DialogFragment dialog);
	}

	public interface FullNoticeDialogListener extends NoticeDialogListener {
		public void onDialogNegativeClick(DialogFragment dialog);
	}

}
