/*
 * Loads the native patch library when the class is first initialized and exposes one call that
 * builds a new file from an old file and a patch file.
 */
package com.torsavex.awesome.wvcache.utils;

import android.util.Log;

public class PatchHelper {
    static {
        try {
            // A failed load is only logged. Calls to the native method then throw, and
            // combinePatch catches that.
            System.loadLibrary("WVCachePatcher");
        } catch (UnsatisfiedLinkError e) {
            WvCacheLog.error("[PatchHelper] loadLibrary error: %s", Log.getStackTraceString(e));
        } catch (Exception e) {
            WvCacheLog.error("[PatchHelper] loadLibrary error: %s", Log.getStackTraceString(e));
        }

    }

    /**
     * Returns true whenever the native call returns without throwing. Any Throwable, including a
     * link error, is logged and gives false.
     */
    public static boolean combinePatch(String oldFilePath, String patchFilePath, String newFilePath) {
        try {
            WvCacheLog.debug("[PatchHelper] before native applyPath()");
            applyPatch(oldFilePath, patchFilePath, newFilePath);
            WvCacheLog.debug("[PatchHelper] after native applyPath()");
            return true;
        } catch (Throwable e) {
            WvCacheLog.error("[PatchHelper] combinedPatch error: %s", Log.getStackTraceString(e));
            return false;
        }
    }

    private native static void applyPatch(String oldFilePath, String patchFilePath, String newFilePath);
}
