// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.core;

import android.view.View;

/**
 * Keeps the view the auth page shows while it waits for the operator.
 */
public final class LoadingViewRegistry {
    private static View loadingView;

    private LoadingViewRegistry() {
    }

    public static synchronized void register(View view) {
        loadingView = view;
    }
}
