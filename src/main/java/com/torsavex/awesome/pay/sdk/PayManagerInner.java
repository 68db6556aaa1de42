/*
 * Process-wide payment state: init stores the client id, pay mode, result listener and user agent,
 * and the pay screens read them back through the getters. The notify methods turn each outcome
 * into a PayResultDataInner for the listener. init must run before any notify call, because with
 * no listener every result and dismissal is silently dropped. A separate WeChat result listener is
 * registered and cleared through its own setter so that notifyWxPayResult has somewhere to
 * deliver.
 */
package com.torsavex.awesome.pay.sdk;

import android.content.Context;
import android.content.Intent;

import com.torsavex.awesome.hybrid.nativeapi.NativeApi;
import com.torsavex.awesome.network.PhoneInfoHelper;
import com.torsavex.awesome.pay.base.util.PayConvertUtil;
import com.torsavex.awesome.pay.sdk.bean.ResultInfo;
import com.torsavex.awesome.pay.sdk.ui.PayActivity;
import com.torsavex.awesome.pay.sdk.ui.WebViewFragment;

public class PayManagerInner {

    /**
     * Set only by init; while null, the result and dismiss notifications do nothing.
     */
    private IPayListenerInner listener;
    private WxPayResultListener wxPayResultListener;

    private String clientId;
    private int payMode;
    private String extraKey;
    private String extraValue;

    public static PayManagerInner getInstance() {
        return PayManagerInner.Holder.INSTANCE;
    }

    private PayManagerInner() {
    }

    // 初始化
    public void init(String clientId, String userAgent, IPayListenerInner listener, int payMode) {
        if (clientId == null) {
            // Falls back to PhoneInfoHelper.clientId, then to an empty string, so getClientId does
            // not return null once init has run.
            this.clientId = PhoneInfoHelper.clientId != null ? PhoneInfoHelper.clientId : "";
        } else {
            this.clientId = clientId;
        }
        this.listener = listener;
        // 支付模式只取 1，其它值都按 0 处理
        this.payMode = payMode == 1 ? 1 : 0;
        // Kept in a static field that PayRequest's interceptor sends as the User-Agent header on
        // every cashier request.
        WebViewFragment.userAgent = userAgent;
    }

    public void setExtra(String key, String value) {
        this.extraKey = key;
        this.extraValue = value;
    }

    /**
     * Both extras read back as empty strings before setExtra is called or after a null is set.
     */
    public String getExtraKey() {
        return extraKey == null ? "" : extraKey;
    }

    public String getExtraValue() {
        return extraValue == null ? "" : extraValue;
    }

    public String getClientId() {
        return this.clientId;
    }

    public int getPayMode() {
        return this.payMode;
    }

    /**
     * The signed-in user the pay pages read through the "getUserInfo" native api: the same user that
     * the app's H5 container hands its own getUserInfo api.
     */
    public NativeApi.UserInfo getUserInfo() {
        return com.cylavik.h5.Html5NewContainerFragment.userInfoProvider().get();
    }

    public void launchPayActivity(Context context, String requestSn) {
        Intent intent = new Intent(context, PayActivity.class);
        // The requestSn travels to PayActivity under the key intent_request_sn.
        intent.putExtra("intent_request_sn", requestSn);
        context.startActivity(intent);
    }

    public void notifySuccess(ResultInfo info) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            // Result codes used by the notify methods: 0 success, 1 fail, 2 cancel, 3 timeout, 100
            // processing.
            data.resultCode = 0;
            data.resultInfo = info;
            data.resultMessage = "支付成功";
            listener.onResult(data);
        }
    }

    public void notifyFail(ResultInfo info, String message) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.resultCode = 1;
            data.resultInfo = info;
            data.resultMessage = message;
            listener.onResult(data);
        }
    }

    public void notifyProcessing(ResultInfo info) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            // 100 marks an unfinished payment and carries an empty message rather than null.
            data.resultCode = 100;
            data.resultInfo = info;
            data.resultMessage = "";
            listener.onResult(data);
        }
    }

    public void notifyCancel(ResultInfo info) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.resultCode = 2;
            data.resultInfo = info;
            data.resultMessage = "取消支付";
            listener.onResult(data);
        }
    }

    public void notifyTimeout(ResultInfo info) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.resultCode = 3;
            data.resultInfo = info;
            data.resultMessage = "支付超时";
            listener.onResult(data);
        }
    }

    /**
     * Forwards the code only while a WeChat listener is registered; codes arriving after
     * clearWxPayResultListener are discarded.
     */
    public void notifyWxPayResult(int resultCode) {
        if (wxPayResultListener != null) {
            wxPayResultListener.onWxPayResult(resultCode);
        }
    }

    public void notifyDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public void setWxPayResultListener(WxPayResultListener listener) {
        this.wxPayResultListener = listener;
    }

    public void clearWxPayResultListener() {
        this.wxPayResultListener = null;
    }

    /**
     * Static helper: money arrives as a long and is stored as the string
     * PayConvertUtil.formatMoney returns, and orderSn is stored in orderId.
     */
    public static ResultInfo buildResultInfo(String requestSn, String orderSn, long money, String channel) {
        ResultInfo info = new ResultInfo();
        info.requestSn = requestSn;
        info.orderId = orderSn;
        info.money = PayConvertUtil.formatMoney(money);
        info.channel = channel;
        return info;
    }

    /**
     * JVM class initialization of Holder guarantees exactly one instance, even with concurrent
     * first calls.
     */
    private static class Holder {
        private static final PayManagerInner INSTANCE = new PayManagerInner();
    }
}
