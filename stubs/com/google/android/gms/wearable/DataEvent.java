// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.DataEvent (a data item changed or deleted).
package com.google.android.gms.wearable;

/**
 * A class here; in Play services DataEvent is an interface.
 */
public final class DataEvent {

    public static final int TYPE_CHANGED = 1;
    public static final int TYPE_DELETED = 2;

    private final int type;
    private final DataItem dataItem;

    DataEvent(int type, DataItem dataItem) {
        this.type = type;
        this.dataItem = dataItem;
    }

    public int getType() {
        return type;
    }

    public DataItem getDataItem() {
        return dataItem;
    }

    @Override
    public String toString() {
        return "DataEvent{type=" + (type == TYPE_CHANGED ? "changed" : "deleted") + ", item=" + dataItem + "}";
    }
}
