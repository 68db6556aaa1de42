/*
 * Returns the loaded and latest bundle and package versions for one bundle, exposed as
 * getRnVersion. The bundle name comes from the __rn__bundle__name__ parameter. When no parameters
 * are passed, it comes from the bundle that GRNInstanceManager links to the stored context.
 * execute then scans GRNBundleManager's bundle map for the first entry with that name, and reports
 * error -20002 when none matches.
 */
package com.torsavex.awesome.grn.api.common;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.manager.GRNInstanceManager;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.rncache.remote.model.Package;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 获得bundle版本信息
 */
public class GetRnVersionApi implements ICHDNativeApiInfo {

    private ReactApplicationContext context;

    public GetRnVersionApi() {
    }

    public GetRnVersionApi(ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        return new com.torsavex.awesome.grn.api.common.GetRnVersionApi(context);
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        // Stays empty when there are no parameters and the context has no current bundle.
        String bundleName = "";
        if (parameters != null) {
            // When parameters are given, only this key is used; the current bundle is never
            // consulted as a fallback. A missing key may yield null, which matches no bundle
            // below.
            bundleName = parameters.getString("__rn__bundle__name__");
        } else {//如果不传，则获取当前的bundle信息
            // Reads the stored context, so this branch needs an instance made through withContext.
            GRNBundleInfo currentBundle = GRNInstanceManager.getBundleInfo(context);
            if (currentBundle != null) {
                bundleName = currentBundle.getBundleName();
            }
        }

        Log.v("GetRnVersionApi", "the bundleName is " + bundleName);
        // The bundle map is scanned linearly instead of being looked up by key, because the match
        // is made on each info's own bundle name.
        Map<String, GRNBundleInfo> infoMap = GRNBundleManager.getInstance().getBundleInfos();
        WritableMap response = null;
        for (GRNBundleInfo info : infoMap.values()) {
            // The null check keeps a missing parameter from throwing; names are compared exactly,
            // so a name that differs only in case does not match.
            if (bundleName != null && bundleName.equals(info.getBundleName())) {
                response = Arguments.createMap();
                response.putString("currentRnVersion", info.getLoadedBundleVersion());
                response.putString("latestRnVersion", info.getBundleVersion());
                response.putString("currentLunaPackageVersion", info.getLoadedLunaPackageVersion());
                response.putString("latestLunaPackageVersion", info.getLunaPackageVersion());
                Map<String, Object> latestRnPackage = Package.toMap(info.getLunaOriginPackage());
                response.putMap("latestRnPackage", Arguments.makeNativeMap(latestRnPackage));
                // Stops at the first match, so if two entries share a bundle name only the earlier
                // one in iteration order is reported.
                break;
            }
        }

        // response stays null both for an unmatched name and for an empty bundle map, and both
        // give error -20002.
        if (response == null) {
            GrnApiResponse.invokeError(callback, -20002, "找不到bundle");
            return;
        }
        GrnApiResponse.invokeSuccessWithData(callback, response);
    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "getRnVersion";
    }
}
