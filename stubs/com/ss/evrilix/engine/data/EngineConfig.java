// Stand-in for the Volcengine RTC engine SDK (com.ss.evrilix.engine): the engine's app id, written
// from its caller VolcRtcRoom; kept as given.
package com.ss.evrilix.engine.data;

public class EngineConfig {

    public final String appID;

    public EngineConfig(String appID) {
        this.appID = appID;
    }
}
