package com.cylavik.videocall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoCallManagerTest {

    /**
     * Leaving the call screen for the small window, as the fragment's end-call path does, with no
     * float view made, does not throw.
     */
    @Test
    public void showingTheFloatVideoWithoutAFloatViewDoesNotThrow() {
        VideoCallManager.getInstance().showFloatVideo();
    }
}
