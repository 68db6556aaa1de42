/*
 * Public entry point of the payment SDK: a lazily created singleton whose init, startPay, finish
 * and onWxResult each forward to PayManagerInner. Callers run init first with the device id, the
 * IMEI, an optional listener and a theme (THEME_BASE by default), then startPay with a context and
 * the order params. finish closes the WeChat payment page, and onWxResult passes a WeChat result
 * code inward.
 */
package com.cylavik.paysdk;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cylavik.im.paysdk.IPayListenerInner;
import com.cylavik.im.paysdk.PayManagerInner;
import com.cylavik.im.paysdk.PayResultDataInner;

//支付管理类单例（PayManager.getInstance().init->PayManager.getInstance().startPay）
public class PayManager {
    /**
     * Holder idiom: the JVM initializes Holder on the first getInstance call, which gives
     * thread-safe lazy creation without locking.
     */
    private static class Holder {
        private static final PayManager INSTANCE = new PayManager();
    }

    public static PayManager getInstance() {
        return Holder.INSTANCE;
    }

    public static final int THEME_BASE = 0;
    public static final int THEME_MAODOU = 1;

    private PayManager() {

    }

    public void init(@NonNull String deviceId, @NonNull String imei, @Nullable IPayListener payListener) {
        init(deviceId, imei, payListener, THEME_BASE);
    }

    // 初始化需外部传入的参数
    // deviceId，imei,还有外部实现的支付界面回退监听，返回支付结果与对应支持方式的接口
    // theme:是否是毛豆支付 0.默认支付  1.毛豆支付
    public void init(@NonNull String deviceId, @NonNull String imei,
                     @Nullable final IPayListener payListener, int theme) {
        // The caller's listener is adapted to the inner interface, and each inner result is
        // converted into a public PayResultData. A null listener is passed through as null, so no
        // adapter is created.
        PayManagerInner.getInstance().init(deviceId, imei,
                payListener == null ? null : new IPayListenerInner() {
                    @Override
                    public void onBack() {
                        payListener.onBack();
                    }

                    @Override
                    public void onResp(PayResultDataInner payResultDataInner) {
                        PayResultData payResultData = new PayResultData();
                        payResultData.code = payResultDataInner.code;
                        payResultData.message = payResultDataInner.message;
                        // channel is read from the nested resultInfo, so the nested result becomes
                        // a single flat field in the public result.
                        payResultData.channel =
                                payResultDataInner.resultInfo.channel;
                        payListener.onResp(payResultData);
                    }
                }, theme);
    }

    public void startPay(@NonNull Context context, @NonNull String params) {
        PayManagerInner.getInstance().startPayActivity(context, params);
    }

    public void finish() {
        PayManagerInner.getInstance().finishWxPage();
    }


    public void onWxResult(int code) {
        PayManagerInner.getInstance().notifyWxResult(code);
    }
}
