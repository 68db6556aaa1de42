/*
 * Loads a bundle from a local file path and falls back to built-in assets when the file load
 * throws. When preloadCache is set, it schedules WVCache.markLoadBundleEnd on a background thread
 * after the attempt, matching the start mark made by GRNBundleLoaderManager. The path returned is
 * the asset path if the fallback ran.
 */
package com.torsavex.awesome.grn.bundle;

import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.GRNConfig;
import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.utils.concurrent.ThreadManager;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;

public class GRNFileBundleLoader extends JSBundleLoader {
    private GRNBundleInfo bundleInfo;
    private String bundlePath;
    private boolean preloadCache;

    public GRNFileBundleLoader(GRNBundleInfo bundleInfo, String bundlePath, boolean preloadCache) {
        this.bundleInfo = bundleInfo;
        this.bundlePath = bundlePath;
        this.preloadCache = preloadCache;
    }

    private String loadAssetsFallback(JSBundleLoaderDelegate delegate) {
        String assetsPath = null;
        GRNConfig.GRNCustomAssetsPathGetter  assetsPathGetter = GRNSdk.getInstance().getConfig().getAssetsPathGetter();
        if(assetsPathGetter != null){
            assetsPath = assetsPathGetter.resolveAssetsPath(bundleInfo.lunaPackageName, "index.bundle.js");
        }

        if (TextUtils.isEmpty(assetsPath)) {
            assetsPath = "assets://" + bundleInfo.lunaPackageName + "/index.bundle.js";
        }

        // The marker is tagged again here, so the fallback run is also attributed to this bundle.
        GRNBundleLoaderMarker loaderMarker = GRNBundleManager.getInstance().getLoaderMarker();
        loaderMarker.setBundleName(bundleInfo != null && bundleInfo.getBundleName() != null ? bundleInfo.getBundleName() : "");
        if (delegate != null) {
            try {
                delegate.loadScriptFromAssets(Common.getInstance().getApplication().getAssets(), assetsPath, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return assetsPath;
    }

    @Override
    public String loadScript(JSBundleLoaderDelegate delegate) {
        Log.e("GRNFileBundleLoader", "GRNFileBundleLoader#loadScript bundleName:" + (bundleInfo != null ? bundleInfo.getBundleName() : "为空"));
        GRNBundleLoaderMarker loaderMarker = GRNBundleManager.getInstance().getLoaderMarker();
        loaderMarker.setBundleName(bundleInfo != null && bundleInfo.getBundleName() != null ? bundleInfo.getBundleName() : "");
        if (delegate != null) {
            try {
                // The file path serves as both the file name and the source URL.
                delegate.loadScriptFromFile(bundlePath, bundlePath, false);
            } catch (Exception e) {
                // The field is overwritten, so the value returned below is the asset path.
                bundlePath = loadAssetsFallback(delegate);
            }
        }
        // This runs whether the file load succeeded, fell back, or was skipped because the
        // delegate was null. Every loader built by useLocalBundle passes true.
        if (preloadCache) {
            ThreadManager.execute(new Runnable() {
                @Override
                public void run() {
                    // An empty package name is passed when bundleInfo is null.
                    WVCache.getInstance().markLoadBundleEnd(bundleInfo != null ?bundleInfo.getLunaPackageName() : "");
                }
            });
        }
        return bundlePath;
    }

}
