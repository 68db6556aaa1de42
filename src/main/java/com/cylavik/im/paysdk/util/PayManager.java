/*
 * Process-wide singleton that holds one payment session. init stores the request serial, the
 * return URL and the external listener, and sets the URL test mode and the HTTP user agent.
 * startPayActivity launches PayActivity with a serial as an intent extra. A caller can register an
 * InnerListener to receive status events and finish requests, and can clear it again. Each outcome
 * method builds a PayResultData from the current PayModel state and passes it to the external
 * listener. Every forwarding method does nothing when its listener is null, so a notify call made
 * before init is dropped.
 */
package com.cylavik.im.paysdk.util;

import android.content.Context;
import android.content.Intent;

import com.cylavik.im.httplib.HttpManager;
import com.cylavik.im.paysdk.PayActivity;
import com.cylavik.im.paysdk.constract.InnerListener;
import com.cylavik.im.paysdk.data.PayResultData;
import com.cylavik.im.paysdk.data.ResultInfo;
import com.cylavik.im.paysdk.model.PayModel;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;
import com.cylavik.im.paysdk.paybase.util.UrlHelper;

public class PayManager {

    public static PayManager getInstance() {
        return Holder.INSTANCE;
    }
    /**
     * Holder idiom: the instance is created on the first getInstance call, and JVM class
     * initialization ensures there is only one.
     */
    private static class Holder {
        private static final PayManager INSTANCE = new PayManager();
    }

    private PayManager(){}

    private String requestSn;
    private String returnUrl;
    private IPayListener payListener;
    private InnerListener innerListener;

    /**
     * The serial given here goes only into the "intent_request_sn" extra; it does not replace the
     * serial stored by init.
     */
    public void startPayActivity(Context context, String requestSn) {
        Intent intent = new Intent();
        intent.setClass(context, PayActivity.class);
        intent.putExtra("intent_request_sn", requestSn);
        context.startActivity(intent);
    }

    public void init(String requestSn, String userId, String returnUrl, boolean isTestEnv, IPayListener listener) {
        this.requestSn = requestSn;
        this.returnUrl = returnUrl;
        this.payListener = listener;
        UrlHelper.getInstance().setTestMode(isTestEnv);
        HttpManager.getInstance();
        HttpManager.UserAgent = userId;
    }

    /**
     * Events sent before setInnerListener or after clearInnerListener are silently dropped.
     */
    public void sendInnerEvent(int subType) {
        if(innerListener != null) {
            innerListener.onPayStatus(subType);
        }
    }

    public void finishPay() {
        if(innerListener != null) {
            innerListener.finish();
        }
    }

    public String getRequestSn() {
        return requestSn;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public void setInnerListener(InnerListener innerListener) {
        this.innerListener = innerListener;
    }

    public void clearInnerListener() {
        this.innerListener = null;
    }

    public void notifyClosed() {
        if(payListener != null) {
            payListener.onClosed();
        }
    }

    public void notifySuccess() {
        if(payListener != null) {
            PayResultData result = buildResult();
            result.resultCode = 0;
            result.resultMsg = "支付成功";
            payListener.onResult(result);
        }
    }

    public void notifyFailed(String msg) {
        if(payListener != null) {
            PayResultData result = buildResult();
            result.resultCode = 1;
            result.resultMsg = msg;
            payListener.onResult(result);
        }
    }

    public void notifyCancel() {
        if(payListener != null) {
            PayResultData result = buildResult();
            result.resultCode = 2;
            result.resultMsg = "取消支付";
            payListener.onResult(result);
        }
    }

    public void notifyTimeout() {
        if(payListener != null) {
            PayResultData result = buildResult();
            result.resultCode = 3;
            result.resultMsg = "支付超时";
            payListener.onResult(result);
        }
    }

    /**
     * Code 100 with an empty message, separate from the outcome codes 0 to 3 used by the methods
     * above.
     */
    public void notifyFinished() {
        if(payListener != null) {
            PayResultData result = buildResult();
            result.resultCode = 100;
            result.resultMsg = "";
            payListener.onResult(result);
        }
    }

    /**
     * Reads PayModel at call time, so the result shows whichever channel, amount and serial are
     * current. A channelId that does not parse as an integer, for example null or "abc", has its
     * stack trace printed and gives status 0. The amount goes through formatCentsToYuan.
     */
    private PayResultData buildResult() {
        PayResultData prd = new PayResultData();
        ResultInfo info = new ResultInfo();

        try {
            info.status = Integer.parseInt(PayModel.getInstance().channelId);
        } catch (Exception e) {
            e.printStackTrace();
            info.status = 0;
        }
        info.desc = PayConvertUtil.formatCentsToYuan(PayModel.getInstance().money);
        String orderId = PayModel.getInstance().orderId;
        // tradeNo comes from PayModel's serial, not from the requestSn field that init stores in
        // this class.
        info.tradeNo = PayModel.getInstance().requestSn;

        prd.resultInfo = info;
        return prd;
    }

    /**
     * onResult carries every outcome, told apart by resultCode; onClosed is a separate callback
     * that carries no data.
     */
    public interface IPayListener {
        void onResult(PayResultData result);
        void onClosed();
    }

}
