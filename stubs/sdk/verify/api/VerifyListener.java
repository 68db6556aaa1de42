// Stand-in for the one-key verify SDK's listener of a verify run, written from its callers (auth.core.VerifyImpl,
// auth.core.VerifyCallback): the result, a failure, the user closing the auth page or picking another way to sign in.
// Its twin is sdk.verify.core.AuthCallback.
package sdk.verify.api;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.verify.internal.model.AuthResult;

public interface VerifyListener {
    void onComplete(AuthResult authResult);

    void onFailure(SecVerifyException exception);

    void onUserCanceled();

    void onOtherLogin();
}
