package com.cylavik.h5.delegate;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.LogHelper;
import com.torsavex.awesome.hybrid.bridge.delegate.IBridgeCallDelegate;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.awesome.hybrid.webview.expend.Message;
import com.torsavex.beetle.mp.bsal.api.IRouterService;

public class NativeApiBridgeCallDelegate extends IBridgeCallDelegate {

    /**
     * Returns "" for null or empty input and strips trailing '=' padding; e.g. "a" encodes to
     * "YQ==" and becomes "YQ". Java's $ also matches before a final line terminator, so the
     * padding goes even though Base64.DEFAULT output ends with one.
     */
    public static String encodeBase64(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return new String(Base64.encode(str.getBytes(), Base64.DEFAULT)).replaceAll("=+$", "");
    }

    /**
     * A String result is parsed as-is; anything else is first serialized with fastjson and parsed
     * back, so maps and beans are read the same way. Code 0 passes only the data field on, as a
     * string; any other code becomes an error carrying code and msg.
     */
    private static void handleJsResult(String requestSign, NativeApi.ResponseCallback responseCallback, Object result) {
        LogHelper.tag("NativeApiBridgeCallDelegate").log("callJs:" + requestSign + " , result :" + result);
        JSONObject jsonObject = null;
        if (result instanceof String) {
            jsonObject = JSON.parseObject((String) result);
        } else {
            jsonObject = JSON.parseObject(JSON.toJSONString(result));
        }
        //给js
        if (jsonObject.getInteger("code") == 0) {
            responseCallback.onResponse(Response.success(jsonObject.getString("data")));
        } else {
            responseCallback.onResponse(Response.error(jsonObject.getInteger("code"), jsonObject.getString("msg")));
        }
    }

    private static void handleReleaseResult(String requestSign, Object result) { LogHelper.tag("NativeApiBridgeCallDelegate").log("releaseWeb:" + requestSign + " , result :" + result); }

    @Override
    public void handleCall(Context context, String platform, String requestSign, Message message, String callUrl, NativeApi.ResponseCallback responseCallback) {
        // Without a message there is no API name or callback id, so nothing is opened and
        // responseCallback is never called.
        if (message == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("cylavik://router/jsbridge/call");
        sb.append("?platform=");
        sb.append(platform);
        sb.append("&uniqueId=");
        sb.append(requestSign);
        sb.append("&handlerName=");
        sb.append(message.apiName);
        sb.append("&callbackId=");
        sb.append(message.callbackId);
        sb.append("&url=");
        sb.append(encodeBase64(callUrl));
        // data is appended only when present, so the receiver must read a missing data parameter
        // as an empty payload.
        if (!TextUtils.isEmpty(message.requestData)) {
            sb.append("&data=");
            sb.append(encodeBase64(message.requestData));
        }
        // The activity comes from Common rather than from the context argument, which this method
        // does not use.
        Common.getService(IRouterService.class).openWithCallback(Common.getInstance().getCurrentActivity(), sb.toString(), "", null, result -> handleJsResult(requestSign, responseCallback, result));
    }

    @Override
    public void releaseProxy(String platform, String requestSign) {
        String url = "cylavik://router/jsbridge/release?platform=" + platform + "&uniqueId=" + requestSign;
        Common.getService(IRouterService.class).openWithCallback(Common.getInstance().getCurrentActivity(), url, "", null, result -> handleReleaseResult(requestSign, result));
    }
}
