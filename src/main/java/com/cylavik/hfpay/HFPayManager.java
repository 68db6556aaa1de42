/*
 * Eagerly created singleton that holds one payment listener. onUposDone forwards the result code
 * to it and does nothing when no listener is set.
 */
package com.cylavik.hfpay;

public class HFPayManager {
    private static final HFPayManager HF_PAY_MANAGER = new HFPayManager();

    public static HFPayManager getInstance() {
        return HF_PAY_MANAGER;
    }

    private HFPayManager() {
        // 构造器私有化
    }

    private OnHFPosPayListner onHFPosPayListner;

    /**
     * Replaces any earlier listener; passing null stops further results from being delivered.
     */
    public void setOnHFPosPayListner(OnHFPosPayListner onHFPosPayListner) {
        this.onHFPosPayListner = onHFPosPayListner;
    }

    public void onUposDone(int retMsg) {
        if (onHFPosPayListner != null) {
            onHFPosPayListner.onHFPayDone(retMsg);
        }
    }

    public interface OnHFPosPayListner {
        void onHFPayDone(int retMsg);
    }
}
