/*
 * Holds the name of the custom maps-receive permission as a constant.
 */
package com.mivinia.speedtracker;

public final class Manifest {
    public static final class permission {
        public static final String MAPS_RECEIVE = "com.vallarel.speedtracker.permission.MAPS_RECEIVE";
    }

}
