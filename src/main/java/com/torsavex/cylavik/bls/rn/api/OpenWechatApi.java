/*
 * Handles the "openWechat" request: OpenPayService.payWithWechat parses the request into a fresh
 * OpenWechatParams, and when it succeeds checkWechatPay reports whether the app is installed and
 * the call's result. Every outcome, including a failure, reaches the caller as a success response,
 * so the caller must read the "result" field.
 */
package com.torsavex.cylavik.bls.rn.api;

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
 * 微信原生支付接口
 *
 */
@AutoService
public class OpenWechatApi implements ICHDNativeApiInfo {
    /**
     * Set only by the withContext constructor and not read by execute.
     */
    private ReactApplicationContext reactContext;
    private OpenPayService.OpenWechatParams wechatParams = new OpenPayService.OpenWechatParams();

    public OpenWechatApi() {
        super();
    }

    public OpenWechatApi(ReactApplicationContext reactContext) {
        super();
        this.reactContext = reactContext;
    }

    @Override
    public boolean checkParams(ReadableMap requestParams) {
        return LogUtil2.checkParams(this, requestParams);
    }

    @Override
    public ICHDNativeApiInfo withContext(ReactApplicationContext reactContext) {
        return new OpenWechatApi(reactContext);
    }

    @Override
    public void injectApis(HashMap s) {
        LogUtil2.injectApis(this, s);
    }

    /**
     * * 1、参数合法性校验
     * * 2、调用PayService接口
     */
    @Override
    public void execute(ReadableMap requestParams, Callback callback) {
        // A null request, or a false result from payWithWechat, is answered with "result" false.
        if (requestParams == null) {
            invokeFailure(callback);
            return;
        }
        // Replaced on each call so values parsed for an earlier request do not carry over.
        wechatParams = new OpenPayService.OpenWechatParams();
        if (Common.getService(OpenPayService.class).payWithWechat(wechatParams, requestParams, true)) {
            OpenPayService.OpenWechatResult openWechatResult = Common.getService(OpenPayService.class).checkWechatPay();
            WritableMap finalMap = Arguments.createMap();
            // The installed flag goes out as the number 1 or 0, while result stays a boolean.
            finalMap.putInt("installedOrNot", openWechatResult.isWxAppInstalled ? 1 : 0);
            // This key holds the fixed text "调用完成", not a version read from the SDK.
            finalMap.putString("wxSdkVersion", "调用完成");
            finalMap.putBoolean("result", openWechatResult.result);
            GrnApiResponse.invokeSuccessWithData(callback, finalMap);
        } else {
            invokeFailure(callback);
        }
    }

    /**
     * Sends a map holding only "result" false through invokeSuccessWithData, so no error code
     * reaches the caller.
     */
    private void invokeFailure(Callback callback) {
        WritableMap failMap = Arguments.createMap();
        failMap.putBoolean("result", false);
        GrnApiResponse.invokeSuccessWithData(callback, failMap);
    }

    @Override
    public String getName() {
        return "openWechat";
    }

}
