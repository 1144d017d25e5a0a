/*
 * Checks Filter.isVolidPoint with its point filter switched on and off. The calls run in a fixed
 * order because the result depends on whether an earlier fix already counted as moving.
 */
package com.mivinia.gpstracker;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterTest {
    private static Location fix(String provider, float accuracy, float speed) {
        Location location = new Location(provider);
        location.setAccuracy(accuracy);
        location.setSpeed(speed);
        return location;
    }

    @Test
    public void acceptsOnlyAccurateGpsFixesOnceMoving() {
        GlobalValues.enable_filter_point = true;
        // Non-GPS fixes are rejected, and so is an accuracy of 20 when 5 passes.
        assertFalse(Filter.isVolidPoint(fix("network", 5, 10)));
        assertFalse(Filter.isVolidPoint(fix("gps", 20, 10)));
        // standing still is not a move until the speed passes 1 m/s
        assertFalse(Filter.isVolidPoint(fix("gps", 5, 0.5f)));
        assertTrue(Filter.isVolidPoint(fix("gps", 5, 3)));
        // once moving, slow fixes are still taken until the speed drops to 0
        assertTrue(Filter.isVolidPoint(fix("gps", 5, 0.5f)));
        // A speed of 0 is still accepted but ends the moving phase, so the next 0.5 m/s fix is
        // rejected again.
        assertTrue(Filter.isVolidPoint(fix("gps", 5, 0)));
        assertFalse(Filter.isVolidPoint(fix("gps", 5, 0.5f)));
        GlobalValues.enable_filter_point = false;
        // With filtering off, even an inaccurate network fix at rest passes.
        assertTrue(Filter.isVolidPoint(fix("network", 50, 0)));
    }
}
