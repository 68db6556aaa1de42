/*
 * Checks the per-operator disable flags, reporting C_UNSUPPORTED_OPERATOR when the current
 * cellular operator is disabled, and otherwise installs an SdkConfig auth callback that routes the
 * SDK's failure, cancel, alternative-login and completion events to the handlers held by the
 * wrapper. Failures are translated into YJYZException codes through Transfer, and successful
 * results into YJYZResult.
 */
package com.veldevia.proxy.yjyz.login;

import com.veldevia.proxy.yjyz.Transfer;
import com.veldevia.proxy.yjyz.YJYZResult;
import com.veldevia.proxy.yjyz.callback.resultcallback.ErrorCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.CancelCallback;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.LoginCallbackWrapper;
import com.veldevia.proxy.yjyz.callback.verifyresultcallback.OtherLoginCallback;
import com.veldevia.proxy.yjyz.exception.YJYZErr;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import sdk.verify.core.AuthCallback;
import sdk.verify.core.SdkConfig;
import sdk.verify.internal.model.AuthResult;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;

public class DefaultImpl extends LoginImpl {
    @Override
    protected void openAuthActivity(LoginCallbackWrapper wrapper) throws YJYZException {
        // Reloads the flags from shared preferences on every call, so a change to the stored
        // values applies to the next attempt.
        getOperaters();
        // Operator type 3 is paired with ctccDisabled; the two checks below pair type 2 with
        // cuccDisabled and type 1 with cmccDisabled. A match reports the error and returns before
        // any auth callback is installed.
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            ErrorCallback errorCallback = wrapper.onError;
            if (errorCallback != null) {
                errorCallback.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            ErrorCallback errorCallback = wrapper.onError;
            if (errorCallback != null) {
                errorCallback.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            ErrorCallback errorCallback = wrapper.onError;
            if (errorCallback != null) {
                errorCallback.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }
        SdkConfig.setAuthCallback(new AuthCallback() {
            @Override
            public void onFailure(SecVerifyException exception) {
                if (wrapper.onError != null) {
                    YJYZException e;
                    // A nonzero translated code picks the matching YJYZErr and keeps the original
                    // cause when there is one; zero means no mapping, so the SDK message is
                    // wrapped in a new Throwable and the exception's code stays 0.
                    int code = Transfer.transferCode(exception.getCode());
                    if (code != 0) {
                        if (exception.getCause() != null) {
                            e = new YJYZException(YJYZErr.valueOf(code), exception.getCause());
                        } else {
                            e = new YJYZException(YJYZErr.valueOf(code));
                        }
                    } else {
                        e = new YJYZException(new Throwable(exception.getMessage()));
                    }
                    wrapper.onError.handle(e);
                }
            }

            @Override
            public void onOtherLogin() {
                OtherLoginCallback t = wrapper.otherLogin;
                if (t != null) {
                    t.handle();
                }
            }

            @Override
            public void onUserCanceled() {
                CancelCallback t = wrapper.onCancel;
                if (t != null) {
                    t.handle();
                }
            }

            @Override
            public void onComplete(AuthResult authResult) {
                // Without a completion handler the result is dropped entirely, even a null one, so
                // no error is reported either.
                if (wrapper.onComplete == null) {
                    return;
                }
                YJYZResult result;
                if (authResult != null) {
                    String accessCode = authResult.getAccessCode();
                    String operator = authResult.getOperator();
                    // The token from AuthResult is passed as the second YJYZResult argument, in
                    // the position named securityPhone.
                    String securityPhone = authResult.getToken();
                    result = new YJYZResult(accessCode, securityPhone, operator);
                    wrapper.onComplete.handle(result);
                } else if (wrapper.onError != null) {
                    wrapper.onError.handle(new YJYZException(YJYZErr.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR));
                }
            }

        });
    }
}
