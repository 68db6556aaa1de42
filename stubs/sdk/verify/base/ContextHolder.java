// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.base;

import android.content.Context;

/**
 * Application context of the one-key sign-in SDK, set once when the SDK is initialised.
 */
public final class ContextHolder {

    private static volatile Context context;

    private ContextHolder() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
