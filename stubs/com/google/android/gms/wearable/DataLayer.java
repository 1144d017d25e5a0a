// Stand-in for Google Play services Wearable: the data layer behind Wearable.DataApi, for phone and watch sharing one process.
// putDataItem keeps the item by path; when its DataMap differs from the one kept, a TYPE_CHANGED event goes to every
// registered DataListener and to every WearableListenerService the app's manifest declares for ACTION_DATA_CHANGED.
// All work runs on the main looper; an item put while its client is not connected is stored once the client connects.
// Items and listeners belong to the application instance of the client (a fresh one in each Robolectric test).
package com.google.android.gms.wearable;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

final class DataLayer implements DataApi {

    static final String ACTION_DATA_CHANGED = "com.google.android.gms.wearable.DATA_CHANGED";

    private static final class Node {
        final Map<String, DataMap> items = new HashMap<String, DataMap>();
        final Set<DataListener> listeners = new CopyOnWriteArraySet<DataListener>();
    }

    private final Map<Context, Node> nodes = new WeakHashMap<Context, Node>();

    private synchronized Node node(Context context) {
        Node node = nodes.get(context);
        if (node == null) {
            node = new Node();
            nodes.put(context, node);
        }
        return node;
    }

    private static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    @Override
    public void addListener(GoogleApiClient client, DataListener listener) {
        node(client.getContext()).listeners.add(listener);
    }

    @Override
    public void removeListener(GoogleApiClient client, DataListener listener) {
        node(client.getContext()).listeners.remove(listener);
    }

    @Override
    public PendingResult<DataItemResult> putDataItem(final GoogleApiClient client, final PutDataRequest request) {
        final ItemResult result = new ItemResult();
        post(new Runnable() {
            @Override
            public void run() {
                if (client.isConnected()) {
                    put(client.getContext(), request, result);
                    return;
                }
                client.registerConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle connectionHint) {
                        client.unregisterConnectionCallbacks(this);
                        put(client.getContext(), request, result);
                    }

                    @Override
                    public void onConnectionSuspended(int cause) {
                    }
                });
            }
        });
        return result;
    }

    private void put(Context context, PutDataRequest request, ItemResult result) {
        Node node = node(context);
        DataItem item = new DataItem(request.getUri(), request.getDataMap());
        DataMap kept = node.items.put(request.getUri().getPath(), request.getDataMap());
        result.complete(item);
        if (request.getDataMap().equals(kept)) {
            return;
        }
        DataEventBuffer events = new DataEventBuffer(Collections.singletonList(new DataEvent(DataEvent.TYPE_CHANGED, item)));
        for (DataListener listener : node.listeners) {
            listener.onDataChanged(events);
        }
        // services whose filter names the action, with a <data> part matching the item's uri or with none
        Set<String> services = new LinkedHashSet<String>();
        for (Intent query : new Intent[] {new Intent(ACTION_DATA_CHANGED, item.getUri()), new Intent(ACTION_DATA_CHANGED)}) {
            query.setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentServices(query, 0)) {
                services.add(info.serviceInfo.name);
            }
        }
        for (String service : services) {
            WearableListenerService.deliver(context, service, events);
        }
    }

    private final class ItemResult implements PendingResult<DataItemResult>, DataItemResult {
        private DataItem item;
        private ResultCallback<? super DataItemResult> callback;

        @Override
        public DataItem getDataItem() {
            return item;
        }

        void complete(DataItem item) {
            this.item = item;
            if (callback != null) {
                callback.onResult(this);
            }
        }

        @Override
        public void setResultCallback(final ResultCallback<? super DataItemResult> callback) {
            post(new Runnable() {
                @Override
                public void run() {
                    ItemResult.this.callback = callback;
                    if (item != null) {
                        callback.onResult(ItemResult.this);
                    }
                }
            });
        }
    }
}
