// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.auth.base;

import android.content.Context;

/**
 * Application context of the one-key sign-in SDK, kept in sdk.verify.base.ContextHolder so that
 * both packages see the one set when the SDK is initialised.
 */
public final class ContextHolder {

    private ContextHolder() {
    }

    public static void setContext(Context ctx) {
        sdk.verify.base.ContextHolder.setContext(ctx);
    }

    public static Context getContext() {
        return sdk.verify.base.ContextHolder.getContext();
    }
}
