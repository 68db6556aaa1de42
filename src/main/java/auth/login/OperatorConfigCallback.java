/*
 * Turns the operator configuration map from an earlier request into an initialized operator SDK
 * instance and passes it to the wrapped callback. onResult casts the payload to HashMap and hands
 * it to onConfigLoaded. That method picks the sub-map for the operator type (1 reads "cmccLogin",
 * 2 "cuccLogin", 3 "ctccLogin"), initializes that SDK singleton with it and returns the singleton
 * through callback.onResult. A missing sub-map, a null map or an upstream error all end in
 * callback.onError.
 */
package auth.login;

import java.util.HashMap;

import auth.core.Callback2;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;
import sdk.auth.onekey.operator.CarrierOneKeyImpl;
import sdk.auth.onekey.operator.CmccOneKeyImpl;
import sdk.auth.onekey.operator.CtccOneKeyImpl;

/**
 * Callback invoked when operator SDK configuration data is obtained.
 */
class OperatorConfigCallback implements Callback2 {

    final OneKeyController owner;
    /**
     * Selects which sub-map is read; a value other than 1, 2 or 3 matches no case, so the wrapped
     * callback gets neither onResult nor onError.
     */
    final int operatorType;
    final Callback2 callback;

    OperatorConfigCallback(OneKeyController owner, int type, Callback2 callback) {
        this.owner = owner;
        this.operatorType = type;
        this.callback = callback;
    }

    @Override
    public void onResult(Object o) {
        // A payload that is not a HashMap throws ClassCastException here, while a null payload
        // passes the cast and reaches the null branch below.
        onConfigLoaded((HashMap) o);
    }

    public void onConfigLoaded(HashMap map) {
        if (map != null) {
            switch (operatorType) {
                case 1: {
                    HashMap cmccConfig = (HashMap) map.get("cmccLogin");
                    if (cmccConfig != null) {
                        CmccOneKeyImpl cmccSdk = CmccOneKeyImpl.getInstance().initOperatorSdk(cmccConfig);
                        callback.onResult(cmccSdk);
                    } else {
                        Throwable throwable = new Throwable("Can not get operator config, problem encountered during sdk initializing");
                        callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, throwable.getCause()));
                    }
                    break;
                }
                case 2: {
                    HashMap cuccConfig = (HashMap) map.get("cuccLogin");
                    if (cuccConfig != null) {
                        CarrierOneKeyImpl cuccSdk = CarrierOneKeyImpl.getInstance().initOperatorSDK(cuccConfig);
                        callback.onResult(cuccSdk);
                    } else {
                        Throwable throwable = new Throwable("Can not get operator config, problem encountered during sdk initializing");
                        callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, throwable.getCause()));
                    }
                    break;
                }
                case 3: {
                    HashMap ctccConfig = (HashMap) map.get("ctccLogin");
                    if (ctccConfig != null) {
                        CtccOneKeyImpl ctccSdk = CtccOneKeyImpl.getInstance().initOperatorSdk(ctccConfig);
                        callback.onResult(ctccSdk);
                    } else {
                        Throwable throwable = new Throwable("Can not get operator config, problem encountered during sdk initializing");
                        callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, throwable.getCause()));
                    }
                }
            }
        } else {
            // A null map gets a different code from a missing operator entry, so callers can tell
            // an empty response from an incomplete one.
            callback.onError(new SecVerifyException(ErrorCodes.C_RESPONSE_DATA_ABNORMAL));
        }
    }

    @Override
    public void onError(SecVerifyException error) {
        // Upstream failures are rewrapped under the config error code, keeping only the cause of
        // the incoming exception and not its own code.
        callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_CONFIG_ERR, error.getCause()));
    }
}
