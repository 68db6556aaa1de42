/*
 * Drives a cashier screen for one request serial number. It fetches the order and its pay modes,
 * drops modes whose channel the client can't serve, then creates a channel order for the chosen
 * type and hands the returned app data to the matching launcher: WeChat app or mini program,
 * Alipay, UmsPayManager with UPos, HF, QR code or web view. Results come back by several paths:
 * the WeChat listener, the UPos and HF listeners set in the constructor, the Alipay result posted
 * to the UI thread, onResume after the user returns, and a bounded poll of the pay result. Each
 * path ends in a notify helper, which reports requestSn, payOrderId, payableAmount and
 * selectedPayType through PayManagerInner. loadPayInfo must succeed before requestPayByType can
 * use the cached response, and onDestroy detaches the WeChat listener and stops polling.
 */
package com.torsavex.awesome.pay.sdk.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.torsavex.awesome.pay.base.network.BaseRespData;
import com.torsavex.awesome.pay.base.network.RemoteResponse;
import com.torsavex.awesome.pay.base.util.PayConvertUtil;
import com.torsavex.awesome.pay.hf.HFPayManager;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.WxPayResultListener;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderData;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderReqData;
import com.torsavex.awesome.pay.sdk.bean.PayInfoData;
import com.torsavex.awesome.pay.sdk.bean.PayModeData;
import com.torsavex.awesome.pay.sdk.bean.PayModelReqData;
import com.torsavex.awesome.pay.sdk.bean.PayResult;
import com.torsavex.awesome.pay.sdk.bean.PayResultData;
import com.torsavex.awesome.pay.sdk.contract.PayContract;
import com.torsavex.awesome.pay.sdk.controller.PayRequest;
import com.torsavex.awesome.pay.sdk.track.monitor.WeixinMonitorTrack;
import com.torsavex.awesome.pay.sdk.util.ChannelUtil;
import com.torsavex.awesome.pay.sdk.util.Strings;
import com.torsavex.awesome.pay.union.UPos;
import com.torsavex.awesome.pay.union.UPosManager;
import com.chinaums.mposplugin.aar.UmsPayManager;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPresenter extends BasePresenter<PayContract.View> implements WxPayResultListener {
    private static final String logTag = PayPresenter.class.getSimpleName();

    /**
     * Identifies the payment request: it is sent with every query and order request and appended
     * to the mini program launch path.
     */
    private final String requestSn;
    /**
     * Subscription of the pay-result query in flight, kept so stopPolling can dispose it; null
     * when none is pending.
     */
    private Disposable pollDisposable;
    /**
     * Pay info from the last successful loadPayInfo; requestPayByType reads cashierGw from it for
     * type "212".
     */
    private BaseRespData<PayInfoData> payInfoResp;

    /**
     * Pay type carried in result notifications: starts as "0", becomes the first available mode
     * after loading, and is replaced by the server's payMode once a channel order is created.
     */
    private String selectedPayType = "0";
    private long totalAmount;
    /**
     * Amount actually charged. It starts equal to totalAmount and is replaced by the first mode's
     * positive actualAmount or by updatePayAmount. It is passed to the QR and HF screens and to
     * every notification.
     */
    private long payableAmount;

    private String payerName;
    /**
     * Order id from the app pay order response; it stays null until requestPayByType gets one, so
     * notifications sent earlier carry null.
     */
    private String payOrderId;

    /**
     * Queries made in the current poll run; stopPolling resets it to 0.
     */
    private int pollCount = 0;
    /**
     * Set once a WeChat app payment is sent. onWxPayResult clears it; if it is still set when the
     * screen resumes, onResume reports a processing result. It also blocks an Alipay launch.
     */
    private boolean isWxAppPaying;
    /**
     * Keeps a second Alipay payment from starting while one is running.
     */
    private boolean isAliPaying;
    /**
     * True only when sendReq for the mini program returned true; onResume then polls for the
     * result.
     */
    private boolean isMiniProgramLaunched;

    /**
     * Registers as the WeChat result listener, and as the UPos and HF listener only when
     * ChannelUtil reports that module loaded.
     */
    public PayPresenter(PayContract.View view, String requestSn) {
        super(view);
        this.requestSn = requestSn;
        PayManagerInner.getInstance().setWxPayResultListener(this);
        if (ChannelUtil.getInstance().isUposLoaded())
            UPosManager.getInstance().setListener(this::handleUPosResult);
        if (ChannelUtil.getInstance().isHfLoaded())
            HFPayManager.getInstance().setListener(this::handleHFPayResult);
    }

    /**
     * Maps the UPos result code: 0 is success, -1 is failure with a generic message, and any other
     * value, e.g. 1, is reported as cancel.
     */
    private void handleUPosResult(int result) {
        if (result == 0) {
            notifyPaySuccess();
        } else if (result == -1) {
            notifyPayFail("支付失败");
        } else {
            notifyPayCancel();
        }
    }

    /**
     * Same mapping for HF results. Neither listener closes the screen on success, unlike the
     * WeChat and Alipay paths.
     */
    private void handleHFPayResult(int result) {
        if (result == 0) {
            notifyPaySuccess();
        } else if (result == -1) {
            notifyPayFail("支付失败");
        } else {
            notifyPayCancel();
        }
    }

    /**
     * Queries the pay modes on an IO thread and delivers the reply on the main thread, so the
     * handlers can touch the view directly.
     */
    public void loadPayInfo() {
        PayModelReqData data = new PayModelReqData();
        data.requestSn = requestSn;
        data.sdkVersion = "1.0.0.2";
        data.terminalType = "3";
        PayRequest.getInstance()
                .queryPayMode(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayInfoResponse, this::onPayInfoError);
    }

    /**
     * Checks status at two levels: response.code for the transport reply and data.code for the
     * business result. A business failure shows the server message, or a fallback text when data
     * is null.
     */
    private void onPayInfoResponse(RemoteResponse response) throws Exception {
        // A reply that arrives after the view is inactive is dropped; every network handler below
        // does the same.
        if (!view.isActive()) return;
        if (response.code == 0) {
            BaseRespData data = (BaseRespData) response.data;
            if (data == null || data.code != 0) {
                String msg = data != null ? data.message : "网络请求数据异常";
                view.showError(msg);
                return;
            }
            payInfoResp = data;
            // 支付超时
            if (((PayInfoData) data.data).excessTime <= 0) {
                // An order with excessTime of 0 or less reports a timeout and closes the screen
                // before any mode is shown.
                notifyPayExpired();
                view.finishSelf();
                return;
            }
            totalAmount = ((PayInfoData) data.data).amount;
            payerName = ((PayInfoData) data.data).userName;
            // Payable starts equal to the total and changes only if the first available mode has a
            // positive actualAmount.
            payableAmount = totalAmount;

            view.hideLoading();
            view.showTitle(((PayInfoData) data.data).product);
            if (((PayInfoData) data.data).payMode != null) {
                // Removes unavailable modes in place, so the list shown and the one cached in
                // payInfoResp both exclude them.
                Iterator<PayModeData> iterator = ((PayInfoData) data.data).payMode.iterator();
                while (iterator.hasNext()) {
                    PayModeData payModeData = iterator.next();
                    if (!ChannelUtil.getInstance().isChannelAvailable(payModeData.payType)) {
                        iterator.remove();
                    }
                }
                // The first remaining mode becomes the default. For example, with modes [8, 51]
                // and 8 unavailable, 51 is selected; if its actualAmount is 990 against an amount
                // of 1000, payable becomes 990.
                if (!((PayInfoData) data.data).payMode.isEmpty()) {
                    PayModeData firstPayMode = ((PayInfoData) data.data).payMode.get(0);
                    if (firstPayMode != null) {
                        firstPayMode.isSelect = true;
                        view.setSelectChannel(firstPayMode);
                        selectedPayType = firstPayMode.payType;
                        if (firstPayMode.actualAmount > 0) {
                            payableAmount = firstPayMode.actualAmount;
                        }
                    }
                    view.showDetail(((PayInfoData) data.data).payMode);
                }
            }
            // Runs even when payMode is null or empty, so the bank list and the amounts still
            // appear.
            view.initEBankDataList(((PayInfoData) data.data).cashierGw);
            view.showAmount(totalAmount, payableAmount);
        } else {
            // A failed transport reply shows the view's default error.
            view.showError();
        }
    }

    /**
     * Network and parse errors are logged and shown as the default error.
     */
    private void onPayInfoError(Throwable throwable) throws Exception {
        if (!view.isActive()) return;
        Log.e(logTag, Log.getStackTraceString(throwable));
        view.showError();
    }

    /**
     * A non-positive amount keeps the previous payable amount but still refreshes the display;
     * e.g. 0 leaves 990 shown.
     */
    public void updatePayAmount(long amount) {
        if (amount > 0) {
            payableAmount = amount;
        }
        view.showAmount(totalAmount, payableAmount);
    }

    /**
     * Creates a channel order for a mini program payment. Unlike requestPayByType, it calls
     * createChannelOrder and sends every successful reply to launchMiniProgram.
     */
    public void requestPayChannel(String payType) {
        ChannelOrderReqData data = new ChannelOrderReqData();
        data.requestSn = requestSn;
        data.deviceInfo = PayManagerInner.getInstance().getClientId();
        // parseInt throws NumberFormatException for a non-numeric payType before any request is
        // made.
        data.paymentType = Integer.parseInt(payType);
        data.switchDirectConn = 0;
        PayRequest.getInstance()
                .createChannelOrder(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onMiniProgramOrderResponse(payType, response), this::onMiniProgramOrderError);
    }

    /**
     * Hides the loading indicator on every reply, then launches the mini program with the order's
     * appData. A business failure or missing data shows the server message as a toast instead.
     */
    private void onMiniProgramOrderResponse(String payType, RemoteResponse response) throws Exception {
        if (!view.isActive()) return;
        if (response.code == 0) {
            view.hideLoading();
            BaseRespData data = (BaseRespData) response.data;
            if (data == null || data.code != 0 || data.data == null) {
                String msg = data != null ? data.message : "网络请求数据异常";
                view.makeCustomToast(msg);
                return;
            }
            launchMiniProgram(((ChannelOrderData) data.data).appData, payType);
        } else {
            view.hideLoading();
            view.makeCustomToast(response.msg);
        }
    }

    /**
     * Logs the failure, hides loading and shows a generic error toast.
     */
    private void onMiniProgramOrderError(Throwable throwable) throws Exception {
        if (!view.isActive()) return;
        Log.e(logTag, Log.getStackTraceString(throwable));
        view.hideLoading();
        view.makeCustomToast("异常");
    }

    /**
     * Each call counts one attempt in pollCount and replaces pollDisposable with the new query;
     * the reply decides whether to retry.
     */
    public void requestPayResult() {
        pollCount += 1;
        pollDisposable = PayRequest.getInstance()
                .queryPayResult(requestSn, "F2F_PAY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPayResultResponse, this::onPayResultError);
    }

    /**
     * A transport failure or empty data is retried like a pending result, so it also counts toward
     * the 10-query limit.
     */
    private void onPayResultResponse(RemoteResponse response) throws Exception {
        if (!view.isActive()) return;
        if (response.code != 0) {
            schedulePollRetry();
            return;
        }
        BaseRespData data = (BaseRespData) response.data;
        if (data == null) {
            schedulePollRetry();
            return;
        }
        // 记得取消轮询
        switch (data.type) {
            // "S" stops polling, reports success and closes the screen. "E" only stops polling and
            // notifies nothing. Any other type retries.
            case "S":
                stopPolling();
                notifyPaySuccess();
                view.finishSelf();
                break;
            case "E":
                stopPolling();
                break;
            default:
                schedulePollRetry();
                break;
        }
    }

    /**
     * A thrown error ends polling at once instead of retrying.
     */
    private void onPayResultError(Throwable throwable) throws Exception {
        if (!view.isActive()) return;
        Log.e(logTag, Log.getStackTraceString(throwable));
        stopPolling();
    }

    /**
     * While fewer than 10 queries have run, the next one is posted on the view's handler 1.5 s
     * later. After the 10th query pollCount is 10, so polling stops; reaching the limit reports
     * nothing.
     */
    private void schedulePollRetry() {
        if (pollCount < 10) {
            view.getHandler().postDelayed(this::requestPayResult, 1500);
        } else {
            stopPolling();
        }
    }

    /**
     * Resetting the counter lets the next requestPayResult start a fresh run of up to 10 queries.
     */
    public void stopPolling() {
        pollCount = 0;
        // Clears every pending callback and message on the view's handler, not only retries posted
        // here.
        view.getHandler().removeCallbacksAndMessages(null);
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    /**
     * Checks that appData is JSON with appid, userName and path, then asks WeChat to open the mini
     * program. Each failure shows a toast and sends SERVER_RESPONSE_ERROR or NOT_INSTALLED to the
     * monitor track. The view is cast to Activity and Context, so it must be an Activity.
     */
    public void launchMiniProgram(String appData, String payType) {
        if (TextUtils.isEmpty(appData)) {
            view.makeCustomToast("参数错误");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR, appData, payType);
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(appData);
        } catch (JSONException e) {
            view.makeCustomToast("参数校验失败，请稍后重试");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR, appData, payType);
            return;
        }
        // The key here is lowercase "appid", unlike "appId" in launchWeixinPay.
        String appId = jsonObject.optString("appid");
        String userName = jsonObject.optString("userName");
        // Defaults to 0 when the key is absent, which per the note below is the release build.
        int wxApiType = jsonObject.optInt("type", 0);
        String path = jsonObject.optString("path");
        // Appends requestSn as a query parameter, e.g. path "pages/pay" with requestSn "A1"
        // becomes "pages/pay?requestSn=A1".
        String launchPath = path.concat("?requestSn=" + requestSn);
        if (Strings.anyEmpty(appId, userName, path)) {
            view.makeCustomToast("参数校验失败，请稍后重试");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR, appData, payType);
            return;
        }
        // The third argument turns on signature checking in the WeChat SDK.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI((Context) view, appId, true);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if (!iwxapi.isWXAppInstalled()) {
            view.makeCustomToast("未安装微信");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.NOT_INSTALLED, appData, payType);
            return;
        }
        req.userName = userName;
        req.path = launchPath;
        // 正式版:0，测试版:1，体验版:2
        req.miniprogramType = wxApiType;
        // Only a true return from sendReq makes onResume poll; the status sent to the monitor
        // follows the same flag.
        isMiniProgramLaunched = iwxapi.sendReq(req);
        WeixinMonitorTrack.STATUS status = isMiniProgramLaunched ?
                WeixinMonitorTrack.STATUS.MINIPROGRAM_LAUNCH_SUCCESS :
                WeixinMonitorTrack.STATUS.MINIPROGRAM_LAUNCH_FAIL;
        WeixinMonitorTrack.report((Activity) view, requestSn, status, appData, payType);
    }

    /**
     * Type "212" creates no order and only refills the bank list from the cached pay info, so
     * loadPayInfo must have succeeded first. Every other type creates an app pay order, which
     * onChannelOrderResponse dispatches.
     */
    public void requestPayByType(String payType) {
        if ("212".equals(payType)) {
            view.initEBankDataList(payInfoResp.data.cashierGw);
            return;
        }

        ChannelOrderReqData data = new ChannelOrderReqData();
        data.requestSn = requestSn;
        data.deviceInfo = PayManagerInner.getInstance().getClientId();
        data.paymentType = Integer.parseInt(payType);
        data.switchDirectConn = 0;
        PayRequest.getInstance()
                .createAppPayOrder(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onChannelOrderResponse(payType, response), this::onChannelOrderError);
    }

    /**
     * Stores the server's payMode and payOrderId before dispatch, so every later notification
     * carries them. Dispatch follows the requested payType, not the returned payMode.
     */
    private void onChannelOrderResponse(String payType, RemoteResponse response) throws Exception {
        if (!view.isActive()) return;
        if (response.code == 0) {
            view.hideLoading();
            BaseRespData data = (BaseRespData) response.data;
            if (data == null || data.code != 0 || data.data == null) {
                String msg = data != null ? data.message : "网络请求数据异常";
                view.makeCustomToast(msg);
                return;
            }
            selectedPayType = ((ChannelOrderData) data.data).payMode;
            payOrderId = ((ChannelOrderData) data.data).payOrderId;
            // A payType with no matching case does nothing more once loading is hidden.
            switch (payType) {
                case "8":
                case "91":
                    launchWeixinPay(((ChannelOrderData) data.data).appData, payType);
                    break;
                case "51":
                case "101":
                    launchAliPay(((ChannelOrderData) data.data).appData);
                    break;
                case "6":
                case "601":
                case "602":
                    launchUmsPay(((ChannelOrderData) data.data).appData);
                    break;
                case "4":
                case "5":
                case "9":
                case "10":
                    // QR types also pass the payable amount, the payer name and the order id to
                    // the QR screen.
                    view.gotoQrCode(((ChannelOrderData) data.data).appData, ((ChannelOrderData) data.data).payMode,
                            payableAmount, payerName, payOrderId);
                    break;
                case "33":
                    // Type "33" passes payUrl instead of appData.
                    view.gotoWebView(((ChannelOrderData) data.data).payUrl, ((ChannelOrderData) data.data).payMode);
                    break;
                case "120":
                case "140":
                case "130":
                    // The order id goes as the extra value. launchHfPosPay falls back to
                    // launchHfPay when appData has no posUrl.
                    launchHfPosPay(((ChannelOrderData) data.data).appData, ((ChannelOrderData) data.data).payOrderId);
                    break;
                case "121":
                    launchHfPay(((ChannelOrderData) data.data).appData, ((ChannelOrderData) data.data).payOrderId);
                    break;
                case "50":
                    // Type "50" hands appData and payType to openAliH5WebView instead of the
                    // PayTask path.
                    view.openAliH5WebView(((ChannelOrderData) data.data).appData, payType);
                    break;
            }
        } else {
            view.hideLoading();
            view.makeCustomToast(response.msg);
        }
    }

    private void onChannelOrderError(Throwable throwable) throws Exception {
        if (!view.isActive()) return;
        Log.e(logTag, Log.getStackTraceString(throwable));
        view.hideLoading();
        view.makeCustomToast("异常");
    }

    /**
     * Checks in order: appData is non-empty, it parses as JSON, all seven fields are present,
     * WeChat is installed, the app registers, and the supported API level is high enough. The
     * first failing step is reported to the monitor track and the method returns; only when all
     * pass does it set isWxAppPaying and send the PayReq.
     */
    private void launchWeixinPay(String appData, String payType) {
        if (TextUtils.isEmpty(appData)) {
            view.makeCustomToast("参数错误");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR, appData, payType);
            return;
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(appData);
        } catch (JSONException e) {
            view.makeCustomToast("参数校验失败，请稍后重试");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR, appData, payType);
            return;
        }
        String appId = jsonObject.optString("appId");
        String partnerId = jsonObject.optString("partnerId");
        String prepayId = jsonObject.optString("prepayId");
        String weixinPackage = jsonObject.optString("package");
        String nonceStr = jsonObject.optString("nonceStr");
        String timeStamp = jsonObject.optString("timeStamp");
        String sign = jsonObject.optString("sign");
        if (Strings.anyEmpty(appId, partnerId, prepayId, weixinPackage, nonceStr, timeStamp, sign)) {
            view.makeCustomToast("参数校验失败，请稍后重试");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.SERVER_RESPONSE_ERROR, appData, payType);
            return;
        }
        IWXAPI iwxapi = WXAPIFactory.createWXAPI((Context) view, appId);
        if (!iwxapi.isWXAppInstalled()) {
            view.makeCustomToast("未安装微信");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.NOT_INSTALLED, appData, payType);
            return;
        }
        // A failed registration returns with no toast, only a REGISTER_FAIL report.
        if (!iwxapi.registerApp(appId)) {
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.REGISTER_FAIL, appData, payType);
            return;
        }
        int wxAppSupportAPI = iwxapi.getWXAppSupportAPI();
        // An installed WeChat whose supported API level is below this constant is rejected and
        // reported as VERSION_INVALID.
        if (wxAppSupportAPI < 0x22000001) {
            view.makeCustomToast("微信版本过低");
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.VERSION_INVALID, appData, payType);
            return;
        }
        // Set before sending, whatever sendReq returns, so onResume reports a no-callback result
        // if onWxPayResult hasn't cleared it by then.
        isWxAppPaying = true;
        PayReq payReq = new PayReq();
        payReq.appId = appId;
        payReq.partnerId = partnerId;
        payReq.prepayId = prepayId;
        payReq.packageValue = weixinPackage;
        payReq.nonceStr = nonceStr;
        payReq.timeStamp = timeStamp;
        payReq.sign = sign;
        WeixinMonitorTrack.STATUS status = iwxapi.sendReq(payReq) ?
                WeixinMonitorTrack.STATUS.APP_LAUNCH_SUCCESS :
                WeixinMonitorTrack.STATUS.APP_LAUNCH_FAIL;
        WeixinMonitorTrack.report((Activity) view, requestSn, status, appData, payType);
    }

    /**
     * Returns at once while a WeChat or Alipay payment is in flight. payV2 blocks, so it runs on a
     * new thread, and its result is posted to the UI thread only if the view is still active.
     */
    private void launchAliPay(String appData) {
        if (isWxAppPaying || isAliPaying) return;
        isAliPaying = true;
        new Thread(() -> {
            Map<String, String> result = new PayTask((Activity) view).payV2(appData, true);
            if (view.isActive()) {
                ((Activity) view).runOnUiThread(() -> onAliPayResult(result));
            }
        }).start();
    }

    /**
     * Clears the in-flight flag first, whatever the outcome. 6001 is reported as cancel; any other
     * status besides 9000, e.g. 4000, is reported as failure with the SDK's result text.
     */
    private void onAliPayResult(Map<String, String> result) {
        isAliPaying = false;
        try {
            PayResult payResult = new PayResult(result);

            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                notifyPaySuccess();
                view.finishSelf();
            } else if (TextUtils.equals(resultStatus, "6001")) {
                notifyPayCancel();
            } else {
                notifyPayFail(resultInfo);
            }
        } catch (Exception e) {
            // A failure here is only printed, so no notification is sent.
            e.printStackTrace();
        }
    }

    /**
     * Initialises UmsPayManager, then starts a UPos payment only when appData has a positive
     * amount. Every JSON key is copied as a string into a Bundle, which is passed with the order
     * id, the converted amount and the bill ids.
     */
    private void launchUmsPay(String appData) {
        UmsPayManager.getInstance().init((Context) view);
        try {
            JSONObject jsonObject = new JSONObject(appData);
            String merOrderId = jsonObject.optString("merOrderId");
            long amount = jsonObject.optLong("amount", 0L);
            String billsMID = jsonObject.optString("billsMID");
            String billsTID = jsonObject.optString("billsTID");
            // A missing or zero amount starts nothing and reports nothing.
            if (amount > 0) {
                Bundle bundle = new Bundle();
                Iterator iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = (String) iterator.next();
                    // getString turns non-string values into text, e.g. an amount of 100 is stored
                    // as "100".
                    String value = jsonObject.getString(key);
                    bundle.putString(key, value);
                }
                UPos.of((Activity) view).startPay(merOrderId, PayConvertUtil.convertAmount(amount),
                        bundle, billsMID, billsTID, 20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the POS flow when appData has posUrl and otherwise passes the same data to launchHfPay.
     * The payable amount is sent as a decimal string, e.g. 990 becomes "990".
     */
    private void launchHfPosPay(String appData, String extra) {
        try {
            JSONObject jsonObject = new JSONObject(appData);
            String posUrl = jsonObject.optString("posUrl");
            // 若无posUrl，返回降级链接
            if (TextUtils.isEmpty(posUrl))
                launchHfPay(appData, extra);
            else
                view.gotoHFPay(String.valueOf(payableAmount), extra, posUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads notify_url, merchantId, merOperId and channelId. optString turns missing keys into
     * empty strings, so gotoHFPay is called even then.
     */
    private void launchHfPay(String appData, String extra) {
        try {
            JSONObject jsonObject = new JSONObject(appData);
            String postUrl = jsonObject.optString("notify_url");
            String merchantId = jsonObject.optString("merchantId");
            String merOperId = jsonObject.optString("merOperId");
            String channelId = jsonObject.optString("channelId");
            view.gotoHFPay(String.valueOf(payableAmount), extra, postUrl, merchantId, merOperId, channelId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs when the screen returns to the front. A WeChat app payment still flagged here got no
     * callback, so it is reported as processing.
     */
    public void onResume() {
        if (isWxAppPaying) {
            isWxAppPaying = false;
            // 无回调
            notifyPayNoCallback();
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.NO_CALLBACK_USER_BACK, "", "");
        }
        // After a mini program launch, reports the return and starts a new poll. Stopping first
        // resets pollCount and drops pending retries, so the new run gets all 10 queries.
        if (isMiniProgramLaunched) {
            isMiniProgramLaunched = false;
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.MINIPROGRAM_BACK, "", "");
            // 主动查询
            stopPolling();
            requestPayResult();
        }
    }

    /**
     * Detaches the WeChat listener and stops polling, which also clears the callbacks pending on
     * the view's handler.
     */
    public void onDestroy() {
        PayManagerInner.getInstance().clearWxPayResultListener();
        stopPolling();
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * Receives the WeChat result code: 0 reports success and closes the screen, -1 reports
     * failure, and anything else reports cancel; each outcome is also sent to the monitor track.
     * isWxAppPaying is cleared first, so onResume won't also report a missing callback.
     */
    @Override
    public void onWxPayResult(int code) {
        isWxAppPaying = false;
        if (code == 0) {
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.CALLBACK_PAY_SUCCESS, "", "");
            notifyPaySuccess();
            view.finishSelf();
        } else if (code == -1) {
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.CALLBACK_PAY_FAIL, "", "");
            notifyPayFail("支付失败");
        } else {
            WeixinMonitorTrack.report((Activity) view, requestSn,
                    WeixinMonitorTrack.STATUS.CALLBACK_PAY_CANCEL, "", "");
            notifyPayCancel();
        }
    }

    /**
     * Every notify helper builds the result info from the current requestSn, payOrderId,
     * payableAmount and selectedPayType, so the host gets their values as of the call.
     */
    private void notifyPaySuccess() {
        PayManagerInner.getInstance().notifySuccess(
                PayManagerInner.buildResultInfo(requestSn, payOrderId, payableAmount, selectedPayType)
        );
    }

    /**
     * The message is passed along, e.g. the generic failure text or the Alipay result text.
     */
    private void notifyPayFail(String message) {
        PayManagerInner.getInstance().notifyFail(
                PayManagerInner.buildResultInfo(requestSn, payOrderId, payableAmount, selectedPayType), message
        );
    }

    /**
     * Reported as processing when the user returns from WeChat without a callback, so the final
     * state is left to the host.
     */
    private void notifyPayNoCallback() {
        PayManagerInner.getInstance().notifyProcessing(
                PayManagerInner.buildResultInfo(requestSn, payOrderId, payableAmount, selectedPayType)
        );
    }

    private void notifyPayCancel() {
        PayManagerInner.getInstance().notifyCancel(
                PayManagerInner.buildResultInfo(requestSn, payOrderId, payableAmount, selectedPayType)
        );
    }

    /**
     * Called only from onPayInfoResponse when excessTime is 0 or less.
     */
    private void notifyPayExpired() {
        PayManagerInner.getInstance().notifyTimeout(
                PayManagerInner.buildResultInfo(requestSn, payOrderId, payableAmount, selectedPayType)
        );
    }

}
