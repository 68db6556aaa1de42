/*
 * Base type for the strategy that turns a bridge message into a native API call, with releaseProxy
 * undoing whatever per-page state handleCall keeps. Subclasses get buildMessageMap to hand the
 * message to an API as a flat map.
 */
package com.torsavex.awesome.hybrid.bridge.delegate;

import android.content.Context;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.webview.expend.Message;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：用于处理原生转桥判定，可自行实现该接口覆盖默认处理规则来自定义桥的逻辑
 */
public abstract class IBridgeCallDelegate {


    public abstract void handleCall(Context context, String uniqueTag, String handlerName, Message msg, String url, NativeApi.ResponseCallback callback);

    public abstract void releaseProxy(String uniqueId, String handlerName);


    /**
     * Key names do not follow parameter names: uniqueTag goes under platform, handlerName under
     * uniqueId, and msg.apiName under handlerName. msg must be non-null, because its fields are
     * read without a check.
     */
    public Map<String, Object> buildMessageMap(String uniqueTag, String handlerName, Message msg, String url) {
        Map<String, Object> result = new HashMap<>();
        result.put("platform", uniqueTag);
        result.put("uniqueId", handlerName);
        result.put("url", url);
        result.put("handlerName", msg.apiName);
        result.put("callbackId", msg.callbackId);
        result.put("data", msg.requestData);
        result.put("responseId", msg.responseId);
        result.put("tag", msg.tag);
        result.put("responseData", msg.responseData);
        return result;
    }
}
