/*
 * Loads a React Native bundle from the app's assets. When React asks for the script, it tags the
 * shared performance marker with the bundle name, then hands the asset path to the delegate,
 * printing and swallowing any failure, and returns that path.
 */
package com.torsavex.awesome.grn.bundle;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSBundleLoaderDelegate;

public class GRNAssetsBundleLoader extends JSBundleLoader {
    private GRNBundleInfo bundleInfo;
    private String bundlePath;

    public GRNAssetsBundleLoader(GRNBundleInfo bundleInfo, String bundlePath) {
        this.bundleInfo = bundleInfo;
        this.bundlePath = bundlePath;
    }



    @Override
    public String loadScript(JSBundleLoaderDelegate delegate) {
        GRNBundleLoaderMarker loaderMarker = GRNBundleManager.getInstance().getLoaderMarker();
        // The name is set before loading so that the marker's end-of-run event is counted for this
        // bundle.
        loaderMarker.setBundleName(bundleInfo != null && bundleInfo.getBundleName() != null ? bundleInfo.getBundleName() : "");
        if (delegate != null) {
            try {
                delegate.loadScriptFromAssets(Common.getInstance().getApplication().getAssets(), bundlePath, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bundlePath;
    }
}
