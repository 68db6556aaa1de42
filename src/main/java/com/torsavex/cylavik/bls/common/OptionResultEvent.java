package com.torsavex.cylavik.bls.common;

/**
 * Event carrying only a success flag for an option operation.
 */
public class OptionResultEvent {
    public boolean mSuccess;

    public OptionResultEvent(boolean success) {
        mSuccess = success;
    }
}
