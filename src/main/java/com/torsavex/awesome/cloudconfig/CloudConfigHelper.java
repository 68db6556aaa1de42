package com.torsavex.awesome.cloudconfig;

import android.content.Context;

import com.torsavex.awesome.cloudconfig.network.CloudConfigRepository;
import com.torsavex.awesome.cloudconfig.util.SharePreferenceManager;

import java.util.Map;

/**
 * Entry point of the cloud config module. init must run once, early, so the module's storage
 * can be read and written.
 */
public class CloudConfigHelper {

    private static final CloudConfigHelper INSTANCE = new CloudConfigHelper();

    private CloudConfigHelper() {
    }

    public static CloudConfigHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Opens the module's preferences with the application context.
     */
    public void init(Context context) {
        if (context == null) {
            return;
        }
        SharePreferenceManager.getInstance().init(context);
    }

    /**
     * The stored cloud config text for key (see CloudConfigStorage.getConfig), read from the
     * default config type "configType".
     */
    public String getConfig(String key) {
        return CloudConfigStorage.getConfig(key, "configType");
    }

    public String getConfigValue(String key) {
        return getConfig(key);
    }

    /**
     * Requests the cloud config for params (appId, configType, productId...) and stores the
     * answer, which getConfig then reads.
     */
    public void fetchConfig(Map<String, String> params) {
        new CloudConfigRepository().getConfig(params, null);
    }
}
