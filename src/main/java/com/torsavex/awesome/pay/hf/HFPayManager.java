/*
 * Process-wide single instance that holds one pay-result listener and forwards each result code to
 * it. Setting a new listener replaces the old one, and a code dispatched while none is set is
 * dropped.
 */
package com.torsavex.awesome.pay.hf;

public class HFPayManager {

    private OnHFPosPayListener listener;

    private static final HFPayManager instance = new HFPayManager();

    private HFPayManager() {
    }

    public static HFPayManager getInstance() {
        return instance;
    }

    public void setListener(OnHFPosPayListener listener) {
        this.listener = listener;
    }

    public void dispatchPayDone(int code) {
        if (listener != null) {
            listener.onHFPayDone(code);
        }
    }

    public interface OnHFPosPayListener {
        void onHFPayDone(int code);
    }

}
