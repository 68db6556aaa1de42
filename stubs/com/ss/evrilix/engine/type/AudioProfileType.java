// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the audio quality profile,
// written from its caller VolcRtcRoom (speech: fluent, music: HD, else standard; default when none
// is asked for).
package com.ss.evrilix.engine.type;

public enum AudioProfileType {
    AUDIO_PROFILE_DEFAULT,
    AUDIO_PROFILE_FLUENT,
    AUDIO_PROFILE_STANDARD,
    AUDIO_PROFILE_HD
}
