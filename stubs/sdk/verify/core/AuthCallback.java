// Stand-in for the one-key login and verify SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package sdk.verify.core;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.AuthResult;

/**
 * Told how the auth page ended: a result, a failure, the user closing it or picking another way to
 * sign in.
 */
public interface AuthCallback {
    void onComplete(AuthResult authResult);

    void onFailure(SecVerifyException exception);

    void onUserCanceled();

    void onOtherLogin();
}
