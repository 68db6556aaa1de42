/*
 * Runs an Alipay SDK payment and reports the outcome through a callback. bookAliOrder rejects an
 * empty order string at once. Otherwise it calls PayTask.payV2 on an I/O thread, switches to the
 * main thread and maps the returned result status to a tracking status in an AliPayResult. A
 * non-empty call ends in one callback, from either the success path or the error path.
 */
package com.torsavex.awesome.pay.sdk.helper;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.torsavex.awesome.pay.sdk.bean.PayResult;
import com.torsavex.awesome.pay.sdk.track.monitor.AliMonitorTrack;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class AliPayHelper {
    public void bookAliOrder(final Activity activity, final String orderInfo, final AliPayResultCallback payResultCallback) {
        // An empty or null order string is reported synchronously on the calling thread, without
        // starting the SDK.
        if (TextUtils.isEmpty(orderInfo)) {
            payResultCallback.onPayResult(new AliPayResult(AliMonitorTrack.STATUS.SERVER_RESPONSE_ERROR));
            return;
        }
        Observable.create(new ObservableOnSubscribe<Map<String, String>>() {
            @Override
            public void subscribe(ObservableEmitter<Map<String, String>> emitter) throws Exception {
                // payV2 is a blocking call, which is why this runs under
                // subscribeOn(Schedulers.io()) while the callback is delivered on the main thread
                // via observeOn.
                final PayTask aliPay = new PayTask(activity);
                final Map<String, String> aliResult = aliPay.payV2(orderInfo, true);
                emitter.onNext(aliResult);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Map<String, String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Map<String, String> payResult) {
                        // Example: a map whose resultStatus is "4000", or has none at all, falls
                        // into the final else branch and gives PAY_FAIL with payResult still set.
                        AliPayResult result = new AliPayResult();
                        try {
                            PayResult aliResult = new PayResult(payResult);
                            /**
                             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                             */
                            String resultStatus = aliResult.getResultStatus();
                            // 判断resultStatus 为9000则代表支付成功
                            if (TextUtils.equals(resultStatus, "9000")) {
                                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                                result.status = AliMonitorTrack.STATUS.PAY_SUCCESS;
                            } else if (TextUtils.equals(resultStatus, "6001")) {
                                // 该笔订单用户取消支付
                                result.status = AliMonitorTrack.STATUS.PAY_CANCEL;
                            } else {
                                // 其它值判断为支付失败
                                result.status = AliMonitorTrack.STATUS.PAY_FAIL;
                            }
                            result.payResult = aliResult;

                        } catch (Exception e) {
                            // If wrapping the map throws, payResult stays null and the stack trace
                            // goes into errorMsg, so the caller still gets a callback.
                            result.status = AliMonitorTrack.STATUS.PAY_FAIL;
                            result.errorMsg = Log.getStackTraceString(e);
                        }
                        payResultCallback.onPayResult(result);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when payV2 or the emitter throws inside subscribe; the failure
                        // is reported as PAY_FAIL with the stack trace.
                        AliPayResult result = new AliPayResult(AliMonitorTrack.STATUS.PAY_FAIL);
                        result.errorMsg = Log.getStackTraceString(e);
                        payResultCallback.onPayResult(result);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 阿里支付回调
     */
    public interface AliPayResultCallback {
        void onPayResult(AliPayResult payResult);
    }

    /**
     * Result handed to the callback. With the no-argument constructor, status stays null until
     * onNext sets it, and payResult is set only when the SDK map was wrapped.
     */
    public static class AliPayResult {
        public AliMonitorTrack.STATUS status;
        public String errorMsg;
        public PayResult payResult;

        public AliPayResult() {
        }

        public AliPayResult(AliMonitorTrack.STATUS status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "AliPayResult{" +
                    "status=" + status +
                    ", errorMsg='" + errorMsg +
                    ", payResult=" + payResult +
                    '}';
        }
    }
}
