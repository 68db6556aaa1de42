/*
 * Checks that decompressing a cut-off compressed stream returns within the timeout and hands the
 * input bytes back unchanged, rather than waiting for more data.
 */
package com.oblalor.android.data.encode.compress;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class DeflaterCompressorTest {

    @Test(timeout = 10000)
    public void truncatedDataIsReturnedAsIsInsteadOfHanging() {
        DeflaterCompressor compressor = new DeflaterCompressor();
        byte[] packed = compressor.compress("car detail car detail car detail".getBytes(StandardCharsets.UTF_8));
        // Only the first half of the packed bytes is kept, so the compressed stream is incomplete.
        byte[] truncated = Arrays.copyOf(packed, packed.length / 2);

        assertArrayEquals(truncated, compressor.decompress(truncated));
    }
}
