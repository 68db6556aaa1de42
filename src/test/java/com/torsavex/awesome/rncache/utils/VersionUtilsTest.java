/*
 * Checks when isVersionNewer counts its first argument newer than its second, including empty,
 * null and dotted input.
 */
package com.torsavex.awesome.rncache.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    @Test
    public void comparesVersionsAsNumbers() {
        // Compared as text, "9" would sort after "10"; compared as numbers, 10 > 9, and equal
        // versions are not newer.
        assertTrue(VersionUtils.isVersionNewer("10", "9"));
        assertFalse(VersionUtils.isVersionNewer("9", "10"));
        assertFalse(VersionUtils.isVersionNewer("10", "10"));
    }

    @Test
    public void missingOrNonNumericVersions() {
        assertTrue(VersionUtils.isVersionNewer("1", ""));
        assertFalse(VersionUtils.isVersionNewer(null, "1"));
        assertFalse(VersionUtils.isVersionNewer("1.2", "1"));
    }
}
