// Stand-in for Google Play services Wearable: com.google.android.gms.wearable.DataMap (typed key/value map of a data item).
// Getters of a missing key, or of a key holding another type, give the usual defaults: 0, false, null.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps all typed entries in one HashMap, and each getter returns the stored value only when it is
 * an instance of the requested type.
 */
public class DataMap {

    private final Map<String, Object> values = new HashMap<String, Object>();

    public DataMap() {
    }

    DataMap(DataMap other) {
        values.putAll(other.values);
    }

    public void putAll(DataMap dataMap) {
        values.putAll(dataMap.values);
    }

    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putFloat(String key, float value) {
        values.put(key, value);
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return get(key, Integer.class, 0);
    }

    public long getLong(String key) {
        return get(key, Long.class, 0L);
    }

    public float getFloat(String key) {
        return get(key, Float.class, 0f);
    }

    public double getDouble(String key) {
        return get(key, Double.class, 0.0);
    }

    public boolean getBoolean(String key) {
        return get(key, Boolean.class, false);
    }

    public String getString(String key) {
        return get(key, String.class, null);
    }

    private <T> T get(String key, Class<T> type, T defaultValue) {
        Object value = values.get(key);
        return type.isInstance(value) ? type.cast(value) : defaultValue;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DataMap && values.equals(((DataMap) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
