package com.cylavik.im.paysdk;

/**
 * Callback for pay results; onResp carries a coded result, onBack reports the user leaving without
 * a result.
 */
public interface IPayListenerInner {
    /**
     * 支付结果返回
     *
     * @param data 支付结果
     */
    void onResp(PayResultDataInner data);

    /**
     * 用户触发返回
     */
    void onBack();
}
