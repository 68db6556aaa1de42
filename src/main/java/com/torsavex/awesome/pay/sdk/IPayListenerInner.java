/*
 * Internal callbacks receiving the full result, including ResultInfo, and dismissal.
 */
package com.torsavex.awesome.pay.sdk;

public interface IPayListenerInner {

    void onResult(PayResultDataInner data);

    void onDismiss();
}
