/*
 * Stand-in for the live-streaming engine class com.ss.avframework.capture.video.VideoCapturer (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.capture.video;

public class VideoCapturer {
    public void adaptOutputFormat(int adaptWidth, int adaptHeight, int fps) {  }
    public void adaptOutputFormat(int width, int height, int fps, com.ss.avframework.utils.TEBundle params) {  }
    public float getInCapFps() { return 0f; }
    protected int onFrame(com.ss.avframework.buffer.VideoFrame.Buffer buffer, int width, int height, int rotation, long timestampNs) { return 0; }
    public void onVideoCaptureError(int errorCode, java.lang.Exception exception) {  }
    public void onVideoCaptureInfo(int what, int code, int extra, java.lang.String message) {  }
    public void onVideoCaptureStarted() {  }
    public void onVideoCaptureStopped() {  }
    public void release() {  }
    public void removeFrameListener(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoFrameListener listener) {  }
    public void start(int width, int height, int fps) {  }
    public int status() { return 0; }
    public void stop() {  }

    public static interface VideoCapturerObserver {
        default void onVideoCaptureError(int errorCode, java.lang.Exception exception) {  }
        default void onVideoCaptureStarted() {  }
        default void onVideoCaptureStopped() {  }
    }
}
