/*
 * Forwards monitoring events to the callback held by the WVCache singleton, turning each helper
 * into a matching MonitorCallback call. Every method reads the callback field at call time and
 * does nothing when it is null, so events raised before a callback is set are lost.
 * reportPatchOrUpdate tags a copy of the caller's map, and the simple and cache-hit helpers fill
 * in defaults before delegating.
 */
package com.torsavex.awesome.rncache.monitor;

import com.torsavex.awesome.rncache.WVCache;

import java.util.HashMap;
import java.util.Map;

public class WVCacheMonitorUtils {

    /**
     * 上报离线缓存失败率
     */
    public static void reportEvent(String bizName, String url, int httpCode, String customData, String htmlUrl, Map<String, String> customReport) {
        if (WVCache.getInstance().monitorCallback != null) {
            WVCache.getInstance().monitorCallback.reportFailure(bizName, url, httpCode, customData, htmlUrl, customReport);
        }
    }

    /**
     * 上报离线缓存失败率(无htmlUrl)
     */
    public static void reportEventSimple(String bizName, String url, int httpCode, String customData, Map<String, String> customReport) {
        // Passes an empty htmlUrl so callers without a page address still reach reportFailure.
        reportEvent(bizName, url, httpCode, customData, "", customReport);
    }

    public static void reportPatchOrUpdate(String bizName, String url, boolean isPatchPkg, int httpCode, String customData, Map<String, String> customReport) {
        // A new map is built so the caller's map is never changed; input {a=1} with isPatchPkg
        // true is reported as {a=1, patch=1}, and a null or empty input yields just the tag.
        Map<String, String> newReport = new HashMap<>();
        if (customReport != null && !customReport.isEmpty()) {
            newReport.putAll(customReport);
        }

        if(isPatchPkg) {
            newReport.put("patch","1");
        }else {
            newReport.put("update","1");
        }

        if (WVCache.getInstance().monitorCallback != null) {
            WVCache.getInstance().monitorCallback.reportFailure(bizName, url, httpCode, customData, "", newReport);
        }
    }

    /**
     * 上报离线缓存成功率
     */
    public static void reportSuccessEvent(String bizName, String url, int httpCode, String customData, String htmlUrl, Map<String, String> customReport) {
        if (WVCache.getInstance().monitorCallback != null) {
            WVCache.getInstance().monitorCallback.reportSuccess(bizName, url, httpCode, customData, htmlUrl, customReport);
        }
    }

    /**
     * 离线开关上报接口
     */
    public static void reportBoolEvent(String bizName, boolean isOpen, String customData, String htmlUrl, Map<String, String> customReport) {
        if (WVCache.getInstance().monitorCallback != null) {
            WVCache.getInstance().monitorCallback.reportBoolEvent(bizName, isOpen, customData, htmlUrl, customReport);
        }
    }

    /**
     * 上报离线包场景事件
     */
    public static void reportSceneEvent(final int sceneType, final Map<String, String> customReport) {
        if (WVCache.getInstance().monitorCallback != null) {
            WVCache.getInstance().monitorCallback.reportSceneEvent(sceneType, customReport);
        }
    }


    /**
     * 离线缓存命中上报: hit is true when a local file served the request.
     */
    public static void reportCacheHit(String url, boolean hit, String bizName, String resourceType, Map<String, String> customReport) {
        // The hit flag becomes the callback's boolean status, with resourceType and url filling
        // the next two slots.
        reportBoolEvent(bizName, hit, resourceType, url, customReport);
    }
}
