/*
 * Bridge handler for openWechat that hands all the work to OpenPayService. checkParams creates a
 * fresh OpenWechatParams and lets payWithWechat fill it from the JSON and decide whether the
 * payload is valid, passing false as its third argument. execute then asks checkWechatPay for the
 * outcome and maps it into a ResponseModel.
 */
package com.cylavik.h5.nativeapi;

import android.content.Context;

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
public class ApiWechat implements NativeApi {

    /**
     * Replaced with a new object on every checkParams call, so values from earlier calls do not
     * carry over.
     */
    private OpenPayService.OpenWechatParams openWechatParams = new OpenPayService.OpenWechatParams();

    @Override
    public boolean checkParams(String paramsJson) {
        openWechatParams = new OpenPayService.OpenWechatParams();

        // The return value of payWithWechat is the validity result, so execute runs only when the
        // service accepts the payload.
        return Common.getService(OpenPayService.class).payWithWechat(openWechatParams, paramsJson, false);
    }

    @Override
    public Response execute(Context context, @NonNull IWebProxy iWebProxy, String nativeApi, @Nullable String hash, @Nullable String piwik, @Nullable Map<String, Object> params) {
        OpenPayService.OpenWechatResult result = Common.getService(OpenPayService.class).checkWechatPay();

        // isWxAppInstalled becomes 1 or 0 for installedOrNot, and the second field always receives
        // the fixed text 调用完成. For example, an installed app with a true result gives
        // installedOrNot 1 and result true.
        return Response.success(new ResponseModel(result.isWxAppInstalled ? 1 : 0, "调用完成", result.result));
    }

    @Override
    public String getName() {
        return "openWechat";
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
     * Reply shape for openWechat, with installedOrNot limited to 0 or 1 by the mapping in execute.
     */
    public static final class ResponseModel extends Model {

        public int installedOrNot;
        public String wxSdkVersion;
        public boolean result;

        public ResponseModel(int installedOrNot, String wxSdkVersion, boolean result) {
            this.installedOrNot = installedOrNot;
            this.wxSdkVersion = wxSdkVersion;
            this.result = result;
        }
    }

}
