/*
 * Declares payment calls. payAsync reports a ToPayResult through ToPayCallback, payWithActivity
 * returns a ToAppPayResult directly, and two check methods take app or web pay params. The
 * ToAppPayResult constructors set isSuccess: the one-int form marks success with that result, the
 * code-and-message form marks failure, and the no-arg form leaves isSuccess false.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.Service;

public interface ToPayService extends Service {

    void payAsync(Activity activity, ToPayCallback callback);

    ToAppPayResult payWithActivity(Activity activity);

    boolean checkAppPay(ToAppPayParams params, Object object, boolean b);

    boolean checkWebPay(ToPayParams params, Object o, boolean b);

    interface ToPayCallback {
        void onPayResult(ToPayResult result);
    }

    class ToPayResult {

        public String requestSn;
        public int code;
        public String message;

        /**
         * content is stored in requestSn and type in code, so the parameter names differ from the
         * fields they fill.
         */
        public ToPayResult(String content, int type, String message) {
            this.requestSn = content;
            this.code = type;
            this.message = message;
        }

        public ToPayResult() {
        }
    }

    class ToPayParams {

        public String requestSn;
        public String tkPMti;
        public String incidentId;

    }

    class ToAppPayResult {

        public int result;
        public int code;
        public String message;
        public boolean isSuccess;

        public ToAppPayResult(int result) {
            this.result = result;
            this.isSuccess = true;
        }

        public ToAppPayResult() {
        }

        public ToAppPayResult(int code, String message) {
            this.code = code;
            this.message = message;
            this.isSuccess = false;
        }

    }

    class ToAppPayParams {
        public String type;
        public String appData;
        public String requestId;
        public String orderId;
        public String requestSn;

    }


}
