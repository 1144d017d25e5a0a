/*
 * checkedId holds the one checked child. Child buttons report through childListener, and every
 * change made by the group goes through SetChecked, which raises isChanging so the callbacks it
 * causes are ignored. check unchecks the old child, checks the new one, then notifies the group
 * listener.
 */
package com.mivinia.speedtracker.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

/**
 * RadioGroup for ToggleButtons: exactly one child is checked; a tap on the checked one leaves it checked.
 */
public class ToggleGroup extends LinearLayout {

	public interface OnCheckedChangeListener {
		void onCheckedChanged(ToggleGroup group, int checkedId);
	}

	private int checkedId = View.NO_ID;
	private boolean isChanging;
	private OnCheckedChangeListener listener;

	private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			// Ignores callbacks caused by SetChecked, which would otherwise re-enter check.
			if (isChanging)
				return;
			if (isChecked) {
				check(button.getId());
			} else if (button.getId() == checkedId) {
				SetChecked(checkedId, true);
			}
		}
	};

	public ToggleGroup(Context context) {
		super(context);
	}

	public ToggleGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (child instanceof ToggleButton) {
			// check and SetChecked find children by id, so a child without one gets a generated
			// id.
			if (child.getId() == View.NO_ID)
				child.setId(View.generateViewId());
			((ToggleButton) child).setOnCheckedChangeListener(childListener);
		}
		super.addView(child, index, params);
		// Runs after the child is attached, since SetChecked finds it with findViewById; a second
		// pre-checked child unchecks the first.
		if (child instanceof ToggleButton && ((ToggleButton) child).isChecked())
			check(child.getId());
	}

	public void check(int id) {
		// Re-checking the same id does nothing and fires no listener.
		if (id == checkedId)
			return;
		if (checkedId != View.NO_ID)
			SetChecked(checkedId, false);
		// check(View.NO_ID) clears the selection.
		if (id != View.NO_ID)
			SetChecked(id, true);
		checkedId = id;
		if (listener != null)
			listener.onCheckedChanged(this, id);
	}

	public int getCheckedRadioButtonId() {
		return checkedId;
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	private void SetChecked(int id, boolean checked) {
		View view = findViewById(id);
		if (view instanceof CompoundButton) {
			isChanging = true;
			((CompoundButton) view).setChecked(checked);
			isChanging = false;
		}
	}
}
