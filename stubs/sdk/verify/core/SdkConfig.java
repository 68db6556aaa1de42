// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.core;

import sdk.verify.core.entity.AuthParams;

/**
 * The verify SDK's global settings for the auth page: whether it closes by itself, its portrait and
 * landscape settings, the event listener and the result callback. Each set replaces the earlier one.
 */
public final class SdkConfig {
    private static volatile boolean autoDismissAuthActivity = true;
    private static volatile boolean autoDismissLoginResult = true;
    private static volatile AuthParams authParams;
    private static volatile AuthParams landUiSettings;
    private static volatile AuthListener authListener;
    private static volatile AuthCallback authCallback;

    private SdkConfig() {
    }

    public static void setAutoDismissAuthActivity(boolean b) {
        autoDismissAuthActivity = b;
    }

    public static void setAutoDismissLoginResult(boolean b) {
        autoDismissLoginResult = b;
    }

    public static void setAuthParams(AuthParams params) {
        authParams = params;
    }

    public static void setLandUiSettings(AuthParams params) {
        landUiSettings = params;
    }

    public static void setAuthListener(AuthListener listener) {
        authListener = listener;
    }

    public static void setAuthCallback(AuthCallback callback) {
        authCallback = callback;
    }
}
