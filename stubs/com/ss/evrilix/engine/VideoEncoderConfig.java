// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): video encoder settings, written
// from its caller VolcRtcRoom; kept as set.
package com.ss.evrilix.engine;

public class VideoEncoderConfig {

    public EncoderPreference encodePreference;

    public enum EncoderPreference {
        MAINTAIN_FRAMERATE,
        MAINTAIN_QUALITY
    }
}
