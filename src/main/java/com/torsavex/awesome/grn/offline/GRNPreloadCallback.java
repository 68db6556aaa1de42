/*
 * Turns preload notices into running instances for the bundles named in the SDK config. Each
 * bundle that is kept is posted through ThreadManager and then queued as a one-shot idle handler
 * on the current thread's Looper. That handler starts an instance when none exists and marks the
 * router loaded for csp-rn-main.
 */
package com.torsavex.awesome.grn.offline;

import android.os.Looper;

import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.grn.router.GRNRouter;
import com.torsavex.awesome.rncache.bundle_preload.IBundlePreloadCallback;
import com.torsavex.awesome.rncache.bundle_preload.PreloadBundle;
import com.torsavex.awesome.utils.EmptyUtil;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.util.List;

public class GRNPreloadCallback implements IBundlePreloadCallback {

    private static void scheduleBundleCheck(String bundleName) {
        // Looper.myQueue needs a Looper on the calling thread. The check then waits until that
        // queue goes idle.
        Looper.myQueue().addIdleHandler(() -> handlePreloadedBundle(bundleName));
    }

    private static boolean handlePreloadedBundle(String bundleName) {
        GRNBundleInfo bundleInfo = GRNBundleManager.getInstance().getBundleInfo(bundleName);
        if (bundleInfo != null) {
            if (GRNInstanceManager.getInstance(bundleName) == null) {
                GRNLogger.logError("GRNPreloadCallback#dispatchBundlePreloadMsg#bundleName=" + bundleName);
                // 在空闲时创建一个实例
                GRNInstanceManager.startInstance(bundleName, GRNInstanceManager.createInstance(bundleInfo));
            }
            GRNLogger.logDebug("GRNPreloadCallback#thebundleIsPreload###" + bundleName);
            if ("csp-rn-main".equals(bundleName)) {
                GRNRouter.Companion.setBundleLoaded(true);
            }
        }
        // Returning false removes the idle handler after one run, so each scheduled check happens
        // only once.
        return false;
    }

    @Override
    public void onBundlesReady(List<PreloadBundle> preloadBundles) {
        if (preloadBundles.isEmpty()) {
            return;
        }
        for (PreloadBundle preloadBundle : preloadBundles) {
            // Failures are caught per bundle and dropped, so one bad entry does not stop the rest.
            try {
                String bundleName = preloadBundle.getBundleModel().bundleName;
                List<String> preloadBundleNames = GRNSdk.getInstance().getConfig().getBundleNames();
                // An empty config list skips every bundle.
                if (EmptyUtil.isEmpty(preloadBundleNames) || !preloadBundleNames.contains(bundleName)) {
                    continue;
                }
                long delayMillis = 0;
                String scene = preloadBundle.getScene();
                String SCENE_PACKAGE_SUCCESS = "packageSuccess";
                String SCENE_PATCH_SUCCESS = "patchSuccess";
                // Bundles reported after a package or patch success wait 200 ms; any other scene
                // posts with no delay.
                if (SCENE_PACKAGE_SUCCESS.equals(scene) || SCENE_PATCH_SUCCESS.equals(scene)) {
                    delayMillis = 200;
                }
                ThreadManager.postDelayed(() -> scheduleBundleCheck(bundleName), delayMillis);
            } catch (Exception e) {
            }
        }
    }

}
