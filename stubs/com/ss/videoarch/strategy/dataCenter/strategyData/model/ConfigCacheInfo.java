// Stand-in for the ByteDance live strategy SDK (videoarch strategy): one settings row (name, value).
package com.ss.videoarch.strategy.dataCenter.strategyData.model;

public class ConfigCacheInfo {
    public String mSettingsName;
    public String mSettingsValue;
}
