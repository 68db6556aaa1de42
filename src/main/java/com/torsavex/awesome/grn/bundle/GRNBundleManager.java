/*
 * A lazily created singleton that keeps a registry of bundle info by bundle name and persists it
 * in SharedPreferences "grn_bundle_config" as a string set of JSON configs under "list". The first
 * getInstance call restores the registry from preferences and registers the shared performance
 * marker with ReactMarker. Every change (putBundleInfo, removeBundle, or updateBundleInfos from
 * remote project data) rewrites the whole stored set. updateBundleInfos also posts an EventBus
 * event for each bundle it fills in.
 */
package com.torsavex.awesome.grn.bundle;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GRNLogger;
import com.torsavex.awesome.grn.event.BundleInfoUpdateEvent;
import com.torsavex.awesome.grn.model.BundleConfig;
import com.torsavex.awesome.grn.model.BundleLoaderType;
import com.torsavex.awesome.grn.model.GRNBundleInfo;
import com.torsavex.awesome.rncache.WVCache;
import com.torsavex.awesome.rncache.remote.model.ProjectJsonModel;
import com.facebook.react.bridge.ReactMarker;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

public class GRNBundleManager {

    private static SharedPreferences preferences;

    private static GRNBundleManager instance;

    // Map(bundleName -> GRNBundleInfo)
    private static final Map<String, GRNBundleInfo> bundleInfos = new HashMap<>();

    private static final GRNBundleLoaderMarker loaderMarker = new GRNBundleLoaderMarker();

    // 私有化构造函数
    private GRNBundleManager() {
        init();
    }

    /**
     * Synchronized so that concurrent first calls create one instance and run init once.
     */
    public synchronized static GRNBundleManager getInstance() {
        if (instance == null) {
            instance = new GRNBundleManager();
        }
        return instance;
    }

    private void init() {
        // SharedPreferences初始化
        preferences = Common.getInstance().getApplication().getSharedPreferences("grn_bundle_config", Context.MODE_PRIVATE);

        // 加载所有的BundleInfo配置
        loadConfigFromPrefs();
        // 添加容器性能Marker
        ReactMarker.addListener(loaderMarker);
    }

    // 拉取所有BundleInfoInfo的配置
    private void loadConfigFromPrefs() {
        if (preferences == null) {
            return;
        }
        // Defaults to an empty set when the key is absent. Each element is one bundle's JSON
        // config.
        Set<String> setList = preferences.getStringSet("list", new HashSet<>());
        for (String json : setList) {
            if (TextUtils.isEmpty(json)) {
                continue;
            }
            BundleConfig bundleConfig = JSON.parseObject(json, BundleConfig.class);
            if (bundleConfig != null) {
                // When two configs share a bundle name, the one iterated last wins. Only loader
                // type, names and dev IP/port are restored here; the remaining fields come from
                // updateBundleInfos.
                bundleInfos.put(bundleConfig.getBundleName(), new GRNBundleInfo(BundleLoaderType.fromCode(bundleConfig.getLoaderTypeStr()), bundleConfig.getBundleName(), bundleConfig.getLunaPackageName(), bundleConfig.getDevIP(), bundleConfig.getDevPort()));
            }
        }
    }

    // 更新当前所有的BundleInfoInfo配置
    private void saveConfigToPrefs() {
        GRNLogger.logDebug("writeConfigToSP\n");
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        // A HashSet, so identical JSON strings collapse into one stored entry.
        Set<String> setList = new HashSet<>();

        for (Map.Entry<String, GRNBundleInfo> infoEntry : bundleInfos.entrySet()) {
            GRNBundleInfo bundleInfo = infoEntry.getValue();
            String json = BundleConfig.copyCoreInfoFromBundleInfo(bundleInfo);
            setList.add(json);
        }

        for (String json : setList) {
            GRNLogger.logDebug("writeConfigToSP\n" + json);
        }

        // A new set is always stored, replacing the old one; apply writes it to disk
        // asynchronously.
        edit.putStringSet("list", setList).apply();
    }

    public void putBundleInfo(String bundleName, GRNBundleInfo bundleInfo) {
        // This replaces any existing entry for the name, then rewrites the whole stored set.
        bundleInfos.put(bundleName, bundleInfo);
        saveConfigToPrefs();
    }

    public GRNBundleInfo getBundleInfo(String bundleName) {
        return bundleInfos.get(bundleName);
    }

    public GRNBundleLoaderMarker getLoaderMarker() {
        return loaderMarker;
    }

    public Map<String, GRNBundleInfo> getBundleInfos() {
        return bundleInfos;
    }

    public void removeBundle(String packageName, String bundleName) {
        // The order is registry, then preferences, then WVCache's cached package files for that
        // package and bundle.
        bundleInfos.remove(bundleName);
        saveConfigToPrefs();
        WVCache.getInstance().removePackage(packageName, bundleName);
    }

    public void updateBundleInfos(ConcurrentHashMap<String, ProjectJsonModel.BundleDataModel> toJSONString) {
        if (toJSONString == null) {
            return;
        }
        for (Map.Entry<String, ProjectJsonModel.BundleDataModel> entry : toJSONString.entrySet()) {
            // Unknown names get a fresh entry first. Entries whose remote data or
            // packageAndVersion is null are therefore still created and saved, with their fields
            // left unset.
            if (!bundleInfos.containsKey(entry.getKey())) {
                bundleInfos.put(entry.getKey(), new GRNBundleInfo(entry.getKey()));
            }
            GRNBundleInfo bundleInfo = bundleInfos.get(entry.getKey());
            if (bundleInfo == null || entry.getValue() == null || entry.getValue().packageAndVersion == null) {
                continue;
            }

            bundleInfo.setLunaOriginPackage(entry.getValue().packageAndVersion.originPackage);
            bundleInfo.setLunaPackageName(entry.getValue().packageAndVersion.packageName);
            bundleInfo.setLunaPackageVersion(entry.getValue().packageAndVersion.version);
            bundleInfo.setBundleVersion(entry.getValue().bundleVersion);
            bundleInfo.setLunaFileName(entry.getValue().fileName);
            bundleInfo.setLunaFilePath(entry.getValue().localFilePath);
            // An isLocal value of 1 maps to "inner"; any other value maps to "luna".
            bundleInfo.setBundleSource(entry.getValue().isLocal == 1 ? "inner" : "luna");
            // The event is posted per bundle inside the loop, before the preferences are saved at
            // the end.
            EventBus.getDefault().post(new BundleInfoUpdateEvent(bundleInfo.bundleName, bundleInfo.lunaPackageName));
        }
        saveConfigToPrefs();
    }

}
