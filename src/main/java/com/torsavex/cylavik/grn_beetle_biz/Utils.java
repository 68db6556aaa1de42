/*
 * Builds the common tracking fields for React Native events. These are a platform tag, the bundle
 * name from the global config, the offline bundle version, and fixed React Native and React
 * version strings.
 */
package com.torsavex.cylavik.grn_beetle_biz;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.OfflineConstants;
import com.torsavex.cylavik.mp.api.GlobalService;

import java.util.HashMap;
import java.util.Map;

public class Utils {
    public static final String PLATFORM_TAG_KEY = "platformTag";
    public static final String BUNDLE_NAME_KEY = "bundleName";
    public static final String BUNDLE_VERSION_KEY = "bundleVersion";
    public static final String REACT_NATIVE_VERSION_KEY = "reactNativeVersion";
    public static final String REACT_VERSION_KEY = "reactVersion";

    public static final String REACT_NATIVE_VERSION_VALUE = "0.72.4";
    public static final String REACT_VERSION_VALUE = "18.2.0";
    public static final String PLATFORM_TAG_VALUE = "ReactNative";

    public static Map<String, String> getRNTrackCommonParams() {
        // A new map is made on each call, so callers can add their own keys, and the bundle name
        // and version are read again each time.
        Map<String, String> params = new HashMap<>();
        params.put(PLATFORM_TAG_KEY, PLATFORM_TAG_VALUE);
        params.put(BUNDLE_NAME_KEY, Common.getService(GlobalService.class).getGlobalConfig().getBundleName());
        params.put(BUNDLE_VERSION_KEY, OfflineConstants.currentVersion);
        params.put(REACT_NATIVE_VERSION_KEY, REACT_NATIVE_VERSION_VALUE);
        params.put(REACT_VERSION_KEY, REACT_VERSION_VALUE);
        return params;
    }

}
