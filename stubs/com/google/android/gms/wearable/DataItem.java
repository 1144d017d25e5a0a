// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.DataItem (a stored data item: its uri
// wear://<node>/<path> and its data).
package com.google.android.gms.wearable;

import android.net.Uri;

public final class DataItem {

    /** Phone and watch share this one process, hence one node. */
    static final String LOCAL_NODE = "local";

    private final Uri uri;
    private final DataMap dataMap;

    DataItem(Uri uri, DataMap dataMap) {
        this.uri = uri;
        this.dataMap = new DataMap(dataMap);
    }

    static Uri uriOf(String path) {
        return new Uri.Builder().scheme("wear").authority(LOCAL_NODE).path(path).build();
    }

    public Uri getUri() {
        return uri;
    }

    DataMap getDataMap() {
        return new DataMap(dataMap);
    }

    @Override
    public String toString() {
        return "DataItem{uri=" + uri + ", dataMap=" + dataMap + "}";
    }
}
