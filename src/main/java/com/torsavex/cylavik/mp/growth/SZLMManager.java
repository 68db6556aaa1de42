/*
 * Wraps the FPManager fingerprint SDK to obtain, persist and pass on a device fingerprint id. Each
 * protected entry point except getSavedSzlmId first initializes the SDK lazily through
 * initFingerprintSdk. That initialization passes the current channel and a result callback that
 * forwards monitor data to TrackingMonitorService. fetchSzlmId asks for the id asynchronously, and
 * saveSzlmId stores a valid result in memory and in preferences under key_private_szlm_id before
 * notifying listeners. getSavedSzlmId serves the memory value, then the saved one. addSzlmIdPoint
 * requests an uncached fingerprint whose callback only logs.
 */
package com.torsavex.cylavik.mp.growth;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.fingerprint.FPManager;
import com.torsavex.awesome.fingerprint.model.Config;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.mp.api.GrowthService;
import com.torsavex.cylavik.mp.api.TrackingMonitorService;
import com.torsavex.cylavik.mp.base.SharePreferenceManager;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 设备反作弊指纹 SDK
 */
class SZLMManager {

    /**
     * Placeholder ids, rejected case-insensitively along with null and empty values.
     */
    private static final String[] invalidIds = new String[] {
            "-"
    };

    private volatile String szlmId;
    private volatile boolean szlmInitialized;
    private List<GrowthService.OnSZLMCallback> callbacks = Collections.synchronizedList(new LinkedList<>());

    /**
     * Iterates a snapshot of the list, so callbacks may be added or removed during notification.
     */
    private synchronized void notifyCallbacks(boolean isSuccess, String szlmId) {
        // Also synchronized on this manager, so notifications from two results never interleave.
        if (callbacks != null) {
            for (GrowthService.OnSZLMCallback callback : callbacks.toArray(new GrowthService.OnSZLMCallback[0])) {
                if (callback != null) {
                    callback.onSzlmResult(isSuccess, szlmId);
                }
            }
        }
    }

    static boolean isValidSzlmId(String szlmId) {
        if (TextUtils.isEmpty(szlmId)) {
            return false;
        }
        for (String id: invalidIds) {
            if (id.equalsIgnoreCase(szlmId)) {
                return false;
            }
        }
        return true;
    }

    private static void onSzlmPointAdded(String s) {
        LogHelper.tag("SZLMManager").d("addSZLMIdPoint callback");
    }

    private void saveSzlmId(String szlmIdTmp) {
        // An invalid result still notifies, with false and an empty id, so listeners hear back
        // either way.
        if (isValidSzlmId(szlmIdTmp)) {
            szlmId = szlmIdTmp;
            SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .putString2("key_private_szlm_id", szlmId);
            notifyCallbacks(true, szlmId);
        } else {
            notifyCallbacks(false, "");
        }
    }

    private static void reportFingerprintMonitor(Map params) {
        ArrayMap<String, String> map = new ArrayMap<>();
        // Copies only entries with a non-empty key and a non-null value, converting each value
        // with toString into the string map the monitor event takes.
        for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) params.entrySet())) {
            if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                map.put(entry.getKey(), entry.getValue().toString());
            }
        }

        Common.getService(TrackingMonitorService.class).trackEvent(
                "gz-device-fingerprint-monitor-v2", "szlm", map);
    }

    protected void addSzlmIdPoint(String point) {
        if (!szlmInitialized) {
            initFingerprintSdk();
        }
        LogHelper.tag("SZLMManager").d("addSZLMIdPoint point = " + point);
        FPManager.INSTANCE.getFingerprintAsyncNoCache(SZLMManager::onSzlmPointAdded);
    }

    protected void fetchSzlmId() {
        if (!szlmInitialized) {
            initFingerprintSdk();
        }

        // The result arrives later in saveSzlmId, which updates the cache and notifies listeners.
        FPManager.INSTANCE.getFingerprintAsync(szlmIdTmp -> saveSzlmId(szlmIdTmp));
    }

    protected String getSzlmFingerprint() {
        if (!szlmInitialized) {
            initFingerprintSdk();
        }
        // Returns the SDK value directly, without validating or saving it.
        return FPManager.INSTANCE.getFingerprint();
    }

    // 获取本地保存的数据
    protected synchronized String getSavedSzlmId() {
        // Any non-empty memory value is returned unchecked; saveSzlmId and this method store only
        // valid ids there.
        if (!TextUtils.isEmpty(szlmId)) {
            return szlmId;
        }
        String szlmIdTmp = SharePreferenceManager.getInstance(Common.getInstance().getContext())
                .getStringOrDefault("key_private_szlm_id", "");
        if (isValidSzlmId(szlmIdTmp)) {
            szlmId = szlmIdTmp;
            return szlmId;
        }
        return "";
    }

    /**
     * Synchronized with the flag check, so concurrent first calls initialize only once. A
     * Throwable from init or from the channel lookup leaves the flag false, so the next call
     * retries.
     */
    protected synchronized void initFingerprintSdk() {
        if (szlmInitialized) {
            return;
        }

        try {
            FPManager.INSTANCE.init(new Config
                    .Builder(Common.getInstance().getContext())
                    .setChannel(Common.getService(GrowthService.class).getCurrentChannel().toString())
                    .setEnableLog(false)
                    .setResultCallback(SZLMManager::reportFingerprintMonitor)
                    .build());
            szlmInitialized = true;
        } catch (Throwable ignored) {
        }
    }

    // 添加回调
    protected synchronized void addCallback(GrowthService.OnSZLMCallback callback) {
        // Null callbacks are ignored; duplicates are kept and notified once per entry.
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    // 移除回调
    synchronized void removeCallback(GrowthService.OnSZLMCallback callback) {
        if (callback != null) {
            callbacks.remove(callback);
        }
    }
}
