// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the audio part of the local
// stream statistics, written from its caller VolcCustomRoomListener (which reads it through the
// audioStats field and does not name this type).
package com.ss.evrilix.engine.type;

public class LocalAudioStats {

    public int recordSampleRate;
    public float sendKBitrate;
}
