package com.torsavex.awesome.live.rtc.volc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ss.evrilix.engine.data.LocalAudioPropertiesInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VolcCustomVideoListenerTest {

    /** A local volume report with no entries (no local stream yet) is handled without a crash. */
    @Test
    public void emptyLocalVolumeReportIsHandled() {
        new VolcCustomVideoListener().onLocalAudioPropertiesReport(new LocalAudioPropertiesInfo[0]);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
