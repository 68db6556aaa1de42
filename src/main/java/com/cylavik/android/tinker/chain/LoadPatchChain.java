/*
 * At startup, looks up a patch file path saved in TinkerPatchStatusPreferences and, if that file
 * exists, asks Tinker to apply it, then passes the context on to the next link. receivePatch gives
 * other callers the same apply step for a path they already have. Both routes end in
 * installUpgradePatch, which logs and swallows every throw so the chain keeps going.
 */
package com.cylavik.android.tinker.chain;

import android.content.Context;
import android.text.TextUtils;

import com.cylavik.android.tinker.TinkerConfigContext;
import com.cylavik.android.tinker.util.Debug;
import com.cylavik.common.data.tinker.TinkerPatchStatusPreferences;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.loader.TinkerRuntimeException;

import java.io.File;

/**
 * 应用启动时加载本地补丁
 */
public class LoadPatchChain implements IProcessChain {
    private static final String TAG = "Tinker.LoadPatch";

    private IProcessChain next;

    @Override
    public void setNext(IProcessChain iProcessChain) {
        next = iProcessChain;
    }

    @Override
    public void process(TinkerConfigContext configContext, Object... extras) {
        loadLocalPatch(configContext);
        // Runs even when no patch was found or applying it failed.
        if (next != null) {
            next.process(configContext);
        }
    }

    private void loadLocalPatch(final TinkerConfigContext configContext) {
        TinkerLog.d(TAG, "---------------------------------loadPatch start---------------------------------");
        String loadPatchfilePath = TinkerPatchStatusPreferences.getPatchFilePath(configContext.appContext);

        if (Debug.isDebug) {
            TinkerLog.i(TAG, "The local patchFilePath : " + loadPatchfilePath);
        }
        // An empty or null path means no patch was stored; a path whose file is gone is skipped,
        // and the stored path is left as it is.
        if (!TextUtils.isEmpty(loadPatchfilePath)) {
            File patchFile = new File(loadPatchfilePath);
            if (patchFile.exists()) {
                TinkerLog.i(TAG, "Prepare load the local patchFile.");
                installUpgradePatch(configContext.appContext, patchFile.getAbsolutePath());
            }
        }
        TinkerLog.d(TAG, "---------------------------------loadPatch end---------------------------------");
    }

    public void receivePatch(Context context, String path) {
        // A null context or empty path returns quietly, so nothing is logged for it.
        if (context == null || TextUtils.isEmpty(path)) {
            return;
        }
        installUpgradePatch(context, path);
    }

    private void installUpgradePatch(Context context, String path) {
        try {
            TinkerInstaller.onReceiveUpgradePatch(context, path);
        } catch (TinkerRuntimeException e) {
            TinkerLog.e(TAG, "onReceiveUpgradePatch exception : " + e.getMessage());
        } catch (Throwable throwable) {
            TinkerLog.e(TAG, "onReceiveUpgradePatch exception : " + throwable.getMessage());
        }
    }

}
