/*
 * Checks that ImageCompressor, given a batch holding one existing file and one missing file,
 * returns null. It must also leave the existing file in place even though that file sits in a
 * folder named compress_photos.
 */
package com.torsavex.awesome.file.compress.image;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageCompressorTest {

    /** A failed batch does not delete the user's own picture kept in a folder named "compress_photos". */
    @Test
    public void failedBatchKeepsOriginalInFolderNamedCompress() throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "compress_photos");
        dir.mkdirs();
        File original = new File(dir, "cat.gif");
        try (FileOutputStream out = new FileOutputStream(original)) {
            // The file holds only three bytes in the form of a GIF signature, not a complete
            // image.
            out.write(new byte[]{'G', 'I', 'F'});
        }

        ImageCompressor compressor = new ImageCompressor(RuntimeEnvironment.getApplication());
        // The second path is never created, so the batch cannot succeed, and null is the expected
        // result for the failed batch.
        assertNull(compressor.compress(Arrays.asList(original.getPath(), new File(dir, "gone.jpg").getPath())));
        assertTrue(original.exists());
    }
}
