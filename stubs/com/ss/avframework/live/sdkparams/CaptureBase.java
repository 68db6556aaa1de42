/*
 * Stand-in for the live-streaming engine class com.ss.avframework.live.sdkparams.CaptureBase (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.live.sdkparams;

public class CaptureBase {
    public com.ss.avframework.live.sdkparams.CaptureBase.AudioCaptureParams audioCapture = new AudioCaptureParams();
    public com.ss.avframework.live.sdkparams.CaptureBase.VideoCaptureParams videoCapture = new VideoCaptureParams();

    public static class AudioCaptureParams {
        public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioBitDepth audioCaptureBitDepth;
        public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioChannel channel;
        public int channelOnVoIP = 0;
        public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCaptureType device;
        public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioSampleRate sample;
        public int sampleOnVoIP = 0;
        public boolean useHighQuality = false;
        private com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCaptureConfiguration audioCaptureConfig;
        public com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCaptureConfiguration getAudioCaptureConfig() { return audioCaptureConfig; }
        public void setAudioCaptureConfig(com.ss.avframework.live.VeLivePusherDef.VeLiveAudioCaptureConfiguration config) { audioCaptureConfig = config; }
    }

    public static class VideoCaptureParams {
        public com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureType device;
        public int fps;
        public boolean restartCameraWhenDenoiseDisable = false;
        public boolean useCamera2Api;
        private com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureConfiguration videoCaptureConfig;
        public int getHeight() { return videoCaptureConfig != null ? videoCaptureConfig.getHeight() : 0; }
        public com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureConfiguration getVideoCaptureConfig() { return videoCaptureConfig; }
        public int getWidth() { return videoCaptureConfig != null ? videoCaptureConfig.getWidth() : 0; }
        public void setVideoCaptureConfig(com.ss.avframework.live.VeLivePusherDef.VeLiveVideoCaptureConfiguration config) { videoCaptureConfig = config; }
    }
}
