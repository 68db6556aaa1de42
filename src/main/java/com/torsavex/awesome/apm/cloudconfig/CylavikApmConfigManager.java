package com.torsavex.awesome.apm.cloudconfig;

import com.torsavex.awesome.apm.cloudconfig.data.CylavikApmConfigData;

/**
 * Holds the APM cloud config; until a config text is applied the defaults of
 * CylavikApmConfigData are used (APM off).
 */
public class CylavikApmConfigManager {

    private static final CylavikApmConfigManager INSTANCE = new CylavikApmConfigManager();

    private volatile CylavikApmConfigData configData = new CylavikApmConfigData();

    private CylavikApmConfigManager() {
    }

    public static CylavikApmConfigManager getInstance() {
        return INSTANCE;
    }

    public CylavikApmConfigData getConfig() {
        return configData;
    }

    public CylavikApmConfigData getCylavikApmConfigData() {
        return configData;
    }

    /**
     * Parses the cloud config JSON into a fresh config and makes it current.
     */
    public void updateConfig(String configString) {
        CylavikApmConfigData data = new CylavikApmConfigData();
        data.parseData(configString);
        configData = data;
    }
}
