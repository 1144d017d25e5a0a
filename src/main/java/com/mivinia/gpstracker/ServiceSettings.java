/*
 * Persists the service status, the selected speed unit and the auto stop detection flag in the
 * default shared preferences, held in static fields. initSettings must run first, because only the
 * constructor fills those fields and every getter and setter dereferences them. Loading the unit
 * and the flag also pushes them into Converter and GlobalValues.
 */
package com.mivinia.gpstracker;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class ServiceSettings {
    private static final String ServiceStatus = "SERVICE_STATUS";
    private static final String StopDetectionName = "STOP_DETECTION";
    private static final String UnitName = "UNIT_NAME";
    private static SharedPreferences.Editor edit;
    private static SharedPreferences settings;

    protected ServiceSettings(Context context) {
        settings = PreferenceManager.getDefaultSharedPreferences(context);
        edit = settings.edit();
    }

    /**
     * Maps the stored integer back to a state. A missing key reads 0, and 0 or any unknown number
     * gives Default.
     */
    protected ServiceState getStatus() {
        int id = settings.getInt(ServiceStatus, 0);
        switch (id) {
            case 1:
                return ServiceState.Record;
            case 2:
                return ServiceState.Pause;
            case 3:
                return ServiceState.Stop;
            default:
                return ServiceState.Default;
        }
    }

    /**
     * Writes codes 1 to 3, matching each state's getValue, and 0 otherwise. commit saves
     * synchronously before returning.
     */
    protected void setStatus(ServiceState state) {
        int id;
        switch (state) {
            case Record:
                id = 1;
                break;
            case Pause:
                id = 2;
                break;
            case Stop:
                id = 3;
                break;
            default:
                id = 0;
                break;
        }
        edit.putInt(ServiceStatus, id);
        edit.commit();
    }

    public static void initSettings(Context context) {
        new ServiceSettings(context);
        getUnitSelect();
        getStopDetection();
    }

    public static Unit getUnitSelect() {
        // A missing key yields -1, the same number as Unit.Default.
        int id = settings.getInt(UnitName, -1);
        Unit unit = Converter.getUnit(id);
        Converter.selectUnit(unit);
        return unit;
    }

    public static void setUnitSave(Unit unit) {
        Converter.selectUnit(unit);
        edit.putInt(UnitName, unit.getNumber());
        edit.commit();
    }

    public static boolean getStopDetection() {
        GlobalValues.AutoStopDetection = settings.getBoolean(StopDetectionName, false);
        return GlobalValues.AutoStopDetection;
    }

    /**
     * The global is updated even if commit fails, since its boolean result is not checked.
     */
    public static void setStopDetection(boolean value) {
        edit.putBoolean(StopDetectionName, value);
        edit.commit();
        GlobalValues.AutoStopDetection = value;
    }
}
