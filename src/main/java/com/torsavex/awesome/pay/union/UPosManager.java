/*
 * Holds one process-wide listener that the payment screen tells when a payment ends. setListener
 * replaces any earlier listener, and notifyPayDone does nothing while none is set.
 */
package com.torsavex.awesome.pay.union;

/**
 * upos 管理
 */
public class UPosManager {

    private static final UPosManager INSTANCE = new UPosManager();
    /**
     * This is a strong reference and stays until it is replaced, for example by setListener(null).
     */
    private OnUPosPayListener listener;

    private UPosManager() {
    }

    public static UPosManager getInstance() {
        return INSTANCE;
    }

    public void setListener(OnUPosPayListener listener) {
        this.listener = listener;
    }

    /**
     * @param result 0表示成功，-1表示失败
     */
    public void notifyPayDone(int result) {
        if (listener != null) {
            listener.onPayDone(result);
        }
    }

    public interface OnUPosPayListener {
        /**
         * 支付完成
         *
         * @param result 0表示成功，-1表示失败
         */
        void onPayDone(int result);
    }
}
