/*
 * Drives the payment screen. loadPayModes fetches the request's amount and channels, keeps only
 * channels this build supports and preselects the first; createOrder then asks the server for a
 * channel order and branches on the returned pay mode to Alipay, WeChat, QR code, web page, UPos
 * or HF payment flows. Results come back by different routes (an Alipay worker thread, the WeChat
 * listener, the HF listener, or onResume after WeChat returns without a result), and each is
 * reported through PayManagerInner with the shared requestSn, payOrderId, payAmount and payMode.
 * The constructor registers this object as the WeChat listener, so release must be called to
 * unregister it.
 */
package com.cylavik.im.paysdk.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.chinaums.mposplugin.aar.UmsPayManager;
import com.cylavik.crm.biz.pay.upos.UPos;
import com.cylavik.crm.biz.pay.upos.UPosManager;
import com.cylavik.hfpay.HFPayManager;
import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.im.paysdk.WxPayResultListener;
import com.cylavik.im.paysdk.bean.ChannelOrderData;
import com.cylavik.im.paysdk.bean.ChannelOrderReqData;
import com.cylavik.im.paysdk.bean.PayInfoData;
import com.cylavik.im.paysdk.bean.PayModeData;
import com.cylavik.im.paysdk.bean.PayModelReqData;
import com.cylavik.im.paysdk.bean.PayResult;
import com.cylavik.im.paysdk.contract.PayContract;
import com.cylavik.im.paysdk.controller.PayRequest;
import com.cylavik.im.paysdk.paybase.network.BaseRespData;
import com.cylavik.im.paysdk.paybase.network.RemoteResponse;
import com.cylavik.im.paysdk.paybase.util.PayConvertUtil;
import com.cylavik.im.paysdk.util.ChannelUtil;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class PayPresenter extends BasePresenter<PayContract.View> implements PayContract.Presenter, WxPayResultListener {

    /**
     * Identifies the payment request in every server call and every reported result.
     */
    private final String requestSn;
    /**
     * Amount returned by loadPayModes; payAmount starts equal to it and may be replaced by the
     * selected channel's actualAmount or by updateAmount.
     */
    private long amount;
    private long payAmount;
    private String userName;
    /**
     * Stays "0" until loadPayModes preselects a channel, then is replaced by the mode the server
     * returns in createOrder.
     */
    private String payMode = "0";
    /**
     * Null until createOrder succeeds, so results reported earlier carry no order id.
     */
    private String payOrderId;
    /**
     * True from launching WeChat until onWxResult or onResume clears it; it also blocks
     * startAliPay.
     */
    private boolean wxPaying;
    /**
     * True while the Alipay worker thread is running, so a second Alipay or WeChat start is
     * ignored.
     */
    private boolean aliPaying;

    public PayPresenter(PayContract.View view, String requestSn) {
        super(view);
        this.requestSn = requestSn;
        // Registering here means release must be called to drop this presenter from the shared
        // manager.
        PayManagerInner.getInstance().setWxPayResultListener(this);
        if (ChannelUtil.getInstance().isUposLoaded()) {
            UPosManager.getInstance().setOnUPosPayListener(new UPosManager.OnUPosPayListener() {});
        }

        if (ChannelUtil.getInstance().isHfPayLoaded()) {
            HFPayManager.getInstance().setOnHFPosPayListner(new HFPayManager.OnHFPosPayListner() {
                @Override
                public void onHFPayDone(int resultCode) {
                    // HF result codes: 0 is success, -1 is failure, and any other value is
                    // reported as a cancel.
                    if (resultCode == 0) {
                        onPaySucceeded();
                    } else if (resultCode == -1) {
                        onPayFailed("支付失败");
                    } else {
                        onPayCancelled();
                    }
                }
            });
        }
    }

    /**
     * Reports a timeout; called when the server says no time is left on the request.
     */
    private void notifyPayExpired() {
        PayManagerInner.getInstance().notifyTimeout(PayManagerInner.buildResultInfo(requestSn, payOrderId, payAmount, payMode));
    }

    /**
     * Reports that the payment was closed without a result; used by onResume after a WeChat
     * launch.
     */
    private void notifyPayClosed() {
        PayManagerInner.getInstance().notifyClosed(PayManagerInner.buildResultInfo(requestSn, payOrderId, payAmount, payMode));
    }

    /**
     * 通知界面结束
     */
    @Override
    public void finish() {
        view.finishSelf();
    }

    private void startUPosPay(String appData) {
        // The view is cast to Context here and to Activity below, so the view must be an Activity.
        UmsPayManager.getInstance().init(((Context) view));

        try {
            JSONObject json = new JSONObject(appData);
            String tradeNo = json.optString("merOrderId");
            // This local amount comes from appData and shadows the field; it is the value sent to
            // the terminal.
            long amount = json.optLong("amount", 0);
            String mid = json.optString("billsMID");
            String tid = json.optString("billsTID");
            // With a zero or missing amount no payment is started and nothing is reported to the
            // view.
            if (amount > 0) {
                Bundle extra = new Bundle();
                // Every appData key is copied into the extras as a string, including the ones read
                // above.
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    extra.putString(key, json.getString(key));
                }
                UPos.from((Activity) view).startPay(tradeNo, PayConvertUtil.formatCentsToYuan(amount), extra, mid, tid, 20);
            }
        } catch (Exception e) {
            // JSON errors are only printed, so a malformed appData leaves the user with no
            // feedback.
            e.printStackTrace();
        }
    }

    private void startWxPay(String appData) {
        try {
            JSONObject json = new JSONObject(appData);
            String appId = json.optString("appId");
            String partnerId = json.optString("partnerId");
            String prepayId = json.optString("prepayId");
            String packageValue = json.optString("package");
            String nonceStr = json.optString("nonceStr");
            String timeStamp = json.optString("timeStamp");
            String sign = json.optString("sign");

            // Without an appId nothing happens and wxPaying is not set.
            if (!TextUtils.isEmpty(appId)) {
                IWXAPI api = WXAPIFactory.createWXAPI((Context) view, appId);
                api.registerApp(appId);
                // Returns before wxPaying is set, so onResume will not report a close after this
                // toast.
                if (api.getWXAppSupportAPI() < Build.PAY_SUPPORTED_SDK_INT) {
                    view.makeCustomToast("未安装微信或微信版本过低");
                    return;
                }

                // Set before the field check, so if any field is empty no request is sent, but
                // onResume will still report the payment as closed.
                wxPaying = true;
                if (!TextUtils.isEmpty(partnerId) && !TextUtils.isEmpty(prepayId)
                        && !TextUtils.isEmpty(packageValue) && !TextUtils.isEmpty(nonceStr)
                        && !TextUtils.isEmpty(timeStamp) && !TextUtils.isEmpty(sign)) {
                    PayReq payReq = new PayReq();

                    payReq.appId = appId;
                    payReq.partnerId = partnerId;
                    payReq.prepayId = prepayId;
                    payReq.packageValue = packageValue;
                    payReq.nonceStr = nonceStr;
                    payReq.timeStamp = timeStamp;
                    payReq.sign = sign;

                    // The result arrives later through onWxResult, or not at all, in which case
                    // onResume handles it.
                    api.sendReq(payReq);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPayCancelled() {
        PayManagerInner.getInstance().notifyCancel(PayManagerInner.buildResultInfo(requestSn, payOrderId, payAmount, payMode));
    }

    private void onPaySucceeded() {
        PayManagerInner.getInstance().notifySuccess(PayManagerInner.buildResultInfo(requestSn, payOrderId, payAmount, payMode));
    }

    @SuppressLint("CheckResult")
    public void loadPayModes() {
        PayModelReqData reqData = new PayModelReqData();
        reqData.requestSn = requestSn;
        // The SDK version and terminal type are fixed values sent with every mode query.
        reqData.sdkVersion = "1.0.0.2";
        reqData.terminalType = "3";

        // The request runs on an IO thread and both callbacks run on the main thread, where the
        // view may be touched.
        PayRequest.getInstance().queryPayMode(reqData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteResponse<BaseRespData<PayInfoData>>>() {
                    @Override
                    public void accept(RemoteResponse<BaseRespData<PayInfoData>> remoteResponse) throws Exception {
                        // A response arriving after the screen is gone is dropped.
                        if (!view.isActive()) {
                            return;
                        }

                        if (remoteResponse.code == 0) {
                            BaseRespData<PayInfoData> data = remoteResponse.data;
                            if (data != null && data.code == 0) {
                                // No time left on the request: report a timeout and close the
                                // screen instead of showing channels.
                                if (data.data.excessTime <= 0) {
                                    notifyPayExpired();

                                    view.finishSelf();
                                    return;
                                }
                                amount = data.data.amount;
                                userName = data.data.userName;
                                // Default charge is the full amount unless the chosen channel
                                // gives its own actual amount.
                                payAmount = amount;
                                view.hideLoading();
                                view.showTitle(data.data.product);
                                if (data.data.payMode != null) {
                                    // Removal goes through the iterator so the list can shrink
                                    // while it is being walked.
                                    for (Iterator<PayModeData> it = data.data.payMode.iterator(); it.hasNext(); ) {
                                        PayModeData mode = it.next();
                                        if (!ChannelUtil.getInstance().isChannelSupported(mode.payType)) {
                                            it.remove();
                                        }
                                    }

                                    if (!data.data.payMode.isEmpty()) {
                                        // The first supported channel is preselected; for example
                                        // amount 1000 with actualAmount 950 shows 1000 and 950,
                                        // while actualAmount 0 keeps 1000 for both.
                                        PayModeData mode = data.data.payMode.get(0);
                                        if (mode != null) {
                                            mode.isSelect = true;
                                            view.setSelectChannel(mode);
                                            payMode = mode.payType;
                                            if (mode.actualAmount > 0) {
                                                payAmount = mode.actualAmount;
                                            }
                                        }
                                        // The channel list is shown only when at least one
                                        // supported channel remains.
                                        view.showDetail(data.data.payMode);
                                    }
                                }
                                // Runs on every successful response, even when no channels are
                                // left.
                                view.showAmount(amount, payAmount);
                            } else {
                                // Business error: shows the server message, or a generic message
                                // when the body is missing.
                                view.showError(data != null ? data.message : "网络请求数据异常");
                            }
                        } else {
                            // Transport-level failure shows the view's default error.
                            view.showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        view.showError();
                    }
                });
    }

    private void startAliPay(String appData) {
        // Only one WeChat or Alipay payment may be in progress at a time.
        if (wxPaying || aliPaying) {
            return;
        }

        aliPaying = true;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) view);
                // payV2 blocks until the Alipay flow ends, which is why it runs on its own thread.
                final Map<String, String> result = alipay.payV2(appData, true);

                // If the view is no longer active the result is not handled and aliPaying is not
                // cleared.
                if (view.isActive()) {
                    ((Activity) view).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared on the UI thread before handling, so a new payment can start
                            // even if parsing fails.
                            aliPaying = false;
                            try {
                                PayResult payResult = new PayResult(result);
                                String resultInfo = payResult.getResult();
                                String resultStatus = payResult.getResultStatus();
                                // Alipay status 9000 is success and closes the screen; 6001 is a
                                // user cancel; any other status is a failure carrying the result
                                // text.
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    onPaySucceeded();
                                    view.finishSelf();
                                } else if (TextUtils.equals(resultStatus, "6001")) {
                                    onPayCancelled();
                                } else {
                                    onPayFailed(resultInfo);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            }
        };
        new Thread(payRunnable).start();
    }

    public void updateAmount(long newAmount) {
        // Zero or negative values keep the current payAmount, but the display is refreshed either
        // way.
        if (newAmount > 0) {
            payAmount = newAmount;
        }

        view.showAmount(amount, payAmount);
    }

    @SuppressLint("CheckResult")
    public void createOrder(String payMode) {
        ChannelOrderReqData reqData = new ChannelOrderReqData();
        reqData.requestSn = requestSn;
        reqData.deviceInfo = PayManagerInner.getInstance().getDeviceId();
        // The payMode parameter shadows the field; a non-numeric value throws here, on the
        // caller's thread, before any request is sent.
        reqData.paymentType = Integer.parseInt(payMode);
        // createOrder sends 0 here while PayQrCodePresenter sends 1.
        reqData.switchDirectConn = 0;
        PayRequest.getInstance().createChannelOrder(reqData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteResponse<BaseRespData<ChannelOrderData>>>() {
                    @Override
                    public void accept(RemoteResponse<BaseRespData<ChannelOrderData>> remoteResponse) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        if (remoteResponse.code == 0) {
                            view.hideLoading();
                            BaseRespData<ChannelOrderData> data = remoteResponse.data;
                            if (data != null && data.code == 0 && data.data != null
                                    && !TextUtils.isEmpty(data.data.payMode)) {
                                // Stored before dispatch so every later result report carries the
                                // server's mode and order id.
                                PayPresenter.this.payMode = data.data.payMode;
                                PayPresenter.this.payOrderId = data.data.payOrderId;
                                // Modes not listed fall through to default and do nothing.
                                switch (data.data.payMode) {
                                    case "51":
                                    case "101":
                                        startAliPay(data.data.appData);
                                        break;
                                    case "91":
                                    case "8":
                                        startWxPay(data.data.appData);
                                        break;
                                    case "5":
                                    case "10":
                                    case "4":
                                    case "9":
                                        // These four modes are the same set PayQrCodePresenter
                                        // accepts as QR orders.
                                        view.gotoQrCode(data.data.appData, data.data.payMode, payAmount, userName, payOrderId);
                                        break;
                                    case "33":
                                        view.gotoWebView(data.data.payUrl);
                                        break;
                                    case "6":
                                        startUPosPay(data.data.appData);
                                        break;
                                    case "120":
                                    case "130":
                                    case "140":
                                        // These three modes use a POS URL when appData has one,
                                        // otherwise the full HF parameters.
                                        handleHFPos(data.data.appData, data.data.payOrderId);
                                        break;
                                    case "121":
                                        startHFPay(data.data.appData, data.data.payOrderId);
                                        break;
                                    default:
                                        break;
                                }
                            } else {
                                // A missing payload or empty mode is shown as a toast with the
                                // server message or a generic one.
                                view.makeCustomToast(data != null ? data.message : "网络请求数据异常");
                            }
                        } else {
                            // Loading is hidden in every branch so the screen never stays blocked.
                            view.hideLoading();
                            view.makeCustomToast(remoteResponse.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        view.hideLoading();

                        view.makeCustomToast("异常");
                    }
                });
    }

    private void handleHFPos(String appData, String orderId) {
        try {
            JSONObject json = new JSONObject(appData);
            String url = json.optString("posUrl");
            // Without a posUrl this falls back to the parameter-based HF flow.
            if (TextUtils.isEmpty(url)) {
                startHFPay(appData, orderId);
            } else {
                // payAmount is passed as its plain decimal string; for example 950 becomes "950".
                view.gotoHFPay(String.valueOf(payAmount), orderId, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPayFailed(String msg) {
        // The message goes to the failure callback alongside the current result info.
        PayManagerInner.getInstance().notifyFailure(PayManagerInner.buildResultInfo(requestSn, payOrderId, payAmount, payMode), msg);
    }

    private void startHFPay(String appData, String orderId) {
        try {
            JSONObject json = new JSONObject(appData);
            // Missing keys become empty strings via optString, so the view always receives six
            // values.
            String notifyUrl = json.optString("notify_url");
            String merchantId = json.optString("merchantId");
            String merOperId = json.optString("merOperId");
            String channelId = json.optString("channelId");

            view.gotoHFPay(String.valueOf(payAmount), orderId, notifyUrl, merchantId, merOperId, channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onResume() {
        // Back on screen while still marked as paying means WeChat returned no result; reports a
        // close once and clears the flag so it is not reported twice.
        if (wxPaying) {
            wxPaying = false;

            notifyPayClosed();
        }
    }

    @Override
    public void onWxResult(int resultCode) {
        // Cleared first so a following onResume does not also report a close.
        wxPaying = false;
        // Only success closes the screen; failure and cancel keep it open for another attempt.
        if (resultCode == 0) {
            onPaySucceeded();

            view.finishSelf();
        } else if (resultCode == -1) {
            onPayFailed("支付失败");
        } else {
            onPayCancelled();
        }
    }

    public void release() {
        // Undoes the registration made in the constructor.
        PayManagerInner.getInstance().clearWxPayResultListener();
    }
}
