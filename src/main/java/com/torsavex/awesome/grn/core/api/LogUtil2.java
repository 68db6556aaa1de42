package com.torsavex.awesome.grn.core.api;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

/**
 * Default bodies of the optional {@link ICHDNativeApiInfo} methods, for the APIs that keep them:
 * any parameters are accepted and the table of sibling APIs is not kept.
 */
public final class LogUtil2 {

    private LogUtil2() {
    }

    public static boolean checkParams(ICHDNativeApiInfo api, ReadableMap params) {
        return true;
    }

    public static boolean defaultCheckParams(ICHDNativeApiInfo api, ReadableMap params) {
        return checkParams(api, params);
    }

    public static void injectApis(ICHDNativeApiInfo api, HashMap apis) {
        // APIs that need their siblings override injectApis and keep the map themselves.
    }

    public static void defaultInjectApis(ICHDNativeApiInfo api, HashMap apis) {
        injectApis(api, apis);
    }
}
