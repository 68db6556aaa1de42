/*
 * Starts a WeChat SDK payment from a JSON order string and returns a status at once, without
 * waiting for the payment itself. bookWxOrder parses seven payment fields and then checks, in
 * turn, that all are non-empty, that the app is installed, that registration succeeds and that the
 * supported API level is high enough. It returns the first failing status. Only then does it send
 * the PayReq and report whether the launch request was accepted.
 */
package com.torsavex.awesome.pay.sdk.helper;

import android.content.Context;
import android.text.TextUtils;

import com.torsavex.awesome.pay.sdk.track.monitor.WeixinMonitorTrack;
import com.torsavex.awesome.pay.sdk.util.Strings;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXPayHelper {
    public WxPayResult bookWxOrder(Context context, String orderInfo, String weixinPayCallBackUrl) {
        if (TextUtils.isEmpty(orderInfo)) {
            return new WxPayResult(WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR);
        }

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(orderInfo);
        } catch (JSONException e) {
            return new WxPayResult(WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR);
        }
        // optString returns an empty string for a missing key, so "{}" reaches the empty check
        // below and yields SERVER_RESPONSE_ERROR, just like text that is not JSON.
        String appId = jsonObject.optString("appId");
        String partnerId = jsonObject.optString("partnerId");
        String prepayId = jsonObject.optString("prepayId");
        String _package = jsonObject.optString("package");
        String nonceStr = jsonObject.optString("nonceStr");
        String timeStamp = jsonObject.optString("timeStamp");
        String sign = jsonObject.optString("sign");

        if (Strings.anyEmpty(appId, partnerId, prepayId, _package, nonceStr, timeStamp, sign)) {
            return new WxPayResult(WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR);
        }

        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
        if (!wxapi.isWXAppInstalled()) {
            return new WxPayResult(WeixinMonitorTrack.STATUS.NOT_INSTALLED);
        }
        boolean isSuccess = wxapi.registerApp(appId);
        if (!isSuccess) {
            return new WxPayResult(WeixinMonitorTrack.STATUS.REGISTER_FAIL);
        }
        // 微信版本过低时不支持支付
        if (wxapi.getWXAppSupportAPI() < 570425345) {
            return new WxPayResult(WeixinMonitorTrack.STATUS.VERSION_INVALID);
        }

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.packageValue = _package;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        // A null callback URL is sent as an empty string in extData.
        req.extData = weixinPayCallBackUrl == null ? "" : weixinPayCallBackUrl;
        WeixinMonitorTrack.STATUS status;
        // A true result only means the request was handed to WeChat for launch; the payment
        // outcome is not known here.
        boolean result = wxapi.sendReq(req);
        if (result) {
            status = WeixinMonitorTrack.STATUS.APP_LAUNCH_SUCCESS;
        } else {
            status = WeixinMonitorTrack.STATUS.APP_LAUNCH_FAIL;
        }
        return new WxPayResult(status);
    }

    public static class WxPayResult {
        public WeixinMonitorTrack.STATUS status;

        public WxPayResult(WeixinMonitorTrack.STATUS status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "WxPayResult{" +
                    "status=" + status +
                    '}';
        }
    }
}
