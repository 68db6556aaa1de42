/*
 * Declares app payment started from H5 or from web and app parameters, with results returned
 * through a callback or read back per Activity. ToPayResult carries an order number, code and
 * message back to H5. ToAppPayResult has two constructors that set different fields for success
 * and failure.
 */
package com.torsavex.cylavik.mp.api;

import android.app.Activity;

import com.torsavex.galaxy.common.base.Service;

/**
 * app支付服务
 */

public interface ToPayService extends Service {

    /**
     * The only callback; payByH5 requires it and passes the outcome as a ToPayResult.
     */
    interface ToPayCallback {
        void callbackH5(ToPayResult result);
    }

    class ToPayResult {
        public String orderNo;
        public int code;
        public String message;

        public ToPayResult(String orderNo, int code, String message) {
            this.orderNo = orderNo;
            this.code = code;
            this.message = message;
        }
    }


    class ToPayParams {
        public String orderNo;
        public String payType;
        public String extra;
    }

    class ToAppPayParams {
        public String orderNo;
        public String sign;
        public String notifyUrl;
        public String appId;
        public String extra;
    }

    class ToAppPayResult {
        public int code;
        public String errorMessage;
        public boolean success;
        public int errorCode;

        /**
         * Failure form: the code goes into errorCode, code stays 0 and success is false. For
         * example, new ToAppPayResult(-1, "x") gives code 0 and errorCode -1.
         */
        public ToAppPayResult(int code, String errorMessage) {
            errorCode = code;
            this.errorMessage = errorMessage;
            success = false;
        }

        /**
         * Success form: code is set, while errorCode stays 0 and errorMessage null. Check success
         * before choosing which code field to read.
         */
        public ToAppPayResult(int code) {
            this.code = code;
            success = true;
        }
    }


    /**
     * 由H5触发,调起第三方支付
     *
     * @param activity      必传
     * @param payForResult  必传 H5唤起支付结果回调接口
     */
    void payByH5(Activity activity, ToPayCallback payForResult);

    /**
     * 调起第三方支付
     *
     * @param toPayParams   必传
     * @param h5View        自定义WebView
     * @param isNativePage  是否原生页面
     */
    boolean payByWeb(ToPayParams toPayParams, Object h5View, boolean isNativePage);

    /**
     * 调起第三方支付
     *
     * @param toPayParams   必传
     * @param h5View        自定义WebView
     * @param isNativePage  是否原生页面
     */
    boolean payByApp(ToAppPayParams toPayParams, Object h5View, boolean isNativePage);

    /**
     * 获取App支付结果
     */
    ToAppPayResult getAppPayResult(Activity activity);
}
