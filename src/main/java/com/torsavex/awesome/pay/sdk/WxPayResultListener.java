/*
 * Receives the WeChat result code forwarded by PayManagerInner.notifyWxPayResult.
 */
package com.torsavex.awesome.pay.sdk;

public interface WxPayResultListener {

    void onWxPayResult(int resultCode);
}
