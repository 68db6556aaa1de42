/*
 * Process-wide singleton that stores payment session setup and turns payment outcomes into
 * PayResultDataInner objects for the listener given to init. Each notify method builds a result
 * with a fixed code (0 success, 1 failure, 2 cancel, 3 timeout, 100 closed) and does nothing while
 * no listener is set, so init must come first. A separate Wx result listener is set and cleared on
 * its own and receives raw error codes and finish requests. init also publishes the user agent
 * through WebViewFragment's static field, which PayRequest reads for every outgoing request.
 */
package com.cylavik.im.paysdk;

import android.content.Context;
import android.content.Intent;

import com.cylavik.im.paysdk.bean.ResultInfo;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;
import com.cylavik.im.paysdk.ui.PayActivity;
import com.cylavik.im.paysdk.ui.WebViewFragment;

import tech.cylavik.component.network.PhoneInfoHelper;

public class PayManagerInner {
    private String deviceId;
    private IPayListenerInner listener;

    private int payType;

    public void init(String deviceId, String userAgent, IPayListenerInner listener, int payType) {
        if (deviceId == null) {
            // A null deviceId falls back to PhoneInfoHelper.IMEI, then to an empty string, so
            // after init getDeviceId never returns null.
            this.deviceId = PhoneInfoHelper.IMEI != null ? PhoneInfoHelper.IMEI : "";
        } else {
            this.deviceId = deviceId;
        }
        this.listener = listener;

        // Any value other than 1 becomes 0, so 2 and -1 both store 0.
        this.payType = payType == 1 ? 1 : 0;

        // Static and shared, so a later init overwrites the user agent used by every request.
        WebViewFragment.UserAgent = userAgent;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getPayType() {
        return payType;
    }

    public void notifySuccess(ResultInfo info) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.code = 0;
            data.resultInfo = info;
            data.message = "支付成功";
            listener.onResp(data);
        }
    }

    public void notifyTimeout(ResultInfo info) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.code = 3;
            data.resultInfo = info;
            data.message = "支付超时";
            listener.onResp(data);
        }
    }

    public void notifyBack() {
        if (listener != null) {
            listener.onBack();
        }
    }

    public void notifyClosed(ResultInfo info) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.code = 100;
            data.resultInfo = info;
            // Closed results carry an empty message rather than display text.
            data.message = "";
            listener.onResp(data);
        }
    }

    public void notifyFailure(ResultInfo resultInfo, String message) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.code = 1;
            data.resultInfo = resultInfo;
            data.message = message;
            listener.onResp(data);
        }
    }

    public void notifyCancel(ResultInfo resultInfo) {
        if (listener != null) {
            PayResultDataInner data = new PayResultDataInner();
            data.code = 2;
            data.resultInfo = resultInfo;
            data.message = "取消支付";
            listener.onResp(data);
        }
    }

    public static ResultInfo buildResultInfo(String requestSn, String orderId, long money, String channel) {
        ResultInfo info = new ResultInfo();
        info.requestSn = requestSn;
        info.orderId = orderId;
        // money arrives in cents as a long and is stored as yuan text formatted by PayConvertUtil.
        info.money = PayConvertUtil.formatCentsToYuan(money);
        info.channel = channel;
        return info;
    }

    /**
     * Kept apart from listener, so only its own set and clear methods change it.
     */
    private WxPayResultListener wxPayResultListener;

    public void notifyWxResult(int errCode) {
        if (wxPayResultListener != null) {
            wxPayResultListener.onWxResult(errCode);
        }
    }

    public void setWxPayResultListener(WxPayResultListener wxPayResultListener) {
        this.wxPayResultListener = wxPayResultListener;
    }

    public void clearWxPayResultListener() {
        this.wxPayResultListener = null;
    }

    public static PayManagerInner getInstance() {
        return Holder.instance;
    }

    public void startPayActivity(Context context, String requestSn) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("intent_request_sn", requestSn);
        context.startActivity(intent);
    }

    public void finishWxPage() {
        if (wxPayResultListener != null) {
            wxPayResultListener.finish();
        }
    }

    /**
     * Holder idiom: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    private static class Holder { //第一次使用时才去初始化
        private static final PayManagerInner instance = new PayManagerInner();
    }

    private PayManagerInner() {
    }
}
