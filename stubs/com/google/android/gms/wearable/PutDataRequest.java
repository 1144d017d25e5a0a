// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.PutDataRequest (a data item to store at a path).
package com.google.android.gms.wearable;

import android.net.Uri;

public class PutDataRequest {

    private final Uri uri;
    private final DataMap dataMap;
    private final boolean urgent;

    PutDataRequest(Uri uri, DataMap dataMap, boolean urgent) {
        this.uri = uri;
        this.dataMap = new DataMap(dataMap);
        this.urgent = urgent;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isUrgent() {
        return urgent;
    }

    DataMap getDataMap() {
        return dataMap;
    }

    @Override
    public String toString() {
        return "PutDataRequest{uri=" + uri + ", dataMap=" + dataMap + (urgent ? ", urgent" : "") + "}";
    }
}
