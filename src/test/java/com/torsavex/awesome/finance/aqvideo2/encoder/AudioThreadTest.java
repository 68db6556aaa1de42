/*
 * Checks that AudioThread can be restarted after its capture listener throws. The listener counts
 * each delivered chunk and throws only on the first one. The test then calls startCapture again
 * every 20 ms until a second chunk arrives. It stops capture and asserts that at least two chunks
 * were counted.
 */
package com.torsavex.awesome.finance.aqvideo2.encoder;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioThreadTest {

    /** When a capture ends on an error, a later start captures again. */
    @Test
    public void captureRestartsAfterAnError() throws InterruptedException {
        // The listener and the polling loop both touch this counter, and they may run on different
        // threads, so it is atomic.
        final AtomicInteger chunks = new AtomicInteger();
        AudioThread audio = new AudioThread();
        audio.setAudioCaptureListener((data, length) -> {
            if (chunks.incrementAndGet() == 1) {
                throw new IllegalStateException("first chunk fails");
            }
        });
        audio.startCapture();
        // The loop waits at most about 2 seconds (100 × 20 ms) and exits as soon as a second chunk
        // is counted.
        for (int i = 0; i < 100 && chunks.get() < 2; i++) {
            Thread.sleep(20);
            audio.startCapture();
        }
        // Capture is stopped before the assertion so it does not keep running after the test.
        audio.stopCapture();
        assertTrue("chunks after the restart: " + chunks.get(), chunks.get() >= 2);
    }
}
