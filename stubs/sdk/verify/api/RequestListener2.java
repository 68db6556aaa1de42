// Stand-in for the one-key verify SDK's listener of a pre-verify, written from its callers (auth.core.VerifyImpl,
// auth.core.VerifyResultCallback): the operator result's data, or the failure. Its twin is sdk.auth.onekey.RequestListener2.
package sdk.verify.api;

import prileLix.srsZKR.srsZKR.error.SecVerifyException;

public interface RequestListener2 {
    void onComplete(Object result);

    void onFailure(SecVerifyException e);
}
