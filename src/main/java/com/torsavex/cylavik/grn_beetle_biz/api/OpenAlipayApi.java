/*
 * Handles "openAlipay" by letting OpenPayService read and act on the request map, then reporting
 * the pay status. execute passes a fresh OpenAlipayParams and the map to payAlipay. When that
 * returns true, it requires a React context, a non-empty orderInfo and a current activity, and
 * then returns getPayStatus as alipayOrWeb. Each failed step answers with a failure: code -10002
 * marks bad parameters, and -1 marks a missing context or page.
 */
package com.torsavex.cylavik.grn_beetle_biz.api;

import android.app.Activity;
import android.text.TextUtils;

import com.torsavex.galaxy.common.base.Common;
import com.torsavex.cylavik.android.rn.ICHDNativeApiInfo;
import com.torsavex.cylavik.mp.api.OpenPayService;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

public class OpenAlipayApi implements ICHDNativeApiInfo {

    private ReactApplicationContext reactApplicationContext;

    private OpenPayService.OpenAlipayParams payParams = new OpenPayService.OpenAlipayParams();


    public OpenAlipayApi() {
    }

    public OpenAlipayApi(ReactApplicationContext reactApplicationContext) {
        this.reactApplicationContext = reactApplicationContext;
    }


    @Override
    public void execute(ReadableMap map, Callback callback) {

        // A null map, like a false payAlipay, is answered with a parameter error.
        if (map == null) {
            ICHDNativeApiInfo.Companion.callbackFailure(callback, -10002, "参数无效", null);
            return;
        }

        // A fresh params object for each call keeps values from an earlier request out of this
        // one.
        payParams = new OpenPayService.OpenAlipayParams();
        // payAlipay fills payParams from the map. If it returns false, the callback receives a
        // parameter error.
        if (Common.getService(OpenPayService.class).payAlipay(payParams, map, true)) {
            // The context check comes after payAlipay, so when no context is present payAlipay has
            // already run before -1 is returned.
            if (reactApplicationContext == null) {
                ICHDNativeApiInfo.Companion.callbackFailure(callback, -1, "reactApplicationContext 为空", null);
                return;
            }
            if (!TextUtils.isEmpty(payParams.orderInfo)) {
                Activity activity = reactApplicationContext.getCurrentActivity();
                if (activity == null) {
                    ICHDNativeApiInfo.Companion.callbackFailure(callback, -1, "页面失效", null);
                } else {
                    // getPayStatus is given the activity that hosts the React context, and its
                    // string is returned unchanged.
                    String alipayOrWeb = Common.getService(OpenPayService.class).getPayStatus(activity);
                    WritableMap data = Arguments.createMap();
                    data.putString("alipayOrWeb", alipayOrWeb);
                    ICHDNativeApiInfo.Companion.callbackSuccess(callback, 0,"", data);
                }
            } else {
                //返回-10002 表示支付宝的URL为空
                ICHDNativeApiInfo.Companion.callbackFailure(callback, -10002, "必填参数为空{alipayUrl}", null);
            }
        } else {
            ICHDNativeApiInfo.Companion.callbackFailure(callback, -10002, "参数无效", null);
        }
    }

    @Override
    public String getName() {
        return "openAlipay";
    }

    @Override
    public ICHDNativeApiInfo newInstance(ReactApplicationContext reactApplicationContext) {
        return new OpenAlipayApi(reactApplicationContext);
    }
}
