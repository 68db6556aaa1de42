package com.torsavex.awesome.grn;

import android.app.Activity;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;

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
     * The app id the host registered with (its app type, passed as the config's app version); the
     * SDK id that the RN provider reports with monitor events.
     */
    public int getSdkId() {
        return config == null ? 0 : config.getAppVersion();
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

    /**
     * Reloads the default bundle's instance (the top activity is kept for callers that need it;
     * reloading runs on the main thread).
     */
    public void reload(Activity activity) {
        final String bundleName = getDefaultBundleName();
        if (activity != null) {
            activity.runOnUiThread(() -> GRNInstanceManager.reloadInstance(bundleName));
        } else {
            GRNInstanceManager.reloadInstance(bundleName);
        }
    }

    /**
     * Tells every RN instance that the app came to the foreground ("appStateChange", state
     * "active").
     */
    public void onAppForeground() {
        sendAppState("active");
    }

    /**
     * Tells every RN instance that the app went to the background ("appStateChange", state
     * "background").
     */
    public void onAppBackground() {
        sendAppState("background");
    }

    private static void sendAppState(String state) {
        try {
            WritableMap params = Arguments.createMap();
            params.putString("state", state);
            GRNInstanceManager.broadcastEvent("appStateChange", params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
