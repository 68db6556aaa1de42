/*
 * Bridges a React Native request to the router service: execute hops to the UI thread, then
 * openSource reads the "source" string and hands it to IRouterService.openUrl with the bound
 * context. The callback gets -10002 for an empty source, -20001 with the exception message if
 * opening throws, or plain success.
 */
package com.torsavex.beetle.mp.brl.rn.biz.common_business_api;

import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.grn.api.business.GRnCallOpenApi;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.beetle.mp.bsal.api.IRouterService;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.google.auto.service.AutoService;

/**
 * 调用暴露的服务， 通过 bsal.api的IRouterService 的 openUrl 实现
 */

@AutoService
public class CallOpenApi extends GRnCallOpenApi {
    /**
     * Set only through the one-argument constructor; an instance made with the no-argument
     * constructor leaves it null.
     */
    private ReactApplicationContext reactContext;

    public CallOpenApi() {
    }

    public CallOpenApi(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
    }

    /**
     * When reactContext is null nothing runs and the callback is never invoked.
     */
    private void openSource(ReadableMap params, Callback callback) {
        if (reactContext != null) {
            String source = params.getString("source");
            //判断参数是否为空
            if (TextUtils.isEmpty(source)) {
                GrnApiResponse.invokeError(callback, -10002, "参数错误");
                return;
            }
            try {
                // Success is reported only after openUrl returns without throwing.
                Common.getService(IRouterService.class).openUrl(reactContext, source, "");
                GrnApiResponse.invokeSuccess(callback);
            } catch (Exception e) {
                GrnApiResponse.invokeError(callback, -20001, e.getMessage());
            }
        }
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext context) {
        return new CallOpenApi(context);
    }

    @Override
    public void execute(ReadableMap params, Callback callback) {
        // openUrl is always called on the UI thread, whatever thread execute arrives on.
        ThreadManager.runOnUi(() -> {
            openSource(params, callback);
        });
    }
}
