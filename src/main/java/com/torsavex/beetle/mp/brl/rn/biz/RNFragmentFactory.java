/*
 * Builds the RN fragment used by both sheet fragments from an arguments bundle. It fills in
 * defaults: component "main", empty view name, params and pmti, and the SDK's default bundle name
 * when none is given.
 */
package com.torsavex.beetle.mp.brl.rn.biz;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.torsavex.awesome.grn.GRNSdk;
import com.torsavex.awesome.grn.widget.GRNNormalReactFragment;

public final class RNFragmentFactory {
    private RNFragmentFactory() {}

    @NonNull
    public static GRNNormalReactFragment createFragment(@NonNull Bundle readableMap) {
        String componentName = readableMap.getString("componentName", "main");
        String viewName = readableMap.getString("viewName", "");
        String paramsStr = readableMap.getString("paramsStr", "");
        String pmti = readableMap.getString("pmti", "");

        String bundleName = readableMap.getString("bundleName");
        if (TextUtils.isEmpty(bundleName)) {
            bundleName = GRNSdk.getInstance().getDefaultBundleName();
        }

        // A copy of all arguments in which the three string keys are rewritten, so absent ones
        // become empty strings in the launch options.
        Bundle launchOptions = new Bundle(readableMap);
        launchOptions.putString("viewName", viewName);
        launchOptions.putString("paramsStr", paramsStr);
        launchOptions.putString("pmti", pmti);

        return ReactServiceImpl.createNormalFragment(bundleName, componentName, viewName, paramsStr, launchOptions);
    }
}
