/*
 * Callback that PayManagerInner forwards Wx result codes and page-finish requests to.
 */
package com.cylavik.im.paysdk;

public interface WxPayResultListener {
    void onWxResult(int errCode);
    void finish();
}
