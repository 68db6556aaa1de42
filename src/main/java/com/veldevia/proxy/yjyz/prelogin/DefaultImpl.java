/*
 * Requests a one-key login token, but first refuses any carrier the caller has disabled. On each
 * call the flags are reloaded from preferences and compared with the current cellular operator
 * type, and a match ends the request with an unsupported-operator error. Otherwise the SDK's
 * asynchronous token request starts, and its success or failure goes to the wrapper's handlers,
 * with failure codes translated into YJYZErr.
 */
package com.veldevia.proxy.yjyz.prelogin;

import com.veldevia.proxy.yjyz.Transfer;
import com.veldevia.proxy.yjyz.callback.resultcallback.CallBackWrapper;
import com.veldevia.proxy.yjyz.exception.YJYZErr;
import com.veldevia.proxy.yjyz.exception.YJYZException;
import com.veldevia.proxy.yjyz.util.OperatorUtils;

import sdk.auth.onekey.RequestListener2;
import sdk.auth.onekey.SdkConfig;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;

public class DefaultImpl extends PreLoginImpl {
    @Override
    protected void doGetToken(final CallBackWrapper wrapper) throws YJYZException {
        // Reload on every call so the values last written through disableOperator are used, not
        // ones read earlier.
        getOperaters();
        // Operator type 3 is paired with the ctcc flag, 2 with cucc and 1 with cmcc; any other
        // type passes all three checks.
        if (ctccDisabled && OperatorUtils.getCellularOperatorType() == 3) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }

        if (cuccDisabled && OperatorUtils.getCellularOperatorType() == 2) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }

        if (cmccDisabled && OperatorUtils.getCellularOperatorType() == 1) {
            if (wrapper.onError != null) {
                wrapper.onError.handle(new YJYZException(YJYZErr.C_UNSUPPORTED_OPERATOR));
            }
            return;
        }

        SdkConfig.requestToken(new RequestListener2() {
            @Override
            public void onComplete(Object result) {
                if (wrapper.onComplete != null) {
                    wrapper.onComplete.handle(result);
                }
            }

            @Override
            public void onFailure(SecVerifyException e) {
                if (wrapper.onError != null) {
                    // A translated code of 0 is not looked up in YJYZErr, so the SDK message is
                    // wrapped in a plain Throwable; nonzero codes keep the SDK exception's cause
                    // when one is present.
                    int code = Transfer.transferCode(e.getCode());
                    YJYZException exception;
                    if (code != 0) {
                        if (e.getCause() != null) {
                            exception = new YJYZException(YJYZErr.valueOf(code), e.getCause());
                        } else {
                            exception = new YJYZException(YJYZErr.valueOf(code));
                        }
                    } else {
                        exception = new YJYZException(new Throwable(e.getMessage()));
                    }
                    wrapper.onError.handle(exception);
                }
            }
        });
    }
}
