// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.PutDataMapRequest (builds a PutDataRequest
// from a DataMap).
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataMapRequest {

    private final Uri uri;
    private final DataMap dataMap = new DataMap();
    private boolean urgent;

    private PutDataMapRequest(Uri uri) {
        this.uri = uri;
    }

    public static PutDataMapRequest create(String path) {
        return new PutDataMapRequest(DataItem.uriOf(path));
    }

    public DataMap getDataMap() {
        return dataMap;
    }

    public PutDataMapRequest setUrgent() {
        urgent = true;
        return this;
    }

    /** A snapshot: later changes to this request's DataMap do not reach the returned request. */
    public PutDataRequest asPutDataRequest() {
        return new PutDataRequest(uri, dataMap, urgent);
    }
}
