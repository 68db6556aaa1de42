// Stand-in for the Tencent LiteAV SDK: the VOD player. Playback is not available here;
// startPlay answers -1 and the listener hears nothing.
package com.tencent.rtmp;

public class TXVodPlayer {
    public TXVodPlayer(android.content.Context context) {
    }

    public float getDuration() { return 0; }
    public boolean isLoop() { return false; }
    public boolean isPlaying() { return false; }
    public void pause() { }
    public void resume() { }
    public void seek(float a0) { }
    public void seek(int a0) { }
    public void setAutoPlay(boolean a0) { }
    public void setConfig(com.tencent.rtmp.TXVodPlayConfig a0) { }
    public void setLoop(boolean a0) { }
    public void setMute(boolean a0) { }
    public void setPlayerView(com.tencent.rtmp.ui.TXCloudVideoView a0) { }
    public void setRenderMode(int a0) { }
    public void setVodListener(com.tencent.rtmp.ITXVodPlayListener a0) { }
    public int startPlay(java.lang.String a0) { return -1; }
    public int startVodPlay(java.lang.String a0) { return -1; }
    public void stopPlay(boolean a0) { }
}
