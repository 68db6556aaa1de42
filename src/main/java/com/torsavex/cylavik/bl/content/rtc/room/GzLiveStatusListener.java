/*
 * Holds only pause-status codes, each equal to the same-named constant in LiveStatusListener.
 */
package com.torsavex.cylavik.bl.content.rtc.room;

public interface GzLiveStatusListener {
    int PAUSE_PLAY_STATUS_ANCHOR_LEAVE = 4;
    /**
     * 主播没有视频
     */
    int PAUSE_PLAY_STATUS_CAMERA_CLOSE = 20;
    int PAUSE_PLAY_STATUS_EXIT = 6;
    int PAUSE_PLAY_STATUS_RESUME = -1;
}
