package com.torsavex.galaxy.utils.android;

import com.torsavex.galaxy.common.base.Common;

/**
 * Facts about the running app package.
 */
public final class PackageUtil {

    private PackageUtil() {
    }

    /**
     * Whether this is a debug build, as Common reports it.
     */
    public static boolean isDebug() {
        return Common.getInstance().isDebug();
    }
}
