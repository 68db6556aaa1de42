// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): a user's main (camera) or
// screen-share stream, written from its callers VolcRtcRoom and VolcCustomVideoListener, which tell
// the two apart by value().
package com.ss.evrilix.engine.data;

public enum StreamIndex {
    STREAM_INDEX_MAIN,
    STREAM_INDEX_SCREEN;

    public int value() {
        return ordinal();
    }
}
