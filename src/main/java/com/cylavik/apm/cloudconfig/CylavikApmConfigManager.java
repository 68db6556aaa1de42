package com.cylavik.apm.cloudconfig;

import com.cylavik.apm.cloudconfig.data.CylavikApmConfigData;

/**
 * Holds the APM cloud config; until one is parsed the defaults of CylavikApmConfigData apply.
 */
public class CylavikApmConfigManager {

    private static final CylavikApmConfigManager INSTANCE = new CylavikApmConfigManager();

    private final CylavikApmConfigData mConfigData = new CylavikApmConfigData();

    private CylavikApmConfigManager() {
    }

    public static CylavikApmConfigManager getInstance() {
        return INSTANCE;
    }

    public CylavikApmConfigData getCylavikApmConfigData() {
        return mConfigData;
    }
}
