// Stand-in for the Tencent LiteAV SDK (V2TXLive): player observer; every callback is a no-op.
package com.tencent.live2;

public abstract class V2TXLivePlayerObserver {
    public void onAudioLoading(com.tencent.live2.V2TXLivePlayer a0, android.os.Bundle a1) { }
    public void onAudioPlaying(com.tencent.live2.V2TXLivePlayer a0, boolean a1, android.os.Bundle a2) { }
    public void onConnected(com.tencent.live2.V2TXLivePlayer a0, android.os.Bundle a1) { }
    public void onError(com.tencent.live2.V2TXLivePlayer a0, int a1, java.lang.String a2, android.os.Bundle a3) { }
    public void onPlayoutVolumeUpdate(com.tencent.live2.V2TXLivePlayer a0, int a1) { }
    public void onReceiveSeiMessage(com.tencent.live2.V2TXLivePlayer a0, int a1, byte[] a2) { }
    public void onRenderVideoFrame(com.tencent.live2.V2TXLivePlayer a0, com.tencent.live2.V2TXLiveDef.V2TXLiveVideoFrame a1) { }
    public void onSnapshotComplete(com.tencent.live2.V2TXLivePlayer a0, android.graphics.Bitmap a1) { }
    public void onStatisticsUpdate(com.tencent.live2.V2TXLivePlayer a0, com.tencent.live2.V2TXLiveDef.V2TXLivePlayerStatistics a1) { }
    public void onVideoLoading(com.tencent.live2.V2TXLivePlayer a0, android.os.Bundle a1) { }
    public void onVideoPlaying(com.tencent.live2.V2TXLivePlayer a0, boolean a1, android.os.Bundle a2) { }
    public void onVideoResolutionChanged(com.tencent.live2.V2TXLivePlayer a0, int a1, int a2) { }
    public void onWarning(com.tencent.live2.V2TXLivePlayer a0, int a1, java.lang.String a2, android.os.Bundle a3) { }
}
