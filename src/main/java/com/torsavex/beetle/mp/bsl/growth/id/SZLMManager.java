/*
 * Wraps the FPManager fingerprint library to obtain an SZLM id. The id is cached in memory and in
 * the "key_private_szlm_id" preference, and registered OnSZLMCallback listeners are notified.
 * initialize configures FPManager and sets feasible. addPoint, requestSzlmId and getFingerprint
 * call it lazily while feasible is false, so a failed setup is retried on the next call.
 * requestSzlmId delivers its result asynchronously through applySzlmId, while getSzlmId reads only
 * the cached or stored value. FPManager's result callback feeds reportMonitor, which forwards the
 * reported map as a monitoring event.
 */
package com.torsavex.beetle.mp.bsl.growth.id;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.fingerprint.FPManager;
import com.torsavex.awesome.fingerprint.model.Config;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IGService;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class SZLMManager {
    // 无效的SZLM ID
    private static final String[] invalidSzlmIds = new String[]{
            "NULL_ERROR", "-"
    };

    private List<IGService.OnSZLMCallback> callbacks = Collections.synchronizedList(new LinkedList<>());
    /**
     * In-memory cache; applySzlmId and getSzlmId assign it only a valid id.
     */
    private volatile String szlmId;
    /**
     * Becomes true only after FPManager.init returns without throwing.
     */
    private volatile boolean feasible;

    /**
     * 校验SZLMId是否有效
     */
    public static boolean isValidSzlmId(String szlmId) {
        // For example, "abc" is valid, while "", null and "Null_Error" are not.
        if (TextUtils.isEmpty(szlmId)) {
            return false;
        }

        for (String invalidId : invalidSzlmIds) {
            if (invalidId.equalsIgnoreCase(szlmId)) {
                return false;
            }
        }

        return true;
    }

    public synchronized void addCallback(IGService.OnSZLMCallback callback) {
        if (callback == null) {
            return;
        }
        callbacks.add(callback);
    }

    public synchronized void removeCallback(IGService.OnSZLMCallback callback) {
        if (callback == null) {
            return;
        }

        callbacks.remove(callback);
    }

    /**
     * Callbacks run while this monitor is held, so a concurrent add or remove waits for them to
     * finish.
     */
    private synchronized void invokeAllCallbacks(boolean success, String fingerprint) {
        if (callbacks != null) {
            // Iterates a copy of the synchronized list, taken under the list's lock.
            for (IGService.OnSZLMCallback callback : new ArrayList<>(callbacks)) {
                if (callback == null) {
                    continue;
                }
                callback.onResult(success, fingerprint);
            }
        }
    }

    private static void onAddPointCallback(String fingerprint) {
        LogHelper.withTag("GZ-Fingerprint").logDebug("addSZLMIdPoint callback");
    }

    private void applySzlmId(String smId) {
        // A valid id is cached and persisted before listeners get (true, id). An invalid one is
        // not stored, listeners get (false, ""), and any earlier stored id stays.
        boolean isValid = isValidSzlmId(smId);
        LogHelper.withTag("GZ-Fingerprint").error("applySZLMId() " + "{isValid=" + isValid + ", smId=" + smId + "}");
        if (isValid) {
            this.szlmId = smId;
            SharePreferenceManager.getInstance(Common.getInstance().getContext()).putString("key_private_szlm_id",
                    smId);
            invokeAllCallbacks(true, smId);
        } else {
            invokeAllCallbacks(false, "");
        }
    }

    private static void reportMonitor(Map result) {
        ArrayMap<String, String> params = new ArrayMap<>();
        // Entries with an empty key or a null value are skipped, and the remaining values are
        // turned into strings with toString before the event is sent.
        for (Object o : result.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            if (TextUtils.isEmpty((CharSequence) entry.getKey()) || entry.getValue() == null) {
                continue;
            }

            params.put((String) entry.getKey(), entry.getValue().toString());
        }

        Common.getService(ITrackingMonitorService.class).trackEvent("gz-device-fingerprint-monitor-v2",
                "szlm",
                params);
    }

    public void addPoint(String point) {
        // 未初始化时先初始化
        if (!feasible) {
            initialize();
        }

        LogHelper.withTag("GZ-Fingerprint").logDebug("addSZLMIdPoint point = " + point);
        // Starts an uncached fetch whose result reaches only the logging callback; the point
        // itself is never passed to FPManager.
        FPManager.INSTANCE.getFingerprintAsyncNoCache(SZLMManager::onAddPointCallback);
    }

    public void requestSzlmId() {
        // 未初始化时先初始化
        if (!feasible) {
            initialize();
        }

        // Cached fetch; the result arrives in applySzlmId, which validates, stores and notifies.
        FPManager.INSTANCE.getFingerprintAsync(this::applySzlmId);
    }

    public String getFingerprint() {
        // 未初始化时先初始化
        if (!feasible) {
            initialize();
        }

        // A synchronous read that, unlike requestSzlmId, neither validates nor stores the value.
        return FPManager.INSTANCE.getFingerprint();
    }

    /**
     * 从sp中获取szlmId
     */
    public synchronized String getSzlmId() {
        // Memory comes first; no validity check is needed, because only valid ids are assigned
        // there.
        if (!TextUtils.isEmpty(szlmId)) {
            return szlmId;
        }

        String smId = SharePreferenceManager.getInstance(Common.getInstance().getContext()).getStringWithDefault("key_private_szlm_id",
                "");
        // The stored value is validated again, and an invalid one yields "" without being cached.
        if (isValidSzlmId(smId)) {
            szlmId = smId;
            return szlmId;
        }

        return "";
    }

    public synchronized void initialize() {
        LogHelper.withTag("GZ-Fingerprint").error("initialize() {mFeasible=" + feasible + "}");
        if (feasible) {
            return;
        }

        try {
            // Configures FPManager with channel "self" and logging off, and routes its results to
            // reportMonitor.
            FPManager.INSTANCE.init((new Config.Builder(Common.getInstance().getContext()))
                    .setChannel("self")
                    .setEnableLog(false)
                    .setResultCallback((SZLMManager::reportMonitor)).build());
            feasible = true;
        } catch (Throwable e) {

            // Any Throwable is caught, so a native or linkage failure leaves feasible false, and
            // the next lazy call retries instead of crashing.
            LogHelper.withTag("GZ-Fingerprint").error("initialize() {Exception\uff1a" + e.getStackTrace() + "}");
        }
    }

}
