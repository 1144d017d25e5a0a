/*
 * Holds one GoogleApiClient with the Wearable API as a process-wide singleton. It passes incoming
 * data-item changes to registered listeners whose path matches, and it puts outgoing requests as
 * data items. init must run before getInstance, which otherwise throws. connect leads to
 * onConnected, which registers this object with the Data API, and disconnect unregisters it before
 * closing the client. Listeners live in one HashSet that the add and remove methods change and
 * onDataChanged reads.
 */
package com.mivinia.speedtracker.data;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.mivinia.speedtracker.data.listener.BaseDataItemListener;
import com.mivinia.speedtracker.data.request.BaseDataItemRequest;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;

import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Set;

public class WearApiClient implements DataApi.DataListener,
                                      GoogleApiClient.ConnectionCallbacks,
                                      GoogleApiClient.OnConnectionFailedListener {

  private static final String       TAG               = "WearApiClient";

  private final GoogleApiClient     mGoogleApiClient;
  /**
   * Set by init; each call to init replaces it with a new client.
   */
  private static WearApiClient      instance;

  /**
   * User can set some listener which start listen specific paths
   */
  private Set<BaseDataItemListener>
    dataItemListeners = new HashSet<>();

  /**
   * Registers this object for connection success and failure callbacks; building the client does
   * not connect it.
   */
  private WearApiClient (Context context) {
    this.mGoogleApiClient = new GoogleApiClient.Builder(context)
      .addApi(Wearable.API)
      .addConnectionCallbacks(this)
      .addOnConnectionFailedListener(this)
      .build();
  }

  public static WearApiClient getInstance() {

    // Precondition: init must have been called first, which the message places in the Application
    // class.
    if (instance == null) {
      throw new IllegalStateException("Please, initialize WearApiClient in Application class.");
    }

    return instance;
  }

  public static void init(Context context) {
    Log.d(TAG, "init() called with: " + "context = [" + context + "]");
    instance = new WearApiClient(context);
  }

  public void connect() {
    Log.d(TAG, "connect() called with: " + "");
    // Connecting is asynchronous, so data listening starts only later in onConnected.
    mGoogleApiClient.connect();
  }

  public void disconnect() {
    Log.d(TAG, "disconnect() called with: " + "");
    // The data listener is unregistered first, while the client is still open, so no change events
    // reach this object after disconnecting.
    Wearable.DataApi.removeListener(mGoogleApiClient, this);
    mGoogleApiClient.disconnect();
  }

  /**
   * Connected with google services
   */
  @Override
  public void onConnected(Bundle bundle) {
    Log.d(TAG, "onConnected() called with: " + "bundle = [" + bundle + "]");
    // Runs after every successful connect, so listening resumes whenever connect is called again
    // after disconnect.
    Wearable.DataApi.addListener(mGoogleApiClient, this);
  }

  @Override
  public void onConnectionSuspended(int i) {
    // Suspension is only logged; the data listener registration is left untouched.
    Log.d(TAG, "onConnectionSuspended() called with: " + "i = [" + i + "]");
  }

  @Override
  public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    Log.d(TAG, "onConnectionFailed() called with: " + "connectionResult = [" + connectionResult + "]");
  }

  /**
   * Data is changed and new events come
   */
  @Override
  public void onDataChanged(DataEventBuffer dataEvents) {
    Log.d(TAG, "onDataChanged() called with: " + "dataEvents = [" + dataEvents + "]");
    try {
      for (DataEvent event : dataEvents) {
        // Only TYPE_CHANGED events reach listeners; any other type (deleted items) is skipped and
        // the loop moves to the next event.
        if (event.getType() == DataEvent.TYPE_CHANGED) {
          DataItem item = event.getDataItem();

          Log.d(TAG, "onDataChanged() called with: " + "item = [" + item + "]");
          // Iterating over a copy lets a listener add or remove listeners inside its own callback
          // without changing the set being looped over.
          for (BaseDataItemListener dataItemListener : new HashSet<>(dataItemListeners)) {
            // compareTo returning 0 means exact string equality. An item at "/route" reaches
            // RoutePointListener, while "/route/1" matches no listener.
            if (item.getUri().getPath().compareTo(dataItemListener.getDataPath()) == 0) {
              // The DataMap is extracted again for each matching listener, so every listener gets
              // its own map.
              DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
              dataItemListener.onDataChanged(dataMap);
            }
          }
        } else {
          /* Item was deleted: go on with the remaining events */
          continue;
        }
      }
    } catch (ConcurrentModificationException e) {
      // If the set changes while it is being copied, the trace is printed and the rest of this
      // batch is not delivered.
      e.printStackTrace();
    }
  }



    /* Listener operations */

  /**
   * Add passed listener to listen list
   * @param dataItemListener listener to put to the collection
   */
  public void addListener(@NonNull BaseDataItemListener dataItemListener) {
    Log.d(TAG, "addListener() called with: " + "dataItemListener = [" + dataItemListener + "]");
    // Set semantics: adding the same instance twice keeps one entry, so it gets each matching item
    // once. Two separate instances with the same path are both kept.
    dataItemListeners.add(dataItemListener);
  }

  public void removeListener(@NonNull BaseDataItemListener dataItemListener) {
    Log.d(TAG, "removeListener() called with: " + "dataItemListener = [" + dataItemListener + "]");
    dataItemListeners.remove(dataItemListener);
  }

  public void addListeners(@NonNull Collection<BaseDataItemListener> dataItemListenerList) {
    Log.d(TAG, "addListeners() called with: " + "dataItemListenerList = [" + dataItemListenerList + "]");
    dataItemListeners.addAll(dataItemListenerList);
  }

  public void removeListeners(@NonNull Collection<BaseDataItemListener> dataItemListenerList) {
    Log.d(TAG, "removeListeners() called with: " + "dataItemListenerList = [" + dataItemListenerList + "]");
    // Removes only listeners present in the set; others in the collection are ignored.
    dataItemListeners.removeAll(dataItemListenerList);
  }

  public void removeAllListeners() {
    Log.d(TAG, "removeAllListeners() ");
    dataItemListeners.clear();
  }
  /* end Listener operations */


  /**
   *
   * @param request request to mobile device
   */
  public void sendDataItem(BaseDataItemRequest request) {
    Log.d(TAG, "sendDataItem() called with: " + "request = [" + request + "]");
    // The put result is not observed; use the overload with a callback to learn whether it
    // succeeded.
    Wearable.DataApi.putDataItem(mGoogleApiClient, request.getPutDataRequest());
  }

  /**
   *
   * @param request request to mobile device
   */
  public void sendDataItem(BaseDataItemRequest request, ResultCallback<DataApi.DataItemResult> dataItemResultListener) {
    Log.d(TAG, "sendDataItem() called with: " + "request = [" + request + "], dataItemResultListener = [" + dataItemResultListener + "]");
    PendingResult<DataApi.DataItemResult> pendingResult =
      Wearable.DataApi.putDataItem(mGoogleApiClient, request.getPutDataRequest());
    // The callback runs when the put finishes, with the stored DataItem or a failure status.
    pendingResult.setResultCallback(dataItemResultListener);
  }

}
