/*
 * Bridges the pusher's pre-encode video frames into a video capturer so a separate encoder can
 * record them. start fixes the output size and frame rate, marks itself started and registers as a
 * video frame listener on the pusher. stop clears the flag and unregisters. While started, each
 * legal frame is converted and passed to onFrame.
 */
package com.ss.avframework.live.recorder;

import androidx.annotation.NonNull;

import com.ss.avframework.buffer.VideoFrame;
import com.ss.avframework.capture.video.VideoCapturer;
import com.ss.avframework.live.VeLiveObjectsBundle;
import com.ss.avframework.live.VeLivePusherDef;
import com.ss.avframework.live.VeLiveVideoFrame;
import com.ss.avframework.live.l;

class VeLiveFileRecorderVideoCapturer extends VideoCapturer implements VeLivePusherDef.VeLiveVideoFrameListener {
    private final VeLiveObjectsBundle mObjBundle;
    private final VeLivePusherDef.VeLiveVideoFrameSource mSource = new VeLivePusherDef.VeLiveVideoFrameSource(2);
    private boolean mStarted = false;

    VeLiveFileRecorderVideoCapturer(VeLiveObjectsBundle veLiveObjectsBundle) {
        this.mObjBundle = veLiveObjectsBundle;
    }

    @NonNull
    public VeLivePusherDef.VeLiveVideoFrameSource getObservedVideoFrameSource() {
        return this.mSource;
    }

    public void onCaptureVideoFrame(VeLiveVideoFrame veLiveVideoFrame) {
        l.b(this, veLiveVideoFrame);
    }

    public void onPreEncodeVideoFrame(VeLiveVideoFrame veLiveVideoFrame) {
        if (this.mStarted && veLiveVideoFrame != null && veLiveVideoFrame.checkFrameLegal()) {
            // The frame's pts is divided by 1000 before conversion. The converted frame's
            // nanosecond timestamp is then divided by 1000 again for onFrame.
            VideoFrame videoFrame = veLiveVideoFrame.toAVFVideoFrame(this.mObjBundle, null, false, veLiveVideoFrame.getPts() / 1000);
            onFrame(videoFrame.getBuffer(), videoFrame.getRotatedWidth(), videoFrame.getRotatedHeight(), videoFrame.getRotation(), videoFrame.getTimestampNs() / 1000);
            // The converted frame is released once onFrame returns.
            videoFrame.release();
        }
    }

    public void start(int width, int height, int fps) {
        // The output format is set before the flag and the listener, so it already applies to the
        // first delivered frame.
        adaptOutputFormat(width, height, fps);
        this.mStarted = true;
        this.mObjBundle.getPusher().addVideoFrameListener(this);
    }

    public int status() {
        // This always reports 0, whether or not the capturer is started.
        return 0;
    }

    public void stop() {
        this.mStarted = false;
        this.mObjBundle.getPusher().removeVideoFrameListener(this);
    }
}
