// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the video part of a remote
// stream's statistics (loss rate as a fraction), written from its caller VolcCustomRoomListener
// (which reads it through the videoStats field and does not name this type).
package com.ss.evrilix.engine.type;

public class RemoteVideoStats {

    public float videoLossRate;
    public int width;
    public int height;
    public int decoderOutputFrameRate;
    public float receivedKBitrate;
    public int jitter;
    public long e2eDelay;
    public int stallDuration;
    public int frozenRate;
    public boolean isScreen;
}
