// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): a video rotation in degrees,
// written from its callers VolcRtcRoom and VolcVideoFrame.
package com.ss.evrilix.engine.data;

public enum VideoRotation {
    VIDEO_ROTATION_0,
    VIDEO_ROTATION_90,
    VIDEO_ROTATION_180,
    VIDEO_ROTATION_270
}
