/*
 * Builds the header map that identifies a React Native request: a platform tag, the loaded
 * bundle's name and package version, and fixed React Native and React version strings. When no
 * bundle info is found for the context, name and version are empty strings rather than null.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.Map;

public class Utils {

    public static final String PLATFORM_TAG_KEY = "platformTag";
    public static final String PLATFORM_TAG_VALUE = "ReactNative";

    public static final String BUNDLE_NAME_KEY = "bundleName";
    public static final String BUNDLE_VERSION_KEY = "bundleVersion";

    public static final String REACT_NATIVE_VERSION_KEY = "reactNativeVersion";
    /**
     * Fixed strings that are not read from the running library, so they must be updated by hand
     * when the dependency changes.
     */
    public static final String REACT_NATIVE_VERSION_VALUE = "0.72.4";

    public static final String REACT_VERSION_KEY = "reactVersion";
    public static final String REACT_VERSION_VALUE = "18.2.0";

    public static Map<String, String> buildPlatformHeaders(ReactApplicationContext reactContext) {
        GRNBundleInfo bundleInfo = GRNInstanceManager.getBundleInfo(reactContext);
        Map<String, String> map = new HashMap<>();
        map.put(Utils.PLATFORM_TAG_KEY, Utils.PLATFORM_TAG_VALUE);
        String bundleName = "";
        String bundleVersion = "";
        // Falls back to empty strings so the map always holds all five keys.
        if (bundleInfo != null) {
            bundleName = bundleInfo.getBundleName();
            bundleVersion = bundleInfo.getLoadedLunaPackageVersion();
        }
        map.put(Utils.BUNDLE_NAME_KEY, bundleName);
        map.put(Utils.BUNDLE_VERSION_KEY, bundleVersion);
        map.put(Utils.REACT_NATIVE_VERSION_KEY, Utils.REACT_NATIVE_VERSION_VALUE);
        map.put(Utils.REACT_VERSION_KEY, Utils.REACT_VERSION_VALUE);
        return map;
    }
}
