/*
 * Bound service that exposes patch merging through the IApplyPatch binder interface. Each
 * combinedPatch call is logged, handed to PatchHelper.combinePatch, and its boolean result goes
 * back to the caller.
 */
package com.torsavex.awesome.wvcache.patch;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.torsavex.awesome.wvcache.aidl.IApplyPatch;
import com.torsavex.awesome.wvcache.utils.PatchHelper;
import com.torsavex.awesome.wvcache.utils.WvCacheLog;

public class ApplyPatchService extends Service {

    private final IApplyPatch.Stub patchStub = new IApplyPatch.Stub() {

        @Override
        public boolean combinedPatch(String oldApkPath, String newApkPath ,String patchPath){
            WvCacheLog.debug("[PatchServiceHelper] before ApplyPatchService.combinedPatch()");
            return PatchHelper.combinePatch(oldApkPath, newApkPath, patchPath);
        }
    };

    @Override
    public IBinder onBind(Intent intent){
        WvCacheLog.debug("[PatchServiceHelper] call ApplyPatchService onBind()");
        // Every bind returns the same stub, so all bound clients share one implementation.
        return patchStub;
    }




}
