package com.mivinia.speedtracker;

/**
 * Contains app constants
 */

public interface Const {

    /**
     * Compile-time constant; every check of it sees false in this build.
     */
    boolean IS_FREE_APP_VERSION = false;
}
