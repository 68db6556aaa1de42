package com.ss.avframework.live;

import static org.junit.Assert.assertTrue;

import com.ss.avframework.buffer.JavaI420Buffer;
import com.ss.avframework.buffer.VideoFrame;

import org.junit.Test;

public class VeLiveVideoFrameTest {

    /** A frame made from an I420 video frame runs the caller's release callback when released. */
    @Test
    public void releasingAWrappedI420FrameRunsTheReleaseCallback() {
        boolean[] released = {false};
        VideoFrame videoFrame = new VideoFrame(JavaI420Buffer.allocate(4, 2, null), 0, 1_000_000_000L);
        VeLiveVideoFrame frame = VeLiveVideoFrame.fromAVFVideoFrame(videoFrame, () -> released[0] = true);

        frame.release();

        assertTrue(released[0]);
    }
}
