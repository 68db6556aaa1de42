/*
 * Public facade singleton that forwards every call to the PayManagerInner singleton. It adapts the
 * host's IPayListener to the internal listener type, so callers see only code, message and
 * channel.
 */
package com.torsavex.awesome.pay.sdk;

import android.content.Context;

public class PayManager {

    private PayManager() {
    }

    public static PayManager getInstance() {
        return Holder.INSTANCE;
    }

    // 初始化
    public void pay(String clientId, String userAgent, IPayListener listener) {
        payWithMode(clientId, userAgent, listener, 0);
    }

    /**
     * A null listener is passed through as null, so PayManagerInner drops every result; otherwise
     * each inner result is copied into a fresh PayResultData.
     */
    public void payWithMode(String clientId, String userAgent, final IPayListener listener, int payMode) {
        PayManagerInner.getInstance().init(clientId, userAgent, listener == null ? null : new IPayListenerInner(){

            @Override
            public void onResult(PayResultDataInner data) {
                PayResultData result = new PayResultData();
                result.resultCode = data.resultCode;
                result.resultMessage = data.resultMessage;
                // Channel is read from the inner ResultInfo; the other ResultInfo fields are not
                // passed on to the host.
                result.channel = data.resultInfo.channel;

                listener.onResult(result);
            }

            @Override
            public void onDismiss() {
                listener.onDismiss();
            }
        }, payMode);
    }

    // 设置额外的扩展参数
    public void setExtra(String key, String value) {
        PayManagerInner.getInstance().setExtra(key, value);
    }

    // 拉起支付页面
    public void launchPayActivity(Context context, String requestSn) {
        PayManagerInner.getInstance().launchPayActivity(context, requestSn);
    }

    // 微信支付结果，转发给Pay的Sdk
    public void notifyWxPayResult(int resultCode) {
        PayManagerInner.getInstance().notifyWxPayResult(resultCode);
    }

    /**
     * Holder is loaded on the first getInstance call, which creates the single instance lazily.
     */
    private static class Holder {
        private static final PayManager INSTANCE = new PayManager();
    }
}
