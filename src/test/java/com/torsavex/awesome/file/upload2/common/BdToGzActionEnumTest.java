/*
 * Checks that handleOperation turns an operation string that lists resize before crop into an
 * image URL with one segment per operation.
 */
package com.torsavex.awesome.file.upload2.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BdToGzActionEnumTest {

    /** Resize written before crop gives the same segments as crop before resize. */
    @Test
    public void resizeBeforeCrop() {
        String url = BdToGzActionEnum.handleOperation("/resize,w_100/crop,x_10,y_20,w_50,h_40", "a.jpg", "1");
        // Segments are joined by %7C, the encoded vertical bar. Resize w_100 becomes w=100, and
        // crop's x_10,y_20 become cox=10&coy=20.
        assertEquals("https://image.guazistatic.com/a.jpg@base@tag=imgScale&w=100%7C"
                + "tag=imgScale&cox=10&coy=20&w=50&h=40&c=1&f=1", url);
    }
}
