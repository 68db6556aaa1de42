/*
 * Handles the "openAlipay" request: OpenPayService.payWithAlipay parses the request into a fresh
 * OpenAlipayParams, then the React context, the parsed alipayUrl and a live activity are checked
 * in turn before getAppPayInfo is asked for the value returned as alipayOrWeb. Parameter problems
 * answer with code -10002 and a missing context or page with -20001, and each check returns after
 * a single callback.
 */
package com.torsavex.cylavik.bls.rn.api;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.grn.core.GrnApiResponse;
import com.torsavex.awesome.grn.core.api.ICHDNativeApiInfo;
import com.torsavex.cylavik.bls.api.OpenPayService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.google.auto.service.AutoService;

import java.util.HashMap;

import com.torsavex.awesome.grn.core.api.LogUtil2;

/**
 * 打开支付宝支付接口
 *
 */
@AutoService
public class OpenAlipayApi implements ICHDNativeApiInfo {
    /**
     * Stays null on the no-argument constructor; only the withContext path sets it.
     */
    private ReactApplicationContext reactContext;

    private OpenPayService.OpenAlipayParams alipayParams = new OpenPayService.OpenAlipayParams();

    public OpenAlipayApi() {
        super();
    }

    public OpenAlipayApi(ReactApplicationContext reactContext) {
        super();
        this.reactContext = reactContext;
    }

    @Override
    public boolean checkParams(ReadableMap requestParams) {
        return LogUtil2.checkParams(this, requestParams);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new OpenAlipayApi(reactContext);
    }

    @Override
    public void injectApis(HashMap s) {
        LogUtil2.injectApis(this, s);
    }

    @Override
    public void execute(ReadableMap requestParams, Callback callback) {
        // A null request is answered with the same parameter error as a false payWithAlipay.
        if (requestParams == null) {
            GrnApiResponse.invokeError(callback, -10002, "参数无效");
            return;
        }
        // A new params object per call keeps an alipayUrl from an earlier request from satisfying
        // the check below.
        alipayParams = new OpenPayService.OpenAlipayParams();
        // When payWithAlipay returns false, the callback receives a parameter error.
        if (Common.getService(OpenPayService.class).payWithAlipay(alipayParams, requestParams, true)) {
            if (reactContext == null) {
                GrnApiResponse.invokeError(callback, -20001, "reactApplicationContext 为空");
                return;
            } else if (TextUtils.isEmpty(alipayParams.alipayUrl)) {
                GrnApiResponse.invokeError(callback, -10002, "必填参数为空{" + "alipayUrl}");
                return;
            }
            // The activity is read at call time from the context, so a context whose page is gone
            // yields the -20001 "页面失效" error.
            Activity activity = reactContext.getCurrentActivity();
            if (activity == null) {
                GrnApiResponse.invokeError(callback, -20001, "页面失效");
                return;
            }

            // getAppPayInfo receives the activity, and its string result is passed to the caller
            // unchanged.
            String alipayOrWeb = Common.getService(OpenPayService.class).getAppPayInfo(activity);

            WritableMap finalMap = Arguments.createMap();
            finalMap.putString("alipayOrWeb", alipayOrWeb);
            GrnApiResponse.invokeSuccessWithData(callback, finalMap);
        } else {
            GrnApiResponse.invokeError(callback, -10002, "参数无效");
        }
    }

    @Override
    public String getName() {
        return "openAlipay";
    }

}
