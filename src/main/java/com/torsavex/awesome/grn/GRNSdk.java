package com.torsavex.awesome.grn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.torsavex.awesome.grn.core.RNConstants;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.widget.GRNNormalActivity;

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
     * Opens the container's own RN page (GRNNormalActivity, "/rn/normalPage") on the named
     * component of a bundle, with the view name and JS parameters it is created with and any
     * extras; from the JS context's current activity, or as a new task when it has none.
     */
    public void createRNView(ReactContext context, String bundleName, String componentName, String viewName,
                             String paramsStr, Bundle extras) {
        if (context == null) {
            return;
        }
        Activity activity = context.getCurrentActivity();
        Context from = activity != null ? activity : context;
        Intent intent = new Intent(from, GRNNormalActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(RNConstants.Params.RN_BUNDLE_NAME, bundleName);
        intent.putExtra(RNConstants.Params.RN_COMPONENT_NAME, componentName);
        intent.putExtra(RNConstants.Params.RN_VIEW_NAME, viewName);
        intent.putExtra(RNConstants.Params.RN_PARAMS_STR, paramsStr);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        from.startActivity(intent);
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
