/*
 * Checks that encodeTextWatermark encodes all of the text after text_, underscores included.
 */
package com.torsavex.awesome.file.upload2.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DealImageUtilsTest {

    /** Watermark text with an underscore is encoded whole. */
    @Test
    public void watermarkTextWithUnderscore() {
        // car_42 is encoded whole, so its underscore is not taken as a parameter break, while g_9
        // stays as written.
        assertEquals("watermark,text_" + DealImageUtils.base64UrlEncode("car_42") + ",g_9",
                DealImageUtils.encodeTextWatermark("watermark,text_car_42,g_9"));
    }
}
