/*
 * Maps each export format to a display name from a string array resource, and to a file extension
 * built from that name.
 */
package com.mivinia.social;

import android.content.Context;

import com.mivinia.gpstracker.R;

/**
 * File formats a route can be exported to.
 */
public enum FileExportType {
    GPX, KML, CSV;

    public static String[] getNames(Context c, FileExportType type) {
        return c.getResources().getStringArray(R.array.export_file_types);
    }

    public static String getNameType(Context c, FileExportType type) {
        String[] types = getNames(c, type);

        String s;
        // Each type picks its entry by position (GPX 0, KML 1, CSV 2), so the array needs at least
        // three entries in that order.
        switch (type) {
        case GPX:
            s = types[0];
            break;
        case KML:
            s = types[1];
            break;
        case CSV:
            s = types[2];
            break;
        default:
            s = types[0];
            break;
        }
        return s;
    }

    protected static String getFileType(Context c, FileExportType type) {
        String suffix = new String(getNameType(c, type));
        // Lowercased with a leading dot, so a name GPX gives .gpx.
        return "." + suffix.toLowerCase();
    }
}
