/*
 * Replaces the static reporter, starts live playback and sends the player one event before play
 * begins, then checks that exactly one report map was sent, with success set to "0".
 */
package com.example.videoplayer.view;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.example.videoplayer.listener.SuperVideoPlayerListener;
import com.torsavex.galaxy.common.base.Report;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LiveVideoPlayerViewTest {

    @Test
    public void aFailureBeforePlayBeginsIsReported() {
        List<String> reported = new ArrayList<>();
        // Only reportMap calls are recorded; plain report calls are ignored.
        ReflectionHelpers.setStaticField(Report.class, "reporter", new Report.Reporter() {
            @Override
            public void report(String eventId, String key, String value) {
            }

            @Override
            public void reportMap(String eventId, Map<String, String> values) {
                reported.add(values.get("success"));
            }
        });
        LiveVideoPlayerView view = new LiveVideoPlayerView(RuntimeEnvironment.getApplication());
        view.setVideoPlayListener(new SuperVideoPlayerListener() {
        });
        view.play("https://example.com/live.m3u8", true);
        // Event code -2301 arrives with an empty Bundle and a null first argument; only the
        // resulting report is checked.
        view.onPlayEvent(null, -2301, new Bundle());
        assertEquals("[0]", reported.toString());
    }
}
