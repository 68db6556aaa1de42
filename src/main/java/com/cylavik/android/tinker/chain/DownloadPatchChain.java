/*
 * Last link of the patch-processing chain: when TinkerUtils.canDownloadPatch allows it for the app
 * context, it starts TinkerPatchDownloadService with the context's request params attached to the
 * intent, and nothing runs after it.
 */
package com.cylavik.android.tinker.chain;

import android.content.Intent;

import com.cylavik.android.tinker.TinkerConfigContext;
import com.cylavik.android.tinker.service.TinkerPatchDownloadService;
import com.cylavik.android.tinker.util.TinkerUtils;
import com.tencent.tinker.lib.util.TinkerLog;

public class DownloadPatchChain implements IProcessChain {
    private static final String TAG = "Tinker.DownloadPatch";

    /**
     * Ignores its argument, so this link never forwards to another one.
     */
    @Override
    public void setNext(IProcessChain iProcessChain) {
        // do nothing
    }

    @Override
    public void process(TinkerConfigContext configContext, Object... extras) {
        if (TinkerUtils.canDownloadPatch(configContext.appContext)) {
            startDownloadService(configContext);
        }
    }

    private void startDownloadService(final TinkerConfigContext configContext) {
        TinkerLog.d(TAG, "---------------------------------startTinkerPatchDownloadService start---------------------------------");
        // The service has to read the params back under the same "patch_request_params" key.
        Intent downloadIntent = new Intent(configContext.appContext, TinkerPatchDownloadService.class);
        downloadIntent.putExtra("patch_request_params", configContext.requestParams);
        configContext.appContext.startService(downloadIntent);
        TinkerLog.d(TAG, "---------------------------------startTinkerPatchDownloadService end---------------------------------");
    }
}
