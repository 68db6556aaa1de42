package com.torsavex.awesome.utils.android;

import android.content.Context;

import com.torsavex.awesome.utils.GlobalConfiguration;

/**
 * Gives code without a context of its own the application context. The class object also serves
 * GlobalConfiguration as the lock for its lazy context lookup.
 */
public final class ContextGetter {

    private ContextGetter() {
    }

    /**
     * Returns the application context, or null when none is known yet.
     */
    public static Context a() {
        return GlobalConfiguration.getInstance().getContext();
    }
}
