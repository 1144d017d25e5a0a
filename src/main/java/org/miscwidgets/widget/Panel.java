/*
 * Panel is configured from XML attributes in the constructor. onFinishInflate then finds its child
 * views by id, wires their clicks, hides the content and applies the current state. Service state
 * comes in through onServiceStateChanges and setTrackingServiceController, and it decides which
 * button shows, the title and the indicator lock. Button clicks go back out as actions through the
 * controller. ShowElapsedTime is called with seconds and updates both time fields, and it blinks
 * the indicator only while recording. Slide animates the content in or out from the configured
 * side, or just toggles its visibility when the panel is not on screen.
 */
package org.miscwidgets.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivinia.speedtracker.R;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.speedtracker.tracking.TrackingServiceController.ServiceAction;
import com.mivinia.speedtracker.tracking.TrackingServiceController.ServiceState;
import com.mivinia.speedtracker.tracking.TrackingServiceListener;
import com.mivinia.speedtracker.ui.RecordBlinkView;
import com.mivinia.speedtracker.util.TimeConverter;

/**
 * Sliding tracking panel: a handle (indicator, state title, elapsed time) that opens and closes the content
 * with the Start / Pause / Resume buttons. A pause opens the pause menu, any other state closes it.
 */
public class Panel extends LinearLayout implements TrackingServiceListener, View.OnClickListener {

	/**
	 * Called only when the state actually changes: show on entering PAUSED, hide on any other
	 * change.
	 */
	public interface PauseMenuController {
		void ShowPauseMenu();

		void HidePauseMenu();
	}

	/**
	 * Positions as read from the position attribute. TOP and LEFT slide from the negative side,
	 * BOTTOM and RIGHT from the positive side.
	 */
	public static final int TOP = 0;
	public static final int BOTTOM = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;

	private final int duration;
	private final int position;
	private final boolean linearFlying;
	private final int handleId;
	private final int contentId;
	private final Drawable openedHandle;
	private final Drawable closedHandle;

	private View handle;
	private View content;
	private View startButton;
	private View pauseButton;
	private View resumeButton;
	private TextView title;
	private TextView titleTime;
	private TextView elapsedTime;
	private RecordBlinkView indicator;
	private TimeConverter timeConverter;

	private boolean isOpened;
	private ServiceState state = ServiceState.NONE;
	private TrackingServiceController controller;
	private PauseMenuController pauseMenuController;

	public Panel(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Panel);
		// Defaults: 750 ms, bottom side, decelerating motion, and the standard handle and content
		// ids. The handle drawables may be null, in which case the background is left alone.
		duration = a.getInteger(R.styleable.Panel_animationDuration, 750);
		position = a.getInteger(R.styleable.Panel_position, BOTTOM);
		linearFlying = a.getBoolean(R.styleable.Panel_linearFlying, false);
		handleId = a.getResourceId(R.styleable.Panel_handle, R.id.control_panel_handle);
		contentId = a.getResourceId(R.styleable.Panel_content, R.id.control_panel_container);
		openedHandle = a.getDrawable(R.styleable.Panel_openedHandle);
		closedHandle = a.getDrawable(R.styleable.Panel_closedHandle);
		a.recycle();
		// TOP and BOTTOM stack vertically and slide along Y. LEFT and RIGHT stack horizontally and
		// slide along X.
		setOrientation(position == TOP || position == BOTTOM ? VERTICAL : HORIZONTAL);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = findViewById(handleId);
		content = findViewById(contentId);
		startButton = findViewById(R.id.control_panel_tracking_control_start);
		pauseButton = findViewById(R.id.control_panel_tracking_control_pause);
		resumeButton = findViewById(R.id.control_panel_tracking_control_resume);
		title = (TextView) findViewById(R.id.control_panel_title);
		titleTime = (TextView) findViewById(R.id.control_panel_title_time);
		elapsedTime = (TextView) findViewById(R.id.control_panel_elapsed_time_value);
		indicator = (RecordBlinkView) findViewById(R.id.control_panel_indicator);
		timeConverter = new TimeConverter(getContext(), true);

		// Views missing from the layout are skipped, so a layout may leave out any button.
		for (View view : new View[] { handle, startButton, pauseButton, resumeButton }) {
			if (view != null)
				view.setOnClickListener(this);
		}
		if (content != null)
			content.setVisibility(GONE);
		if (handle != null && closedHandle != null)
			ViewCompat.setBackground(handle, closedHandle);
		// This applies the initial NONE state: start button shown, off title. Because the state
		// has not changed, the pause menu is not touched. It must run after the views are found
		// above.
		onServiceStateChanges(state);
		// This relies on timeConverter having been created a few lines earlier.
		ShowElapsedTime(0);
	}

	public void setTrackingServiceController(TrackingServiceController controller) {
		this.controller = controller;
		// The controller's current state is applied at once, so the panel does not wait for the
		// next change event.
		if (controller != null)
			onServiceStateChanges(controller.getServiceState());
	}

	public void setPauseMenuController(PauseMenuController controller) {
		this.pauseMenuController = controller;
	}

	public void HidePanel() {
		Slide(false);
	}

	public void ShowElapsedTime(int seconds) {
		String time = timeConverter.Convert(seconds);
		if (titleTime != null)
			titleTime.setText(time);
		if (elapsedTime != null)
			elapsedTime.setText(time);
		// Meant to be called on each tick. The indicator blinks only while recording.
		if (indicator != null && state == ServiceState.RECORDING)
			indicator.Blink();
	}

	@Override
	public void onClick(View view) {
		if (view == handle)
			Slide(!isOpened);
		else if (view == startButton)
			Perform(ServiceAction.RECORD);
		else if (view == pauseButton)
			Perform(ServiceAction.PAUSE);
		else if (view == resumeButton)
			Perform(ServiceAction.RESUME);
	}

	@Override
	public void onServiceStateChanges(ServiceState newState) {
		// The change is worked out before state is overwritten. Repeated events with the same
		// state update the views but leave the pause menu alone.
		boolean changed = newState != state;
		state = newState;

		// WAIT and NONE show Start, RECORDING shows Pause and PAUSED shows Resume. Any other state
		// hides all three.
		SetVisible(startButton, state == ServiceState.WAIT || state == ServiceState.NONE);
		SetVisible(pauseButton, state == ServiceState.RECORDING);
		SetVisible(resumeButton, state == ServiceState.PAUSED);
		if (title != null) {
			title.setText(state == ServiceState.RECORDING ? R.string.tracking_control_panel_title_tracking_on :
					state == ServiceState.PAUSED ? R.string.tracking_control_panel_title_tracking_paused :
					R.string.tracking_control_panel_title_tracking_off);
		}
		if (indicator != null)
			indicator.LockOnState(state == ServiceState.RECORDING);

		if (changed && pauseMenuController != null) {
			if (state == ServiceState.PAUSED)
				pauseMenuController.ShowPauseMenu();
			else
				pauseMenuController.HidePauseMenu();
		}
	}

	private void Perform(ServiceAction action) {
		if (controller != null)
			controller.servicePerform(action);
	}

	private static void SetVisible(View view, boolean visible) {
		if (view != null)
			view.setVisibility(visible ? VISIBLE : GONE);
	}

	private void Slide(final boolean open) {
		// A request for the state the panel is already in does nothing, so HidePanel on a closed
		// panel has no effect.
		if (content == null || open == isOpened)
			return;
		isOpened = open;
		Drawable background = open ? openedHandle : closedHandle;
		if (handle != null && background != null)
			ViewCompat.setBackground(handle, background);
		// A panel that is not on screen skips the animation and just sets visibility.
		if (!isShown()) {
			content.setVisibility(open ? VISIBLE : GONE);
			return;
		}

		// the content comes out from the panel's side and goes back into it
		float side = (position == TOP || position == LEFT) ? -1f : 1f;
		// For BOTTOM opening, the content moves from one own height below (1) to its place (0).
		// Closing runs from 0 to 1. TOP uses -1 instead.
		float from = open ? side : 0f;
		float to = open ? 0f : side;
		boolean vertical = getOrientation() == VERTICAL;
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, vertical ? 0f : from, Animation.RELATIVE_TO_SELF, vertical ? 0f : to,
				Animation.RELATIVE_TO_SELF, vertical ? from : 0f, Animation.RELATIVE_TO_SELF, vertical ? to : 0f);
		animation.setDuration(duration);
		animation.setInterpolator(linearFlying ? new LinearInterpolator() : new DecelerateInterpolator());
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// This reads isOpened at the end rather than the captured open flag. If the panel
				// is reopened during a close animation, the content stays visible.
				if (!isOpened)
					content.setVisibility(GONE);
			}
		});
		// The content is made visible before closing too, so it stays drawn while it slides out.
		content.setVisibility(VISIBLE);
		content.startAnimation(animation);
	}
}
