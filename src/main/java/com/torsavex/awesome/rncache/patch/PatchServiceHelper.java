/*
 * Wraps the merge of an old package file and a patch file into a new file, delegating to
 * PatchHelper through an eagerly created singleton.
 */
package com.torsavex.awesome.rncache.patch;

import android.util.Log;

import com.torsavex.awesome.rncache.PatchHelper;
import com.torsavex.awesome.rncache.utils.WvCacheLog;

public class PatchServiceHelper {

    private static final PatchServiceHelper INSTANCE = new PatchServiceHelper();

    public static PatchServiceHelper getInstance() {
        return INSTANCE;
    }

    public boolean combinedPatch(String currentPkgFile, String patchPkgFile, String newFile) {
        WvCacheLog.debug("[PatchServiceHelper] combinedPatch oldFilePath:%s, newFilePath:%s, pathFilePath:%s", currentPkgFile, patchPkgFile,newFile);
        try {
            // A false result means either the helper reported failure or it threw, in which case
            // the stack trace is logged.
            return PatchHelper.combinedPatch(currentPkgFile, patchPkgFile,newFile);
        } catch (Exception e) {
            WvCacheLog.error("[PatchServiceHelper] patch fail, stackTrace: %s", Log.getStackTraceString(e));
        }
        return false;
    }
}
