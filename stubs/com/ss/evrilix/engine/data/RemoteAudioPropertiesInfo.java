// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): one remote audio report entry
// (whose stream, and its volume), written from its caller VolcCustomVideoListener.
package com.ss.evrilix.engine.data;

public class RemoteAudioPropertiesInfo {

    public RemoteStreamKey streamKey;
    public AudioPropertiesInfo audioPropertiesInfo;
}
