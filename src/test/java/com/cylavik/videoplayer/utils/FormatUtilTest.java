/*
 * Checks that formatDuration turns milliseconds into zero-padded mm:ss below one hour and hh:mm:ss
 * from one hour.
 */
package com.cylavik.videoplayer.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatUtilTest {

    /** The player's current and total time labels: mm:ss below an hour. */
    @Test
    public void durationUnderAnHourShowsMinutesAndSeconds() {
        assertEquals("02:05", FormatUtil.formatDuration(125_000L));
        // 3,599,999 ms is 3599.999 s; the fraction is dropped, not rounded up, giving 59:59.
        assertEquals("59:59", FormatUtil.formatDuration(3_599_999L));
    }

    @Test
    public void durationFromAnHourShowsHoursToo() {
        assertEquals("01:00:00", FormatUtil.formatDuration(3_600_000L));
        assertEquals("02:03:04", FormatUtil.formatDuration(7_384_000L));
    }
}
