/*
 * Loads the native library RnCachePatcher once, when the class is first initialized, and logs
 * instead of rethrowing if that fails. combinedPatch passes the old bundle path, patch path and
 * destination path to the native applyPatch, and reports success as a boolean.
 */
package com.torsavex.awesome.rncache;

import android.util.Log;

import com.torsavex.awesome.rncache.utils.WvCacheLog;

public class PatchHelper {

    static {
        try{
            System.loadLibrary("RnCachePatcher");
        } catch (UnsatisfiedLinkError error) {
            WvCacheLog.error("[PatchHelper] loadLibrary error: %s", Log.getStackTraceString(error));
        } catch (Exception e) {
            WvCacheLog.error("[PatchHelper] loadLibrary error: %s", Log.getStackTraceString(e));
        }
    }

    public static boolean combinedPatch(String oldBundlePath, String patchPath, String distPath) {
        try {
            WvCacheLog.debug("[PatchHelper] before native applyPath()");
            applyPatch(oldBundlePath, patchPath, distPath);
            WvCacheLog.debug("[PatchHelper] after native applyPath()");
            return true;
        } catch (Throwable e) {
            WvCacheLog.error("[PatchHelper] combinedPatch error: %s", Log.getStackTraceString(e));
            return false;
        }
    }

    private static native void applyPatch(String oldBundlePath, String patchPath, String distPath);

}
