/*
 * Holds a Context given at construction and an enabled flag read by isEnabled; no code here
 * assigns enabled, so it keeps Java's default of false.
 */
package com.torsavex.awesome.asr.builder;

import android.content.Context;

public class TxAsrBuilder {
    private Context context;
    private boolean enabled;

    public TxAsrBuilder(Context context) {
        this.context = context;
    }


    public Context getContext() {
        return context;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
