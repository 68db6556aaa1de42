/*
 * Handles the CTCC login reply string for a CtccSession. It parses the reply into a
 * StringAccessTokenResult and pairs a successful result with the token held in TokenStore. It then
 * reports an AuthResult tagged CTCC, or a SecVerifyException, and closes the session depending on
 * the outcome and the session's closeOnSuccess and closeOnOtherLogin flags.
 */
package sdk.auth.onekey.operator;

import android.text.TextUtils;

import cn.com.chinatelecom.account.sdk.ResultListener;

import auth.core.Callback2;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import sdk.verify.internal.model.AccessTokenResult;
import sdk.verify.internal.model.AuthResult;
import sdk.verify.internal.model.StringAccessTokenResult;
import sdk.auth.core.util.TokenStore;
import util.text.StringUtils2;

class CtccTokenListener implements ResultListener {
    final CtccSession session;
    final Callback2 callback;

    CtccTokenListener(CtccSession session, Callback2 callback) {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void onResult(String result) {
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "CtccOneKeyImpl", "getAccessToken", StringUtils2.concat("Obtain access token result: ", result));
        final AccessTokenResult accessResult = new StringAccessTokenResult(result);
        String _token = TokenStore.getToken();
        // Success needs both a successful parse and a non-empty stored token. A good reply with an
        // empty TokenStore falls through to the code checks below and ends as a generic
        // access-token error.
        if (accessResult.isSuccess() && !TextUtils.isEmpty(_token)) {
            // The parsed token comes first and the stored token second.
            AuthResult authResult = new AuthResult(accessResult.getToken(), _token, "CTCC");
            callback.onResult(authResult);
            if (session.closeOnSuccess) {
                session.close();
            }
        } else if (accessResult.getCode() == 80200) {
            callback.onError(new SecVerifyException(6119998, "User cancel grant"));
            // A user cancel (code 80200) closes the session whatever its flags are.
            session.close();
        } else if (accessResult.getCode() == 80201) {
            callback.onError(new SecVerifyException(6119999, "User request other login"));
            // When the user picks another login (code 80201), the session closes only if
            // closeOnOtherLogin is set.
            if (session.closeOnOtherLogin) {
                session.close();
            }
        } else {
            // Any other failure reuses closeOnSuccess to decide whether to close.
            callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR, new Throwable(accessResult.getMessage())));
            if (session.closeOnSuccess) {
                session.close();
            }
        }
    }
}
