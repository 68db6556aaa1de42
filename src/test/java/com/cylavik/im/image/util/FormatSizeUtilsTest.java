/*
 * Checks that byte counts are formatted with two decimals and a unit chosen at each power of 1024.
 * The default locale is pinned to US around each test.
 */
package com.cylavik.im.image.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class FormatSizeUtilsTest {

    private Locale saved;

    /**
     * The locale is pinned so the decimal separator is a dot; a comma locale would turn 1.50 into
     * 1,50.
     */
    @Before
    public void useDotDecimals() {
        saved = Locale.getDefault();
        Locale.setDefault(Locale.US);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void formatsKilobytesWithTwoDecimals() {
        assertEquals("1.50KB", FormatSizeUtils.getInstance().formatSize(1536));
    }

    @Test
    public void picksTheUnitAtEachPowerOf1024() {
        FormatSizeUtils utils = FormatSizeUtils.getInstance();

        assertEquals("1023.00B", utils.formatSize(1023));
        assertEquals("1.00KB", utils.formatSize(1024));
        // 5 * 1024 * 1024 / 2 is 2,621,440 bytes, which is 2.5 * 1,048,576.
        assertEquals("2.50MB", utils.formatSize(5L * 1024 * 1024 / 2));
        assertEquals("3.00GB", utils.formatSize(3L * 1024 * 1024 * 1024));
        assertEquals("", utils.formatSize(-1));
    }
}
