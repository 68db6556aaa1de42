/*
 * Bridge API "openAlipay": checkParams passes the raw request and a new params object to
 * OpenPayService.payWithAlipay and uses its answer as the validity check. execute then reads
 * params.alipayUrl and, when it is set and the context is an Activity, returns the pay info from
 * getAppPayInfo as alipayOrWeb. Errors are -10002 for an empty alipayUrl and -1 for a non-Activity
 * context.
 */
package com.cylavik.h5.nativeapi;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.hybrid.nativeapi.IWebProxy;
import com.torsavex.awesome.hybrid.nativeapi.LogUtil2;
import com.torsavex.awesome.hybrid.nativeapi.Model;
import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.hybrid.nativeapi.Response;
import com.torsavex.cylavik.bls.api.OpenPayService;

import java.util.Map;

@AutoRegister
@Target
public class ApiAlipay implements NativeApi {

    private OpenPayService.OpenAlipayParams params = new OpenPayService.OpenAlipayParams();

    @Override
    public boolean checkParams(String data) {
        // A new params object on each call keeps an alipayUrl from an earlier request out of this
        // one.
        params = new OpenPayService.OpenAlipayParams();
        return Common.getService(OpenPayService.class).payWithAlipay(params, data, false);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String s, @Nullable String s1, @Nullable String s2, @Nullable Map<String, Object> map) {
        // The Activity check comes first, so a non-Activity context yields -1 even when alipayUrl
        // is empty.
        if (context instanceof Activity) {
            if (TextUtils.isEmpty(params.alipayUrl)) {
                return Response.error(-10002, "\u5fc5\u586b\u53c2\u6570\u4e3a\u7a7a{alipayUrl}");
            }
            String payInfo = Common.getService(OpenPayService.class).getAppPayInfo((Activity) context);
            return Response.success(new ResponseModel(payInfo));
        }
        return Response.error(-1, "Context convert to Activity failure.");
    }

    @Override
    public String getName() {
        return "openAlipay";
    }

    @Override
    public boolean isAsync() {
        return LogUtil2.isAsync(this);
    }

    @Override
    public void setCallback(ResponseCallback responseCallback) {
        LogUtil2.setCallback(this, responseCallback);
    }

    /**
     * Success payload; alipayOrWeb carries the string returned by getAppPayInfo.
     */
    public static final class ResponseModel extends Model {
        //跳转地址
        public String alipayOrWeb;

        public ResponseModel(String alipayOrWeb) {
            this.alipayOrWeb = alipayOrWeb;
        }
    }
}
