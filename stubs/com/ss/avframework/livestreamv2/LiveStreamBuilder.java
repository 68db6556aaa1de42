/*
 * Stand-in for the live-streaming engine class com.ss.avframework.livestreamv2.LiveStreamBuilder (ByteDance avframework/videoarch native SDK;
 * no registry serves it), written from its callers in com/ss and com/prirovio: only the members they
 * call. It is not the engine: nothing is captured, encoded, rendered or sent; calls answer defaults.
 */
package com.ss.avframework.livestreamv2;

public class LiveStreamBuilder {
    public java.lang.Object getAssetManager() { return null; }
    public android.content.Context getContext() { return null; }
    public String getDumpFrameParams() { return null; }
    public String getEffectModePath() { return null; }
    public java.lang.Object getEffectResourceFinder() { return null; }
    public org.json.JSONObject getSdkParams() { return new org.json.JSONObject(); }
    public int getVideoCaptureDevice() { return 0; }
    public int getVideoCaptureFps() { return 0; }
    public int getVideoCaptureHeight() { return 0; }
    public int getVideoCaptureWidth() { return 0; }
    public int getVideoEncoder() { return 0; }
    public int getVideoFps() { return 0; }
    public int getVideoHeight() { return 0; }
    public int getVideoWidth() { return 0; }
    public boolean is2DTransDisabled() { return false; }
    public boolean isCropScaleDisabled() { return false; }
    public boolean isDropFramesDisabled() { return false; }
    public boolean isEffectDisabled() { return false; }
    public boolean isEnableVideoEncodeAccelera() { return false; }
    public boolean isUseNewEffectEngine() { return false; }
    public boolean isUseTTFaceDetect() { return false; }
    public void setBgMode(int bgMode) {  }
    public void setRtmpReconnectCounts(int rtmpReconnectCounts) {  }
    public void setVideoCaptureDevice(int videoCaptureDevice) {  }
    public void setVideoCaptureFps(int videoCaptureFps) {  }
    public void setVideoCaptureHeight(int videoCaptureHeight) {  }
    public void setVideoCaptureWidth(int videoCaptureWidth) {  }
    public void setVideoFps(int videoFps) {  }
    public void setVideoHeight(int videoHeight) {  }
    public void setVideoWidth(int videoWidth) {  }
    public void setupSdkParams(java.lang.String sdkParams) {  }
}
