// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the video part of the local
// stream statistics, written from its caller VolcCustomRoomListener (which reads it through the
// videoStats field and does not name this type).
package com.ss.evrilix.engine.type;

public class LocalVideoStats {

    public int encodedFrameWidth;
    public int encodedFrameHeight;
    public int sentFrameRate;
    public float sentKBitrate;
    public boolean isScreen;
}
