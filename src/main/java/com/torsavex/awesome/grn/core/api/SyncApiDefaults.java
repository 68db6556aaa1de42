package com.torsavex.awesome.grn.core.api;

import com.facebook.react.bridge.ReadableMap;

import java.util.HashMap;

/**
 * Default bodies of the optional {@link ICHDSyncNativeApiInfo} methods: any parameters are
 * accepted and the table of sibling APIs is not kept.
 */
public final class SyncApiDefaults {

    private SyncApiDefaults() {
    }

    public static boolean checkParams(ICHDSyncNativeApiInfo api, ReadableMap params) {
        return true;
    }

    public static void injectApis(ICHDSyncNativeApiInfo api, HashMap apis) {
        // APIs that need their siblings override injectApis and keep the map themselves.
    }
}
