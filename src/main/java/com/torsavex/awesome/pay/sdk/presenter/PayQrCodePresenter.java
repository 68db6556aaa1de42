/*
 * Sends one of two network requests for a QR-code payment and turns each response into view
 * callbacks. startQuery checks the payment result of requestSn. stopQuery asks the server to
 * create a pay order. Both run on the IO scheduler and deliver results on the Android main thread.
 * Each call sends one request and does not repeat itself. The constructor sets requestSn,
 * paymentType, amount and payOrderId. stopQuery may replace payOrderId, and later success or
 * failure notices from startQuery then carry the new id.
 */
package com.torsavex.awesome.pay.sdk.presenter;

import android.text.TextUtils;

import com.torsavex.awesome.pay.base.network.BaseRespData;
import com.torsavex.awesome.pay.base.network.RemoteResponse;
import com.torsavex.awesome.pay.sdk.PayManagerInner;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderData;
import com.torsavex.awesome.pay.sdk.bean.ChannelOrderReqData;
import com.torsavex.awesome.pay.sdk.bean.PayResultData;
import com.torsavex.awesome.pay.sdk.contract.PayQrCodeContract;
import com.torsavex.awesome.pay.sdk.controller.PayRequest;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 扫码支付轮询查询
 */
public class PayQrCodePresenter extends BasePresenter<PayQrCodeContract.View> implements PayQrCodeContract.Presenter {

    /**
     * Serial number of the payment request; it is the query key and is also sent in order requests
     * and result info.
     */
    private String requestSn;
    /**
     * Order id put into the result info on success or failure; a successful order response with a
     * non-empty payMode overwrites it.
     */
    private String payOrderId;
    /**
     * Kept as a string but parsed with Integer.parseInt in stopQuery, so only decimal digits are
     * accepted there.
     */
    private String paymentType;
    private long amount;

    public PayQrCodePresenter(PayQrCodeContract.View view, String requestSn, String paymentType, long amount, String payOrderId) {
        super(view);
        this.requestSn = requestSn;
        this.paymentType = paymentType;
        this.amount = amount;
        this.payOrderId = payOrderId;
    }

    @Override
    public void startQuery() {
        // Queries the result for requestSn with the fixed type "F2F_PAY"; the two consumers below
        // handle the response and any thrown error.
        PayRequest.getInstance().queryPayResult(requestSn, "F2F_PAY")
                //线程调度
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                //发送请求
                .subscribe(new Consumer<RemoteResponse<BaseRespData<PayResultData>>>() {
                    @Override
                    public void accept(RemoteResponse<BaseRespData<PayResultData>> response) throws Exception {
                        handleResponse(response);
                    }

                    public void handleResponse(RemoteResponse<BaseRespData<PayResultData>> response) throws Exception {
                        // The response can arrive after the view is gone; returning here skips
                        // both the view callbacks and the PayManagerInner notification.
                        if (!view.isActive()) {
                            return;
                        }

                        // A non-zero transport code becomes a query error, e.g. msg "timeout" is
                        // shown as "支付结果查询失败 timeout".
                        if (response.code == 0) {
                            BaseRespData<PayResultData> responseData = response.data;
                            if (responseData != null) {
                                String msg = responseData.message;
                                String type = responseData.type;
                                //E:失败(当前是失败,马上结束,不用后续再执行了),S:成功(当前成功,马上结束.不用后续再执行了),其他是继续发送请求
                                switch (type) {
                                    case "E":
                                        // The result info is built when the response arrives, so
                                        // it uses whatever payOrderId the presenter holds at that
                                        // moment.
                                        PayManagerInner.getInstance().notifyFail(PayManagerInner.buildResultInfo(requestSn, payOrderId, amount, paymentType), msg);
                                        view.onPayError(msg);
                                        break;
                                    case "S":
                                        PayManagerInner.getInstance().notifySuccess(PayManagerInner.buildResultInfo(requestSn, payOrderId, amount, paymentType));
                                        view.onPaySuccess();
                                        break;
                                    default:
                                        // Any type other than E or S, for example a pending state,
                                        // is reported as still in progress, and nothing is sent to
                                        // PayManagerInner.
                                        view.onPayContinue();
                                        break;
                                }
                            } else {
                                view.onPayQueryError("支付结果查询为空");
                            }
                        } else {
                            view.onPayQueryError("支付结果查询失败 " + response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }
                        // The throwable is not passed on; the view always gets the same fixed text
                        // for any exception.
                        view.onPayQueryError("支付结果查询失败 异常");
                    }
                });
    }

    @Override
    public void stopQuery() {
        // Builds an order request from the stored fields plus the client id from PayManagerInner;
        // switchDirectConn is always 1.
        ChannelOrderReqData reqData = new ChannelOrderReqData();
        reqData.requestSn = requestSn;
        reqData.deviceInfo = PayManagerInner.getInstance().getClientId();
        // A non-numeric paymentType throws NumberFormatException here, before any request is sent.
        reqData.paymentType = Integer.parseInt(paymentType);
        reqData.switchDirectConn = 1;
        PayRequest.getInstance().createAppPayOrder(reqData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RemoteResponse<BaseRespData<ChannelOrderData>>>() {
                    @Override
                    public void accept(RemoteResponse<BaseRespData<ChannelOrderData>> response) throws Exception {
                        handleResponse(response);
                    }

                    public void handleResponse(RemoteResponse<BaseRespData<ChannelOrderData>> response) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }
                        // There are two levels of codes: response.code for the call and
                        // responseData.code for the business result. If either is non-zero,
                        // onGetPayOrderFail gets that level's message.
                        if (response.code == 0) {
                            BaseRespData<ChannelOrderData> responseData = response.data;
                            if (responseData != null) {
                                if (responseData.code == 0) {
                                    if (responseData.data != null) {
                                        if (!TextUtils.isEmpty(responseData.data.payMode)) {
                                            // The id is stored for any non-empty payMode, even one
                                            // that does not lead to onGetPayOrderSucc below.
                                            payOrderId = responseData.data.payOrderId;
                                            // Only payMode "4", "9", "5" or "10" passes appData to
                                            // the view; other modes only update payOrderId.
                                            if (responseData.data.payMode.equals("4")
                                                    || responseData.data.payMode.equals("9")
                                                    || responseData.data.payMode.equals("5")
                                                    || responseData.data.payMode.equals("10")) {
                                                String pathQr = responseData.data.appData;
                                                view.onGetPayOrderSucc(pathQr);
                                            }
                                        }
                                    }
                                } else {
                                    view.onGetPayOrderFail(responseData.message);
                                }
                            }
                        } else {
                            view.onGetPayOrderFail(response.msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        if (!view.isActive()) {
                            return;
                        }
                        // Any thrown error becomes the same fixed failure text.
                        view.onGetPayOrderFail("异常");
                    }
                });
    }
}
