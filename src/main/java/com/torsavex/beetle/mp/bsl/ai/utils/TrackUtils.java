/*
 * Sends analytics events through services fetched from Common.getService. ASR results go to the
 * monitoring service as a flat four-key map. The voice-input and voice-send events go to the
 * tracking service. For those two, the page id and page name fall back to the PageType.AI_INDEX
 * name when empty, and an mti value is built from the page name, page type and model id. The two
 * voice events differ in the call used (trackActivate or trackClick) and in how an empty eventName
 * is handled.
 */
package com.torsavex.beetle.mp.bsl.ai.utils;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.beetle.mp.bsal.api.ITrackingMonitorService;
import com.torsavex.beetle.mp.bsal.api.ITrackingService;
import com.torsavex.beetle.mp.bsal.api.PageType;
import com.torsavex.beetle.mp.bsl.ai.view.VoiceInputView;

import java.util.HashMap;
import java.util.Map;

public class TrackUtils {

    public static void trackAsrResult(String uuid, String state, String result, String sendContent){
        ITrackingMonitorService trackingMonitorService = Common.getService(ITrackingMonitorService.class);
       Map<String,String> params = new HashMap<>(4);
       params.put("uuid", uuid);
       params.put("state", state);
       params.put("asrResult", result);
       params.put("sendContent", sendContent);
        // The event code and the "ai" category are fixed for every ASR result.
        trackingMonitorService.trackEvent("2025032201","ai", params);
    }

    public static void trackVoiceInput(String pageId, String pageName, String pageType, String modelId,String eventName, Map<String, String> params) {
        Map<String, String> trackParams = new HashMap<>();
        // Here "text" is added only when eventName is non-empty. trackVoiceSend always adds it,
        // even when it is null.
        if (!TextUtils.isEmpty(eventName)) {
            trackParams.put("text", eventName);
        }
        if (params != null && !params.isEmpty()) {
            // The caller's params are merged after "text", so a "text" key in params replaces
            // eventName.
            trackParams.putAll(params);
        }
        String mti = ITrackingService.MtiConfig
                .buildMti(TextUtils.isEmpty(pageName) ? PageType.AI_INDEX.getName(): pageName, pageType, modelId,"");
        // Voice input is reported as an activation, with VoiceInputView's class name passed as the
        // third page-info value.
        Common.getService(ITrackingService.class).trackActivate(new ITrackingService.ParamsBuilder()
                .setPageInfo(TextUtils.isEmpty(pageId) ? PageType.AI_INDEX.getName(): pageId, TextUtils.isEmpty(pageName) ? PageType.AI_INDEX.getName(): pageName, VoiceInputView.class.getName())
                .setMti(mti)
                .putAll(trackParams)
                .getParams());
    }

    public static void trackVoiceSend(String pageId, String pageName, String pageType, String modelId,String eventName, Map<String, String> params) {
        Map<String, String> trackParams = new HashMap<>();
        trackParams.put("text", eventName);
        if (params != null && !params.isEmpty()) {
            trackParams.putAll(params);
        }
        String mti = ITrackingService.MtiConfig
                .buildMti(TextUtils.isEmpty(pageName) ? PageType.AI_INDEX.getName(): pageName, pageType, modelId,"");
        // Voice send uses the same page-info and mti fallbacks as trackVoiceInput but is reported
        // as a click.
        Common.getService(ITrackingService.class).trackClick(new ITrackingService.ParamsBuilder()
                .setPageInfo(TextUtils.isEmpty(pageId) ? PageType.AI_INDEX.getName(): pageId, TextUtils.isEmpty(pageName) ? PageType.AI_INDEX.getName(): pageName, VoiceInputView.class.getName())
                .setMti(mti)
                .putAll(trackParams)
                .getParams());
    }
}
