// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): how a remote video is mirrored,
// written from its caller VolcRtcRoom.
package com.ss.evrilix.engine.data;

public enum RemoteMirrorType {
    NONE,
    RENDER
}
