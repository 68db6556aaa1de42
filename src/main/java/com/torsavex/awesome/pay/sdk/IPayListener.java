/*
 * Public callbacks delivering a simplified payment result and page dismissal.
 */
package com.torsavex.awesome.pay.sdk;

public interface IPayListener {

    void onResult(PayResultData data);

    void onDismiss();
}
