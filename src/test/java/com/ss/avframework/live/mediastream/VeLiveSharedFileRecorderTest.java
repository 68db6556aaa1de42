/*
 * Drives VeLiveSharedFileRecorder with no push stream behind it and counts the error callbacks
 * from two back-to-back start calls. The test expects each start to end in its own error report. A
 * refused first start must therefore not leave the recorder acting as if a recording were under
 * way.
 */
package com.ss.avframework.live.mediastream;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherDef;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VeLiveSharedFileRecorderTest {

    /** A start refused before the push stream exists leaves the next start free to run. */
    @Test
    public void aStartBeforeThePushDoesNotBlockTheNextStart() {
        Handler main = new Handler(Looper.getMainLooper());
        // One main-looper handler fills all four slots of the bundle, so any work posted through
        // the bundle goes to the main looper. The first constructor argument is null.
        VeLiveSharedFileRecorder recorder = new VeLiveSharedFileRecorder(null, new VeLiveObjectsBundle(main, main, main, main));
        List<Integer> errors = new ArrayList<>();
        VeLivePusherDef.VeLiveFileRecordingListener listener = new VeLivePusherDef.VeLiveFileRecordingListener() {
            @Override
            public void onFileRecordingStarted() {
            }

            @Override
            public void onFileRecordingStopped() {
            }

            @Override
            public void onFileRecordingError(int errorCode, String error) {
                // Only error codes are recorded; the start and stop callbacks do nothing.
                errors.add(errorCode);
            }
        };

        recorder.start("/sdcard/a.mp4", null, listener);
        // The second call repeats the first exactly, so only state left over from the first call
        // can change its outcome.
        recorder.start("/sdcard/a.mp4", null, listener);

        // Two errors means the second start was attempted and refused as well, rather than dropped
        // without a report.
        assertEquals(2, errors.size());
    }
}
