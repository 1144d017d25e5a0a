/*
 * Ties the activity lifecycle to the tracking service. onCreate starts and binds the service, and
 * AttachToService runs once both the binding is up and the activity is resumed, whichever happens
 * last; onPause removes both listeners from the service again. Fixes and signal changes arrive
 * through onUpdateLocation and onUpdateStatus, are cached in lastRouteInfo and signalStatus, and
 * go to the registered location listeners, while state changes refresh trackingAction and then go
 * to the state listeners. The service field is null before connection and after disconnection or
 * destroy, so callers check it before use.
 */
package com.mivinia.speedtracker;

import android.app.ActionBar;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.Toast;

import com.mivinia.database.RouteInfo;
import com.mivinia.gpstracker.Action;
import com.mivinia.gpstracker.GPSListener;
import com.mivinia.gpstracker.GPSTrackingService;
import com.mivinia.gpstracker.GlobalValues;
import com.mivinia.gpstracker.GpsTrackingServiceListener;
import com.mivinia.gpstracker.SignalStatus;
import com.mivinia.speedtracker.dialog.EndTripDialog;
import com.mivinia.speedtracker.entity.ApplicationStatus;
import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.tracking.OnUpdateLocationListener;
import com.mivinia.speedtracker.tracking.RoutePoint;
import com.mivinia.speedtracker.tracking.TrackingServiceController;
import com.mivinia.speedtracker.tracking.TrackingServiceListener;
import com.mivinia.speedtracker.wear.model.WearSettingsWrapper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Base of the phone activities and their link to GPSTrackingService: starts and binds the service,
 * relays its fixes and states to the registered fragments and carries out their tracking actions.
 */
public class AbstractSpeedtrackerActivity extends FragmentActivity implements UpdateListenerRegistrator, TrackingServiceController,
		ApplicationStatus.OnApplicationStatusChangedListener, GPSListener, GpsTrackingServiceListener {

	/**
	 * Shared instance; this activity is its listener from onCreate until onDestroy.
	 */
	protected ApplicationStatus applicationStatus;
	/**
	 * servicePerform sets it even while unbound; UpdateTrackingAction overwrites it with the
	 * service's own action.
	 */
	protected Action trackingAction = Action.none;

	private GPSTrackingService service;
	private boolean isResumed;
	private SignalStatus signalStatus = SignalStatus.OFF;
	/**
	 * The same final instance goes to every listener and to GetLastRouteInfo; each fix is applied
	 * to it through Update rather than replacing it.
	 */
	private final RoutePoint lastRouteInfo = new RoutePoint((RouteInfo) null);
	/**
	 * Copy-on-write lists let a listener unregister during a dispatch loop without
	 * ConcurrentModificationException, because each loop walks a snapshot.
	 */
	private final List<OnUpdateLocationListener> locationListeners = new CopyOnWriteArrayList<OnUpdateLocationListener>();
	private final List<TrackingServiceListener> stateListeners = new CopyOnWriteArrayList<TrackingServiceListener>();

	private CharSequence defaultTitle;
	/**
	 * True while a caller-given title replaces the default; ChangeTitleWithRename acts only then.
	 */
	private boolean isTitleBlocked;

	private final ServiceConnection connection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder) {
			// A binder of any other type is ignored and service stays null.
			if (binder instanceof GPSTrackingService.ServiceBinder) {
				service = ((GPSTrackingService.ServiceBinder) binder).getService();
				if (isResumed)
					AttachToService();
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			// Only the reference is dropped; attaching waits for the next onServiceConnected.
			service = null;
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Subclasses opt into full screen by overriding NeedHideStatusBar.
		if (NeedHideStatusBar())
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		applicationStatus = ApplicationStatus.GetInstance(this);
		applicationStatus.RegisterApplicationStatusListener(this);

		UpdateOrientation();
		UpdateLibraryGlobalVariables();
		defaultTitle = getTitle();

		Intent intent = new Intent(this, GPSTrackingService.class);
		// startService keeps the service alive on its own, so unbindService in onDestroy does not
		// end it; bindService then delivers the binder to connection.
		startService(intent);
		bindService(intent, connection, BIND_AUTO_CREATE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Set before the check, so a connection arriving later also sees the activity as resumed
		// and attaches.
		isResumed = true;
		UpdateOrientation();
		if (service != null)
			AttachToService();
	}

	@Override
	public void onPause() {
		isResumed = false;
		// Pairs with the attach in onResume, clearing the service's listeners while this activity
		// is not in the foreground.
		if (service != null) {
			service.removeGPSListener();
			service.removeGpsTrackingServiceListener();
		}
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		unbindService(connection);
		service = null;
		applicationStatus.UnregisterApplicationStatusListener(this);
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// ApplicationStatus sees the result first; the default handling runs only when it returns
		// false.
		if (!applicationStatus.onActivityResult(requestCode, resultCode, data))
			super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// the service asks for location updates again once the user has allowed them
		for (int result : grantResults) {
			// One granted permission is enough; the service is started once and the loop stops.
			if (result == PackageManager.PERMISSION_GRANTED) {
				startService(new Intent(this, GPSTrackingService.class));
				break;
			}
		}
	}

	private void AttachToService() {
		service.setGPSListener(this);
		service.setGpsTrackingServiceListener(this);
		// Pushes the current signal, fix, action and state right after setting the listeners, so
		// fragments show present values without waiting for the next change.
		onUpdateStatus(service.getCurSignalStatus());
		onUpdateLocation(service.getCurRouteInfo());
		UpdateTrackingAction();
		ForwardState(getServiceState());
		// the watch shows the phone's unit, scale and marks: the service sends them with its state
		service.setAppSettingsDataMap(new WearSettingsWrapper(Settings.GetInstance(this), ApplicationStatus.IsFreeVersion()).getDataMap());
		service.initWear();
	}

	// === GPSTrackingService listeners ===

	@Override
	public void onUpdateLocation(RouteInfo routeInfo) {
		lastRouteInfo.Update(routeInfo);
		for (OnUpdateLocationListener listener : locationListeners)
			listener.OnUpdateLocation(lastRouteInfo);
	}

	@Override
	public void onUpdateStatus(SignalStatus status) {
		// Cached so a listener registered later gets the latest status from RegisterListener.
		signalStatus = status;
		for (OnUpdateLocationListener listener : locationListeners)
			listener.OnSignalStateChanged(status);
	}

	@Override
	public void onStateChanged(com.mivinia.gpstracker.ServiceState curState) {
		UpdateTrackingAction();
		// The library's state is converted to this app's ServiceState before fan-out.
		ForwardState(ServiceState.convertFrom(curState));
	}

	private void UpdateTrackingAction() {
		trackingAction = service.getAction();
		// An Action.stop from the service opens the end-trip dialog.
		if (trackingAction == Action.stop)
			ShowEndTripDialog();
	}

	private void ForwardState(ServiceState state) {
		for (TrackingServiceListener listener : stateListeners)
			listener.onServiceStateChanges(state);
	}

	private void ShowEndTripDialog() {
		FragmentManager fm = getSupportFragmentManager();
		// The tag lookup stops repeated stop reports, from each attach and state change, from
		// stacking a second dialog.
		if (!(fm.findFragmentByTag(EndTripDialog.TAG) instanceof EndTripDialog))
			EndTripDialog.NewInstance().show(fm, EndTripDialog.TAG);
	}

	// === UpdateListenerRegistrator ===

	@Override
	public void RegisterListener(OnUpdateLocationListener listener) {
		// null and duplicates are ignored; a new listener gets the cached status at once, but only
		// while bound, since before that signalStatus may still be its initial OFF.
		if (listener != null && !locationListeners.contains(listener)) {
			locationListeners.add(listener);
			if (service != null)
				listener.OnSignalStateChanged(signalStatus);
		}
	}

	@Override
	public void UnregisterListener(OnUpdateLocationListener listener) {
		locationListeners.remove(listener);
	}

	@Override
	public void RegisterListener(TrackingServiceListener listener) {
		if (listener != null && !stateListeners.contains(listener))
			stateListeners.add(listener);
	}

	@Override
	public void UnregisterListener(TrackingServiceListener listener) {
		stateListeners.remove(listener);
	}

	@Override
	public RoutePoint GetLastRouteInfo() {
		return lastRouteInfo;
	}

	// === TrackingServiceController ===

	@Override
	public void servicePerform(ServiceAction action) {
		// Remembered even while unbound, yet sent to the service only when bound; AttachToService
		// later replaces it with the service's action.
		trackingAction = ServiceAction.ConvertToGPSService(action);
		if (service != null)
			service.setAction(trackingAction);
	}

	@Override
	public boolean deleteSavedRoute(int id) {
		// false when no service is bound.
		return service != null && service.deleteRoute(id);
	}

	@Override
	public boolean renameSavedRoute(int id, String name) {
		return service != null && service.renameRoute(id, name);
	}

	@Override
	public ServiceState getServiceState() {
		// NONE while unbound; otherwise the service's static flags decide: not recording gives
		// WAIT, recording gives PAUSED or RECORDING.
		if (service == null)
			return ServiceState.NONE;
		else if (!GPSTrackingService.getRecord())
			return ServiceState.WAIT;
		else
			return GPSTrackingService.getPause() ? ServiceState.PAUSED : ServiceState.RECORDING;
	}

	// === Application status ===

	@Override
	public void OnApplicationStatusChanged(boolean isApplicationFree) {
		HandleApplicationStatus(isApplicationFree);
	}

	/**
	 * Empty by default; subclasses override it to react to a change of isApplicationFree.
	 */
	protected void HandleApplicationStatus(boolean isApplicationFree) {
	}

	// === Menu, title, window ===

	protected int GetMenuRecourceId() {
		// Subclasses return another menu resource to change the options menu.
		return R.menu.main;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(GetMenuRecourceId(), menu);
		return true;
	}

	protected boolean NeedHideStatusBar() {
		return false;
	}

	public void EnableHomeAsUp() {
		ActionBar actionBar = getActionBar();
		if (actionBar != null)
			actionBar.setDisplayHomeAsUpEnabled(true);
	}

	public void ChangeTitleWithBlocking(String title) {
		// null unblocks and restores the title captured in onCreate; any other text is set and
		// blocks.
		isTitleBlocked = title != null;
		setTitle(isTitleBlocked ? title : defaultTitle);
	}

	public void ChangeTitleWithRename(String title) {
		// Renames only a title set through ChangeTitleWithBlocking; otherwise does nothing.
		if (isTitleBlocked)
			setTitle(title);
	}

	public void UpdateOrientation() {
		// Run in onCreate and on every resume, so a changed setting applies the next time the
		// activity resumes.
		setRequestedOrientation(Settings.GetInstance(this).IsPortraitOrientation() ?
				ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	}

	public void UpdateLibraryGlobalVariables() {
		// Copies the setting into the global flag that DataRoute.getSpeedAvg reads.
		GlobalValues.AutoStopDetection = Settings.GetInstance(this).IsEnableAutostopDetection();
	}

	// === Navigation and messages ===

	public void StartActivityWithoutAnimation(Intent intent) {
		startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION));
		// Zero animations for the pending transition, together with the NO_ANIMATION flag.
		overridePendingTransition(0, 0);
	}

	public void StartActivityForResultWithoutAnimation(Intent intent, int requestCode) {
		startActivityForResult(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION), requestCode);
		overridePendingTransition(0, 0);
	}

	public void NotificateUser(int stringId) {
		Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
	}

	public void OpenUrl(String url) {
		try {
			// When no app handles the URI, ActivityNotFoundException is caught and the call does
			// nothing.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
		} catch (ActivityNotFoundException e) {
		}
	}
}
