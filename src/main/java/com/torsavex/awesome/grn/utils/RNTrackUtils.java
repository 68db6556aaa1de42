package com.torsavex.awesome.grn.utils;

import com.facebook.react.bridge.ReactContext;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Track parameters of the RN bundle that a JS context runs.
 */
public class RNTrackUtils {

    /**
     * The platform tag, and the name and loaded version of the context's bundle (empty when the
     * context runs no known bundle).
     */
    public static Map<String, Object> getBundleTrackParams(ReactContext reactContext) {
        Map<String, Object> params = new HashMap<>();
        GRNBundleInfo info = GRNInstanceManager.getBundleInfo(reactContext);
        params.put("platformTag", "ReactNative");
        params.put("bundleName", info == null || info.getBundleName() == null ? "" : info.getBundleName());
        params.put("bundleVersion", info == null || info.getLoadedBundleVersion() == null ? "" : info.getLoadedBundleVersion());
        return params;
    }
}
