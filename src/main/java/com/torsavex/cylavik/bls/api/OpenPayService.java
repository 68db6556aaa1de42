/*
 * Payment contract: the Alipay and WeChat calls each take a parameter holder, an untyped callback
 * object and a flag, and return a boolean. checkWechatPay reports both a result and whether the
 * WeChat app is installed.
 */
package com.torsavex.cylavik.bls.api;

import android.app.Activity;

import com.torsavex.awesome.common.base.Service;

public interface OpenPayService extends Service {

    class OpenWechatParams {
        public String query;
        public String extInfo;
        public String requestId;
        public String orderId;
        public String businessType;
    }

    class OpenWechatResult {
        public boolean result;
        public boolean isWxAppInstalled;
    }

    class OpenAlipayParams {
        public String requestId;
        public String orderId;
        public String webUrl;
        public String alipayUrl;
    }

    boolean payWithAlipay(OpenAlipayParams params, Object callbackFucObject, boolean isH5Pay);

    boolean payWithWechat(OpenWechatParams params, Object callbackFucObject, boolean fromRouter);

    String getAppPayInfo(Activity activity);

    OpenWechatResult checkWechatPay();
}
