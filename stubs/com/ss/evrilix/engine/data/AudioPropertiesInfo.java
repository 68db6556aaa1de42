// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the volume part of a local or
// remote audio report, written from its caller VolcCustomVideoListener (linear volume 0..255; the
// callers read it through the audioPropertiesInfo field and do not name this type).
package com.ss.evrilix.engine.data;

public class AudioPropertiesInfo {

    public int linearVolume;
}
