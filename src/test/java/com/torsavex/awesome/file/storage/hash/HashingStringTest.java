/*
 * Checks HashingString's md5 digest and hex output, including two lowercase digits per byte, and
 * checks that null text is refused.
 */
package com.torsavex.awesome.file.storage.hash;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HashingStringTest {

    /** VrPhotoFileController names cached files by the md5 hex of the url. */
    @Test
    public void md5OfStringAsLowerCaseHex() {
        // The expected value is the standard md5 of abc.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", HashingString.ofString("abc").md5().toHex());
    }

    @Test
    public void hexKeepsLeadingZerosAndHighBytes() {
        // 0x00 gives 00 and 0x0f gives 0f, so leading zeros stay. 0xff and 0x80 are negative as
        // Java bytes, yet they must print as ff and 80.
        assertEquals("000fff80", HashingString.ofBytes((byte) 0, (byte) 0x0f, (byte) 0xff, (byte) 0x80).toHex());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesNullText() {
        HashingString.ofString(null);
    }
}
