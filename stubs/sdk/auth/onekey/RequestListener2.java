// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.auth.onekey;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;

/**
 * Result of a token request: the SDK's result object, or the failure.
 */
public interface RequestListener2 {
    void onComplete(Object result);

    void onFailure(SecVerifyException e);
}
