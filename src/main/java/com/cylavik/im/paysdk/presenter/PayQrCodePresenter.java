/*
 * Backs the QR-code payment screen. createQrOrder requests a channel order and, for modes 4, 5, 9
 * or 10, hands the returned appData to the view as the QR content and keeps the new payOrderId.
 * queryPayResult asks the server for the request's result and maps it to success, error or
 * continue; success and error are also reported through PayManagerInner with the constructor's
 * requestSn, payType and amount and the latest payOrderId.
 */
package com.cylavik.im.paysdk.presenter;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.im.paysdk.bean.ChannelOrderData;
import com.cylavik.im.paysdk.bean.ChannelOrderReqData;
import com.cylavik.im.paysdk.bean.PayResultData;
import com.cylavik.im.paysdk.contract.PayQrCodeContract;
import com.cylavik.im.paysdk.controller.PayRequest;
import com.cylavik.im.paysdk.paybase.network.BaseRespData;
import com.cylavik.im.paysdk.paybase.network.RemoteResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class PayQrCodePresenter extends BasePresenter<PayQrCodeContract.View> implements PayQrCodeContract.Presenter {

    private String requestSn;
    private String payType;
    private long amount;
    /**
     * Starts as the id passed in and is replaced whenever createQrOrder gets a valid order.
     */
    private String payOrderId;

    public PayQrCodePresenter(PayQrCodeContract.View view, String requestSn, String payType, long amount, String payOrderId) {
        super(view);

        this.requestSn = requestSn;
        this.payType = payType;
        this.amount = amount;
        this.payOrderId = payOrderId;
    }

    @Override
    @SuppressLint("CheckResult")
    public void queryPayResult() {
        // Results are looked up by request, not by payOrderId.
        PayRequest.getInstance().queryPayResult(requestSn, "F2F_PAY")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteResponse<BaseRespData<PayResultData>>>() {
                    @Override
                    public void accept(RemoteResponse<BaseRespData<PayResultData>> remoteResponse) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        // Each failure path calls onPayQueryError with a reason; on success the
                        // outcome is taken from the wrapper's type and message.
                        if (remoteResponse.code == 0) {
                            BaseRespData<PayResultData> data = remoteResponse.data;
                            if (data != null) {
                                // The outcome is read from the top-level type and message of the
                                // wrapper, not from its payload.
                                onPayResult(data.type, data.message);
                            } else {
                                view.onPayQueryError("支付结果查询为空");
                            }
                        } else {
                            view.onPayQueryError("支付结果查询失败 " + remoteResponse.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        view.onPayQueryError("支付结果查询失败 异常");
                    }
                });
    }

    private void onPayResult(String payResult, String message) {
        // "S" is success and "E" is an error; any other value is treated as still pending and the
        // view is told to continue.
        switch (payResult) {
            case "S": {

                PayManagerInner.getInstance().notifySuccess(PayManagerInner.buildResultInfo(requestSn, payOrderId, amount, payType));

                view.onPaySuccess();
                break;
            }
            case "E":
                PayManagerInner.getInstance().notifyFailure(PayManagerInner.buildResultInfo(requestSn, payOrderId, amount, payType), message);

                view.onPayError(message);
                break;
            default:
                view.onPayContinue();
                break;
        }
    }

    @Override
    @SuppressLint("CheckResult")
    public void createQrOrder() {
        ChannelOrderReqData reqData = new ChannelOrderReqData();
        reqData.requestSn = requestSn;
        reqData.deviceInfo = PayManagerInner.getInstance().getDeviceId();
        // Throws for a non-numeric payType before any request is made.
        reqData.paymentType = Integer.parseInt(payType);
        // Sends 1, unlike the 0 that PayPresenter.createOrder sends.
        reqData.switchDirectConn = 1;
        PayRequest.getInstance().createChannelOrder(reqData)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteResponse<BaseRespData<ChannelOrderData>>>() {
                    @Override
                    public void accept(RemoteResponse<BaseRespData<ChannelOrderData>> remoteResponse) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        if (remoteResponse.code == 0) {
                            BaseRespData<ChannelOrderData> data = remoteResponse.data;
                            // With a missing body no view callback runs at all.
                            if (data != null) {
                                if (data.code == 0) {
                                    // A payload without a mode, or with a mode other than the four
                                    // QR modes, gets no view callback, though payOrderId may still
                                    // be updated.
                                    if (data.data != null && !TextUtils.isEmpty(data.data.payMode)) {
                                        payOrderId = data.data.payOrderId;
                                        if (data.data.payMode.equals("4") || data.data.payMode.equals("9")
                                                || data.data.payMode.equals("5") || data.data.payMode.equals("10")) {
                                            // appData is used directly as the QR code content.
                                            String qrCodeUrl = data.data.appData;
                                            view.onGetPayOrderSucc(qrCodeUrl);
                                        }
                                    }
                                } else {
                                    view.onGetPayOrderFail(data.message);
                                }
                            }
                        } else {
                            // A transport-level failure passes the server's raw message to the
                            // view.
                            view.onGetPayOrderFail(remoteResponse.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }

                        // Any thrown error is shown as a generic failure.
                        view.onGetPayOrderFail("异常");
                    }
                });
    }
}
