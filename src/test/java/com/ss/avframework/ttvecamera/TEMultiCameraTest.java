/*
 * Checks that TEMultiCamera passes a camera's first available frame to the caller's camera events
 * as exactly one info callback.
 */
package com.ss.avframework.ttvecamera;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TEMultiCameraTest {

    /** The first frame of a camera is reported to the caller's camera events. */
    @Test
    public void firstFrameIsReportedToTheCaller() {
        List<Integer> infos = new ArrayList<>();
        TECameraBase.CameraEvents events = new TECameraBase.CameraEvents() {
            @Override
            public void onCameraInfo(int what, int msgType, String msg, Object extra) {
                infos.add(what);
            }
        };
        // Only the events argument is observed; the 2 and the three nulls are passed as they
        // stand.
        TEMultiCamera camera = new TEMultiCamera(2, null, events, null, null);

        camera.notifyFrameAvailable(0);

        // Only the number of info calls is checked, not the code each call reported.
        assertEquals(1, infos.size());
    }
}
