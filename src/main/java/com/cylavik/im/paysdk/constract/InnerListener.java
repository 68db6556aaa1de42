/*
 * Callback that reports an integer payment status and requests finish.
 */
package com.cylavik.im.paysdk.constract;

public interface InnerListener {
    void onPayStatus(int status);
    void finish();
}
