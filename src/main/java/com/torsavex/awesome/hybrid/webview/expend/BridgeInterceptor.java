package com.torsavex.awesome.hybrid.webview.expend;

import android.content.Context;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;

import java.util.Map;

import org.json.JSONObject;

/**
 * @Description: bridge拦截
 */
public interface BridgeInterceptor {

    /**
     * 判断weburl，是否命中规则
     * @param webUrl
     * @return true 需要拦截，false 不拦截
     */
    boolean shouldIntercept(String webUrl);


    /**
     * 具体执行jsbridge
     * @param context
     * @param param
     * @param callbackId js层callbackId
     * @param executor 回调native到js，js回调给native层响应
     * @param config js层对native的配置
     * @param expendMap 扩展key-value
     */
    void handleCall(Context context, String param, String callbackId, Bridge.CustomExecutor executor, JSONObject config, Map<String, NativeApi.ResponseCallback> expendMap);

}
