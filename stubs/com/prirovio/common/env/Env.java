// Stand-in for the Volcengine TTSDK (prirovio) common environment: keeps the init config. The licence can never be
// loaded here, so init() tells the config's licence callback that loading failed.
package com.prirovio.common.env;

import android.content.Context;
import com.prirovio.common.env.config.Config;
import com.prirovio.ttlicense2.LicenseManager;

public class Env {
    private static volatile Config sConfig;

    public static synchronized void init(Config config) {
        sConfig = config;
        if (config == null) {
            return;
        }
        LicenseManager.Callback callback = config.getLicenseCallback();
        if (callback != null) {
            String uri = config.getLicenseUri() == null ? "" : config.getLicenseUri();
            callback.onLicenseLoadError(uri, new Exception("licence not available"), false);
        }
    }

    public static String getVersion() {
        return "stand-in";
    }

    public static Context getApplicationContext() {
        Config config = sConfig;
        return config == null ? null : config.getApplicationContext();
    }
}
