package com.cylavik.crm.biz.pay.upos;

/**
 * Holds the listener of the POS payment in progress; the pay screen sets it when the POS channel
 * is loaded.
 */
public class UPosManager {

    private static final UPosManager INSTANCE = new UPosManager();
    private OnUPosPayListener listener;

    private UPosManager() {
    }

    public static UPosManager getInstance() {
        return INSTANCE;
    }

    public void setOnUPosPayListener(OnUPosPayListener listener) {
        this.listener = listener;
    }

    public interface OnUPosPayListener {
    }
}
