// Stand-in for the Tencent LiteAV SDK: player event and render-mode constants.
package com.tencent.rtmp;

public class TXLiveConstants {
    public static final int PLAY_EVT_PLAY_BEGIN = 15;
    public static final int PLAY_EVT_PLAY_END = 16;
    public static final int PLAY_EVT_PLAY_LOADING = 17;
    public static final int PLAY_EVT_PLAY_PROGRESS = 18;
    public static final int PLAY_EVT_VOD_LOADING_END = 19;
    public static final int RENDER_MODE_ADJUST_RESOLUTION = 20;
}
