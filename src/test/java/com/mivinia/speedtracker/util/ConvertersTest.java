/*
 * These tests check the converters for speed, distance, altitude, time and coordinates against
 * worked values. Where decimal text is compared, the default locale is first set to US, so a point
 * is used as the decimal separator. Distances and altitudes are cut, not rounded.
 */
package com.mivinia.speedtracker.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.mivinia.speedtracker.entity.SpeedUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ConvertersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void speedIsConvertedFromMetresPerSecondForEachUnit() {
        // Locale.setDefault changes the default for the whole JVM, not only this test.
        Locale.setDefault(Locale.US);
        SpeedConverter converter = new SpeedConverter(context, SpeedUnit.kmph);
        // 10 m/s × 3.6 = 36.0.
        assertEquals(36.0, converter.ConvertToValue(10), 1e-6);
        assertEquals("36.0 km/h", converter.Convert(10));
        converter.ChangeUnit(context, SpeedUnit.mph);
        // 10 × 3600 / 1609.344 = 22.369.
        assertEquals(22.369, converter.ConvertToValue(10), 1e-3);
        converter.ChangeUnit(context, SpeedUnit.kph);
        // 10 × 3600 / 1852 = 19.438.
        assertEquals(19.438, converter.ConvertToValue(10), 1e-3);
        // NaN input gives 0 rather than NaN.
        assertEquals(0.0, converter.ConvertToValue(Double.NaN), 0);
        assertEquals(3.6f, SpeedConverter.GetFactor(SpeedUnit.kmph), 1e-6f);
    }

    @Test
    public void distanceIsCutToTenthsOfTheUnit() {
        Locale.setDefault(Locale.US);
        DistanceConverter converter = new DistanceConverter(context, SpeedUnit.kmph);
        // 1299 m is 1.299 km, cut to 1.2 rather than rounded to 1.3.
        assertEquals("1.2 km", converter.Convert(1299));
        converter.ChangeUnit(context, SpeedUnit.mph);
        // 1700 / 1609.344 = 1.056, cut to 1.0.
        assertEquals("1.0 mi", converter.Convert(1700));
        converter.ChangeUnit(context, SpeedUnit.kph);
        assertEquals(1.0, converter.ConvertToValue(1852), 1e-9);
    }

    @Test
    public void altitudeInFeetAndInchesForMiles() {
        AltitudeConverter converter = new AltitudeConverter(context, SpeedUnit.mph);
        // 10 m is 32.808 ft, so 32 feet, and 0.808 × 12 = 9.7 inches, cut to 9.
        assertEquals("32'9\"", converter.Convert(10));
        // 0.1 m is 3.94 inches. With zero feet only the inches are written.
        assertEquals("3\"", converter.Convert(0.1));
    }

    @Test
    public void timeAndCoordinates() {
        assertEquals("1:01:01", new TimeConverter(context).Convert(3661));
        // 86405 s is 1 day, 1 hour, 0 minutes and 5 seconds. This form has no seconds, so the 5
        // are dropped.
        assertEquals("01d01h00m", TimeConverter.ConvertTime(86400 + 3600 + 5));
        Locale.setDefault(Locale.US);
        // The two-argument form writes hemispheres in place of signs: -10.5 is 10°30' S.
        assertEquals("10°30'00.0\" S, 20°15'00.0\" W", new CoordsConverter(context).Convert(-10.5, -20.25));
        // The one-argument form keeps the minus sign: 0.006° × 60 = 0.36', and 0.36' × 60 = 21.6".
        assertEquals("-74°00'21.6\"", new CoordsConverter(context).Convert(-74.0060));
    }
}
