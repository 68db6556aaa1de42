package com.torsavex.cylavik.bls.common;

/**
 * Event carrying only a success flag for an option operation.
 */
public class OptionResultEvent {
    public boolean mSuccess;
    /**
     * The same value as mSuccess, under the name some subscribers read.
     */
    public boolean success;

    public OptionResultEvent(boolean success) {
        mSuccess = success;
        this.success = success;
    }
}
