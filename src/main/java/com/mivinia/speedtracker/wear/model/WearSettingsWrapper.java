/*
 * Packs the phone-side settings and the free-version flag into a Wearable DataMap, writing speed
 * unit, maximum scale value, marks flag and free-version flag under the four public keys that any
 * reader of the map must use.
 */
package com.mivinia.speedtracker.wear.model;

import com.mivinia.speedtracker.entity.Settings;
import com.mivinia.speedtracker.entity.SpeedUnit;
import com.google.android.gms.wearable.DataMap;

public class WearSettingsWrapper {
    public static final String KEY_SPEED_UNIT = "KEY_SPEED_UNIT";
    public static final String KEY_MAX_SPEED_VALUE = "KEY_MAX_SPEED_VALUE";
    public static final String KEY_SHOW_MARKS = "KEY_SHOW_MARKS";
    public static final String KEY_IS_FREE_VERSION = "KEY_IS_FREE_VERSION";

    private Settings settings;
    private boolean isFreeAppVersion;

    public WearSettingsWrapper(Settings settings, boolean isFreeAppVersion) {
        this.settings = settings;
        this.isFreeAppVersion = isFreeAppVersion;
    }

    public DataMap getDataMap() {
        DataMap dataMap = new DataMap();
        dataMap.putInt(KEY_SPEED_UNIT, convertUnit(settings.getSpeedUnit()));
        dataMap.putInt(KEY_MAX_SPEED_VALUE, settings.getMaxScaleValue());
        dataMap.putBoolean(KEY_SHOW_MARKS, settings.isNeedShowMarks());
        dataMap.putBoolean(KEY_IS_FREE_VERSION, isFreeAppVersion);
        return dataMap;
    }

    /**
     * Encodes the unit as an int: mph gives 0, kph gives 1, and any other constant gives 2; a null
     * unit throws a NullPointerException in the switch.
     */
    private int convertUnit(SpeedUnit unit) {
        switch (unit) {
            case mph:
                return 0;
            case kph:
                return 1;
            default:
                return 2;
        }
    }

}
