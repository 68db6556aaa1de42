// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): audio or video part of a
// stream, written from its caller VolcRtcRoom.
package com.ss.evrilix.engine.type;

public enum MediaStreamType {
    RTC_MEDIA_STREAM_TYPE_AUDIO,
    RTC_MEDIA_STREAM_TYPE_VIDEO
}
