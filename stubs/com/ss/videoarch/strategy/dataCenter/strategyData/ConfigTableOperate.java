// Stand-in for the ByteDance live strategy SDK (videoarch strategy): the settings config table, kept in memory by settings name.
package com.ss.videoarch.strategy.dataCenter.strategyData;

import com.ss.videoarch.strategy.dataCenter.strategyData.model.ConfigCacheInfo;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigTableOperate {
    private static final Map<String, String> sTable = new HashMap<>();

    public static void addSettingsConfigToDB(List<ConfigCacheInfo> infos) {
        if (infos == null) {
            return;
        }
        synchronized (sTable) {
            for (ConfigCacheInfo info : infos) {
                if (info != null && info.mSettingsName != null) {
                    sTable.put(info.mSettingsName, info.mSettingsValue);
                }
            }
        }
    }

    public static String getSettingsConfig(String name) {
        synchronized (sTable) {
            return sTable.get(name);
        }
    }
}
