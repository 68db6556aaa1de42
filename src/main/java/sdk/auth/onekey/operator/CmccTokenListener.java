/*
 * Receives CMCC pre-fetch results and passes them on. The status int and JSON reply are wrapped in
 * a PreGetTokenResult, which decides success. The result then goes to onResult or, on failure,
 * becomes an access-code error with the result's message.
 */
package sdk.auth.onekey.operator;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

import auth.core.Callback2;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import auth.log.Logger2;
import sdk.verify.internal.model.OperatorResult;
import sdk.verify.internal.model.PreGetTokenResult;

class CmccTokenListener implements TokenListener {
    final CmccOneKeyImpl owner;
    final Callback2 callback;

    CmccTokenListener(CmccOneKeyImpl owner, Callback2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onGetTokenComplete(int i, JSONObject jsonObject) {
        // The JSON reply may be null; it is logged as null rather than dereferenced.
        Logger2.getLogger().log("[SecVerify][%s][%s] ==>%s", "CmccOneKeyImpl", "preGetAccessToken", "Obtain access code complete. \ni: " + i + "\njsonObject: " + (jsonObject == null ? null : jsonObject.toString()));
        // Success is judged by PreGetTokenResult from both the status and the JSON, not by the int
        // alone.
        OperatorResult result = new PreGetTokenResult(i, jsonObject);
        if (result.isSuccessful()) {
            callback.onResult(result);
        } else {
            callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_CODE_ERR, new Throwable(result.getErrorMessage())));
        }
    }
}
