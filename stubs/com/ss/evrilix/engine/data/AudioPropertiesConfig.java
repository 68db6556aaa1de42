// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): how often audio volumes are
// reported, written from its caller VolcRtcRoom; kept as given.
package com.ss.evrilix.engine.data;

public class AudioPropertiesConfig {

    public final int interval;

    public AudioPropertiesConfig(int interval) {
        this.interval = interval;
    }
}
