// Stand-in for the Tencent LiteAV SDK: the live player. Playback is not available here;
// startPlay answers -1 and the listener hears nothing.
package com.tencent.rtmp;

public class TXLivePlayer {
    public TXLivePlayer(android.content.Context context) {
    }

    public boolean isPlaying() { return false; }
    public void pause() { }
    public void resume() { }
    public void setConfig(com.tencent.rtmp.TXLivePlayConfig a0) { }
    public void setMute(boolean a0) { }
    public void setPlayListener(com.tencent.rtmp.ITXLivePlayListener a0) { }
    public void setPlayerView(com.tencent.rtmp.ui.TXCloudVideoView a0) { }
    public void setRenderMode(int a0) { }
    public int startPlay(java.lang.String a0, int a1) { return -1; }
    public int startRecord(int a0) { return -1; }
    public void stopPlay(boolean a0) { }
    public int stopRecord() { return -1; }
    public void switchStream(java.lang.String a0) { }
    public void setVideoRecordListener(com.tencent.ugc.TXRecordCommon.ITXVideoRecordListener a0) { }
}
