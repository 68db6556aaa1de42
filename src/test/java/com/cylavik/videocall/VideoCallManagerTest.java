/*
 * Checks the video call's small-window path: showing it with no float window built must not throw,
 * and showing a built window while no call is talking must hide its video container.
 */
package com.cylavik.videocall;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.torsavex.awesome.growing.partner.view.FloatWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void showingTheBuiltSmallWindowBeforeTheCallIsTalkingHidesTheVideo() {
        // Registers the float window under the same tag that the assertion later looks up.
        FloatWindow.with(RuntimeEnvironment.getApplication()).setView(R.layout.float_video_talk)
                .setTag("video_talk_view").build();
        try {
            new VideoCallFloatView().show();
            View window = FloatWindow.get("video_talk_view").getView();
            assertEquals(View.GONE, window.findViewById(R.id.videoContainer).getVisibility());
        } finally {
            // FloatWindow keeps windows by tag in static state, so removing this one keeps later
            // tests from finding it.
            FloatWindow.destroy("video_talk_view");
        }
    }
}
