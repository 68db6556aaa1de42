// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): one local audio report entry,
// written from its caller VolcCustomVideoListener.
package com.ss.evrilix.engine.data;

public class LocalAudioPropertiesInfo {

    public AudioPropertiesInfo audioPropertiesInfo;
}
