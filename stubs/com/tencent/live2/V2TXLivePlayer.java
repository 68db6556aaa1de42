// Stand-in for the Tencent LiteAV SDK (V2TXLive): the live-stream player. Playback is not
// available here; calls do nothing and the observer hears nothing.
package com.tencent.live2;

public abstract class V2TXLivePlayer {
    public void enableVolumeEvaluation(int a0) { }
    /**
     * Fixed 0; the SDK returns 1 while playing.
     */
    public int isPlaying() { return 0; }
    public void setRenderFillMode(com.tencent.live2.V2TXLiveDef.V2TXLiveFillMode a0) { }
    public void pauseAudio() { }
    public void pauseVideo() { }
    public void resumeAudio() { }
    public void resumeVideo() { }
    public void setCacheParams(float a0, float a1) { }
    public void setObserver(com.tencent.live2.V2TXLivePlayerObserver a0) { }
    public void setPlayoutVolume(int a0) { }
    public int setProperty(java.lang.String a0, java.lang.Object a1) { return 0; }
    public void setRenderView(com.tencent.rtmp.ui.TXCloudVideoView a0) { }
    public void setRenderView(android.view.TextureView a0) { }
    /**
     * Fixed -1 and no onSnapshotComplete; the SDK returns 0 on success.
     */
    public int snapshot() { return -1; }
    public void startLivePlay(java.lang.String a0) { }
    public void stopPlay() { }
    public void switchStream(java.lang.String a0) { }
    public int enableObserveVideoFrame(boolean a0, com.tencent.live2.V2TXLiveDef.V2TXLivePixelFormat a1, com.tencent.live2.V2TXLiveDef.V2TXLiveBufferType a2) { return 0; }
    public void setRenderRotation(com.tencent.live2.V2TXLiveDef.V2TXLiveRotation a0) { }
}
