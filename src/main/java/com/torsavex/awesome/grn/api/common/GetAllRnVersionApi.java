/*
 * Answers the getAllRnVersion bridge call with a list of every bundle that GRNBundleManager knows,
 * each with its loaded and latest bundle and package versions. withContext builds a new instance
 * that carries the React context. execute walks the manager's bundle map once and turns each
 * GRNBundleInfo into a map pushed onto bundleList. Any exception while the list is built turns the
 * whole call into error -20001, so the callback gets either the full list or an error.
 */
package com.torsavex.awesome.grn.api.common;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.grn.bundle.GRNBundleManager;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.rncache.remote.model.Package;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

import java.util.HashMap;
import java.util.Map;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * @file GetAllRnVersionApi
 * @Description: 获取所有RN插件当前的版本信息
 */
public class GetAllRnVersionApi implements ICHDNativeApiInfo {

    /**
     * Set only by the one-argument constructor; execute here never reads it.
     */
    private ReactApplicationContext context;

    public GetAllRnVersionApi() {
    }

    public GetAllRnVersionApi(ReactApplicationContext context) {
        this.context = context;
    }

    @Override
    public boolean checkParams(@Nullable ReadableMap params) {
        return LogUtil2.checkParams(this, params);
    }

    @NonNull
    @Override
    public ICHDNativeApiInfo withContext(@NonNull ReactApplicationContext context) {
        // Each call gets its own instance bound to the given context; the instance built by the
        // no-argument constructor holds no context.
        return new com.torsavex.awesome.grn.api.common.GetAllRnVersionApi(context);
    }

    @Override
    public void execute(@Nullable ReadableMap parameters, @NonNull Callback callback) {
        WritableMap response = Arguments.createMap();
        // The map is read once, and the loop below sees the entries it holds at this moment.
        Map<String, GRNBundleInfo> infoMap = GRNBundleManager.getInstance().getBundleInfos();
        try {
            WritableArray bundleList = Arguments.createArray();
            // Entries appear in the iteration order of the returned map's values; an empty map
            // still gives a success with an empty bundleList.
            for (GRNBundleInfo info : infoMap.values()) {
                WritableMap bundle = Arguments.createMap();
                bundle.putString("bundleName", info.getBundleName());
                // The current* keys take the loaded values and the latest* keys take the other
                // values from the same info object.
                bundle.putString("currentRnVersion", info.getLoadedBundleVersion());
                bundle.putString("latestRnVersion", info.getBundleVersion());
                bundle.putString("currentLunaPackageVersion", info.getLoadedLunaPackageVersion());
                bundle.putString("latestLunaPackageVersion", info.getLunaPackageVersion());
                // The origin package is flattened to a plain Java map so it can be turned into a
                // native bridge map nested under latestRnPackage.
                Map<String, Object> latestRnPackage = Package.toMap(info.getLunaOriginPackage());
                bundle.putMap("latestRnPackage", Arguments.makeNativeMap(latestRnPackage));
                bundleList.pushMap(bundle);
            }
            response.putArray("bundleList", bundleList);
            GrnApiResponse.invokeSuccessWithData(callback, response);
        } catch (Exception e) {
            // Only the exception message reaches the caller, and any partly built list is dropped.
            GrnApiResponse.invokeError(callback, -20001, e.getMessage());
        }

    }

    @Override
    public void injectApis(HashMap apiMap) {
        LogUtil2.injectApis(this, apiMap);
    }

    @NonNull
    @Override
    public String getName() {
        return "getAllRnVersion";
    }
}
