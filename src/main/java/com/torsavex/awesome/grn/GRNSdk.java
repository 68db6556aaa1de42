package com.torsavex.awesome.grn;

import java.io.File;

/**
 * Entry of the React Native container: holds the GRNConfig the host app passes to init and
 * answers the values the container reads from it. Before init every getter answers "" (getConfig
 * null).
 */
public class GRNSdk {

    private static volatile GRNSdk instance;

    private GRNConfig config;

    private GRNSdk() {
    }

    public static GRNSdk getInstance() {
        if (instance == null) {
            synchronized (GRNSdk.class) {
                if (instance == null) {
                    instance = new GRNSdk();
                }
            }
        }
        return instance;
    }

    public synchronized void init(GRNConfig config) {
        this.config = config;
    }

    public GRNConfig getConfig() {
        return config;
    }

    /**
     * The app name the host registered with.
     */
    public String getAppKey() {
        return config == null ? "" : nonNull(config.getAppName());
    }

    /**
     * The id the host passed as the module name (the device id).
     */
    public String getSdkId() {
        return config == null ? "" : nonNull(config.getModuleName());
    }

    public String getToken() {
        return config == null ? "" : nonNull(config.getUserToken());
    }

    public String getDefaultBundleName() {
        return config == null ? "" : nonNull(config.getDefaultBundleName());
    }

    /**
     * Root of the offline bundle cache: "grn" under the app's files directory.
     */
    public String getCacheRootDir() {
        if (config == null || config.getApplication() == null) {
            return "";
        }
        return new File(config.getApplication().getFilesDir(), "grn").getAbsolutePath();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
