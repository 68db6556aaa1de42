// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the audio part of a remote
// stream's statistics (loss rate as a fraction), written from its caller VolcCustomRoomListener
// (which reads it through the audioStats field and does not name this type).
package com.ss.evrilix.engine.type;

public class RemoteAudioStats {

    public float audioLossRate;
    public int receivedSampleRate;
    public float receivedKBitrate;
    public int stallDuration;
    public int frozenRate;
}
