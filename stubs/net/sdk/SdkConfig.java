// Stand-in for the one-key login SDK's settings (the first commit holds part of it; no registry serves it), written from its callers in the app.
package net.sdk;

import android.content.Context;

import sdk.verify.base.ContextHolder;

/**
 * Settings of the one-key verification SDK; the context is the one the SDK was initialised with.
 */
public final class SdkConfig {

    private SdkConfig() {
    }

    public static Context getContext() {
        return ContextHolder.getContext();
    }
}
