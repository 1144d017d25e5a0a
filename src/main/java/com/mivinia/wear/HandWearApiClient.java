/*
 * Wraps one GoogleApiClient bound to the Wearable API, sends data items built by
 * BaseDataItemRequest subclasses, and fans incoming data-layer changes out to registered path
 * listeners. init must run before getInstance. connect then starts an asynchronous connection.
 * Only in onConnected is this object registered as a data listener and the optional
 * WearApiClientCallbacks notified. Each TYPE_CHANGED event goes to every listener whose
 * getDataPath equals the item's URI path, and that listener converts the DataMap into its model.
 */
package com.mivinia.wear;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;

import com.mivinia.wear.listener.BaseDataItemListener;
import com.mivinia.wear.request.BaseDataItemRequest;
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
import java.util.HashSet;
import java.util.Set;

/**
 * Implements all three callback interfaces itself, so the builder and DataApi registration can
 * both be given this.
 */
public class HandWearApiClient implements DataApi.DataListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "HandWearApiClient";

    private GoogleApiClient mGoogleApiClient;
    /**
     * Stored in a HashSet, and no shown listener overrides equals. Registering the same instance
     * twice keeps one entry, while two instances with the same path are both called.
     */
    private Set<BaseDataItemListener> dataItemListeners = new HashSet<>();
    /**
     * Set only by init; until then getInstance turns the null into an IllegalStateException.
     */
    private static HandWearApiClient instance;
    private WearApiClientCallbacks callbacks;

    /**
     * Builds the client but does not connect it; instances come only through init.
     */
    private HandWearApiClient(Context context) {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    public interface WearApiClientCallbacks {
        void onConnected();
    }

    public static HandWearApiClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Please, initialize HandWearApiClient in Application class.");
        }
        return instance;
    }

    /**
     * Each call replaces the singleton with a new, unconnected client; the previous client is not
     * disconnected here.
     */
    public static void init(Context context) {
        HandWearApiClient.instance = new HandWearApiClient(context);
    }

    public void connect() {
        mGoogleApiClient.connect();
    }

    /**
     * Unregisters before disconnecting, undoing the registration made in onConnected;
     * dataItemListeners keeps its entries for a later connect.
     */
    public void disconnect() {
        Wearable.DataApi.removeListener(mGoogleApiClient, this);
        mGoogleApiClient.disconnect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        Log.d(TAG, "onConnected() called with: bundle = [" + bundle + "]");
        // Listeners receive no data events before this registration. The callback runs after it,
        // so code in that callback is already receiving events.
        Wearable.DataApi.addListener(mGoogleApiClient, this);
        if (callbacks != null) {
            callbacks.onConnected();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "onConnectionSuspended() called with: i = [" + i + "]");
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.d(TAG, "onConnectionFailed() called with: connectionResult = [" + connectionResult + "]");
    }

    public boolean isConnected() {
        Log.d(TAG, "isConnected() returned: " + mGoogleApiClient.isConnected());
        return mGoogleApiClient.isConnected();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        Log.d(TAG, "onDataChanged() called with: dataEvents = [" + dataEvents + "]");

        for (DataEvent event : dataEvents) {
            // Iterates a copy, so a listener that adds or removes listeners inside its callback
            // causes no ConcurrentModificationException on the live set.
            for (BaseDataItemListener dataItemListener : new HashSet<>(dataItemListeners)) {
                if (event.getType() == DataEvent.TYPE_CHANGED) {
                    DataItem item = event.getDataItem();
                    // Exact string match: an item at /service/action reaches
                    // GpsServiceActionListener, but /service/action/1 reaches no listener.
                    // TYPE_DELETED events are skipped by the check above.
                    if (item.getUri().getPath().compareTo(dataItemListener.getDataPath()) == 0) {
                        DataMap dataMap = DataMapItem.fromDataItem(item).getDataMap();
                        dataItemListener.onDataChanged(dataMap);
                    }
                }
            }
        }
    }

    public void addListener(@NonNull BaseDataItemListener dataItemListener) {
        Log.d(TAG, "addListener() called with: dataItemListener = [" + dataItemListener + "]");
        dataItemListeners.add(dataItemListener);
    }

    public void removeListener(@NonNull BaseDataItemListener dataItemListener) {
        Log.d(TAG, "removeListener() called with: dataItemListener = [" + dataItemListener + "]");
        dataItemListeners.remove(dataItemListener);
    }

    public void addListeners(@NonNull Collection<BaseDataItemListener> dataItemListenerList) {
        Log.d(TAG, "addListeners() called with: dataItemListenerList = [" + dataItemListenerList + "]");
        dataItemListeners.addAll(dataItemListenerList);
    }

    public void removeListeners(@NonNull Collection<BaseDataItemListener> dataItemListenerList) {
        Log.d(TAG, "removeListeners() called with: dataItemListenerList = [" + dataItemListenerList + "]");
        dataItemListeners.removeAll(dataItemListenerList);
    }

    public void removeAllListeners() {
        Log.d(TAG, "removeAllListeners() ");
        dataItemListeners.clear();
    }

    /**
     * Fire-and-forget put whose outcome is never observed; use the overload below to receive the
     * DataItemResult.
     */
    public void sendDataItem(final BaseDataItemRequest request) {
        Log.d(TAG, "sendDataItem() called with: request = [" + request + "]");
        Wearable.DataApi.putDataItem(mGoogleApiClient, request.getPutDataRequest());
    }

    /**
     * Same put, but dataItemResultListener gets the DataItemResult once the PendingResult
     * completes.
     */
    public void sendDataItem(final BaseDataItemRequest request, ResultCallback<DataApi.DataItemResult> dataItemResultListener) {
        Log.d(TAG, "sendDataItem() called with: request = [" + request + "], dataItemResultListener = [" + dataItemResultListener + "]");
        PendingResult<DataApi.DataItemResult> pendingResult = Wearable.DataApi.putDataItem(mGoogleApiClient, request.getPutDataRequest());
        pendingResult.setResultCallback(dataItemResultListener);
    }

    public void setCallbacks(WearApiClientCallbacks callbacks) {
        this.callbacks = callbacks;
    }
}
