/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.LiveStream (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2;

public class LiveStream {
    public LiveStream() { }
    public LiveStream(com.ss.avframework.livestreamv2.LiveStreamBuilder liveStreamBuilder, android.os.Handler callbackHandler, android.os.Handler workHandler, com.ss.avframework.engine.AudioDeviceModule audioDeviceModule, com.ss.avframework.effect.IVideoEffectProcessor effectProcessor) { }
    protected com.ss.avframework.engine.Transport createTransport() { return null; }
    protected void destroyEncodeStream() {  }
    public void doStart() {  }
    protected void doStartVideoSource() {  }
    public void doStop() {  }
    protected void doStopVideoSource() {  }
    public com.ss.avframework.livestreamv2.filter.FilterManager mFilterManager;
    public com.ss.avframework.livestreamv2.LiveStreamBuilder mLiveStreamBuilder;
    public java.util.concurrent.atomic.AtomicInteger mStatus = new java.util.concurrent.atomic.AtomicInteger();
    public com.ss.avframework.engine.VideoTrack mVideoCapturer;
    public android.os.Handler mWorkThreadHandler;
    public java.lang.String getLiveStreamUrl() { return null; }
    protected void onRtmpConncted() {  }
    public void onVideoCaptureStarted() {  }
    public void onVideoCaptureStopped() {  }
    public void pushVideoFrame(int texId, boolean isOes, int width, int height, int rotation, float[] texMatrix, long timestampUs) { }
    public void pushVideoFrame(java.nio.ByteBuffer buffer, int width, int height, int rotation, long timestampUs) { }
    public void stopVideoCapture() {  }
    public void switchVideoCapture(int videoCaptureDevice) {  }
}
