package tech.cylavik.component.wvcache.patch;

import android.content.Context;
import android.util.Log;

import tech.cylavik.component.wvcache.utils.PatchHelper;

/**
 * Applies downloaded patches (PatchDownloadListener): builds the new package zip from the old zip
 * and a bsdiff patch with the native patcher (PatchHelper). WVCache.init gives it the app.
 */
public class PatchServiceHelper {

    private static final PatchServiceHelper INSTANCE = new PatchServiceHelper();

    private Context context;

    private PatchServiceHelper() {
    }

    public static PatchServiceHelper getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /** False when init has not run, the patch is no bsdiff patch or patching fails. */
    public boolean patch(String oldFilePath, String newFilePath, String patchFilePath) {
        if (context == null) {
            Log.e("wvcache", "PatchServiceHelper is not init");
            return false;
        }
        if (!PatchHelper.isBsdiffPatch(patchFilePath)) {
            Log.e("wvcache", "not a bsdiff patch: " + patchFilePath);
            return false;
        }
        return PatchHelper.combinedPatch(oldFilePath, newFilePath, patchFilePath);
    }
}
