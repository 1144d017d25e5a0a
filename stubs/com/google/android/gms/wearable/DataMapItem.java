// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.DataMapItem (reads a DataItem's DataMap).
package com.google.android.gms.wearable;

public class DataMapItem {

    private final DataItem item;

    private DataMapItem(DataItem item) {
        this.item = item;
    }

    public static DataMapItem fromDataItem(DataItem item) {
        return new DataMapItem(item);
    }

    public DataMap getDataMap() {
        return item.getDataMap();
    }
}
