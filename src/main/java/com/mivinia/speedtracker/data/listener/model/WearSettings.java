/*
 * Gives typed access to wear settings by keeping the received DataMap and reading from it on every
 * call instead of copying values. Each setting has an isContains check paired with a getter;
 * callers should check first, because a getter on an absent key returns 0 or false, which looks
 * like a real setting.
 */
package com.mivinia.speedtracker.data.listener.model;

import com.mivinia.speedtracker.entity.SpeedUnit;
import com.google.android.gms.wearable.DataMap;

/**
 * Keys and types of wear settings.
 */
public class WearSettings extends BaseDataModel {
    private final String KEY_SPEED_UNIT = "KEY_SPEED_UNIT";
    private final String KEY_SHOW_MARKS = "KEY_SHOW_MARKS";
    private final String KEY_MAX_SPEED_VALUE = "KEY_MAX_SPEED_VALUE";
    private final String KEY_IS_FREE_VERSION = "KEY_IS_FREE_VERSION";
    private DataMap dataMap;

    /**
     * Uses the base no-argument constructor and keeps a reference to the map, so later changes to
     * that same DataMap object show up in the getters.
     */
    public WearSettings(DataMap dataMap) {
        this.dataMap = dataMap;
    }

    public boolean isContainsSpeedUnit() {
        return dataMap.containsKey(KEY_SPEED_UNIT);
    }

    public SpeedUnit getSpeedUnit() {
        int intUnit = dataMap.getInt(KEY_SPEED_UNIT);

        // 0 gives mph, 1 gives kph, and any other value, for example 2 or -1, gives kmph; an
        // absent key reads as 0 and so returns mph.
        switch (intUnit) {
            case 0:
                return SpeedUnit.mph;
            case 1:
                return SpeedUnit.kph;
            default:
                return SpeedUnit.kmph;
        }
    }

    public boolean isContainsShowMarks() {
        return dataMap.containsKey(KEY_SHOW_MARKS);
    }

    public boolean isShowMarks() {
        return dataMap.getBoolean(KEY_SHOW_MARKS);
    }

    public boolean isContainsMaxSpeedValue() {
        return dataMap.containsKey(KEY_MAX_SPEED_VALUE);
    }

    public int getMaxSpeedValue() {
        return dataMap.getInt(KEY_MAX_SPEED_VALUE);
    }

    public boolean isContainsAppVersionFlag() {
        return dataMap.containsKey(KEY_IS_FREE_VERSION);
    }

    public boolean isFreeAppVersion() {
        return dataMap.getBoolean(KEY_IS_FREE_VERSION);
    }
}
