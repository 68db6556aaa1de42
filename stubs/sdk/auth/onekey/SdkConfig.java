// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.auth.onekey;

import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;

/**
 * The one-key SDK's settings for the pre-login (debug, timeout in ms, cache) and its token request.
 * The operator sign-in service is not part of this app (YJYZ.isSupportLogin answers false), so a
 * token request always fails with C_UNSUPPORTED_OPERATOR.
 */
public final class SdkConfig {
    private static volatile boolean debug;
    private static volatile int timeout;
    private static volatile boolean cacheEnabled = true;

    private SdkConfig() {
    }

    public static void setDebug(boolean d) {
        debug = d;
    }

    public static void setTimeout(int t) {
        timeout = t;
    }

    public static void setCacheEnabled(boolean enabled) {
        cacheEnabled = enabled;
    }

    public static void requestToken(RequestListener2 listener) {
        if (listener != null) {
            listener.onFailure(new SecVerifyException(ErrorCodes.C_UNSUPPORTED_OPERATOR));
        }
    }
}
