package com.oblalor.android.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.TimeZone;

public class TimeUtilTest {

    /**
     * On a device in a zone with daylight saving, two dates around the night the clocks move
     * forward are still two calendar days apart.
     */
    @Test
    public void daysBetweenOverTheClockChange() {
        TimeZone saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(2, TimeUtil.getDaysBetween(TimeUtil.parseDate("2024-03-09"),
                    TimeUtil.parseDate("2024-03-11")));
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
