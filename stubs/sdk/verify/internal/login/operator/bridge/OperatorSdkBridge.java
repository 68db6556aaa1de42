// Stand-in for the one-key verify SDK's bridge to the CUCC operator SDK, written from its caller
// sdk.auth.onekey.operator.CarrierOneKeyImpl: the access token fetch (with the auth page) and the page's refresh and
// release. This app has no operator sign-in service (see com.sdk.mobile.handler.MobileAuthHandler): a fetch fails at
// once with the access token error, as the app's token listeners report a failed fetch, and no page is shown.
package sdk.verify.internal.login.operator.bridge;

import android.content.Context;

import auth.core.Callback2;
import prileLix.srsZKR.srsZKR.error.ErrorCodes;
import prileLix.srsZKR.srsZKR.error.SecVerifyException;

public class OperatorSdkBridge {
    private static final OperatorSdkBridge INSTANCE = new OperatorSdkBridge();

    public static OperatorSdkBridge getInstance() {
        return INSTANCE;
    }

    public void fetchAccessToken(Context context, int operatorType, boolean enabled, boolean visible, Callback2 callback) {
        if (callback != null) {
            callback.onError(new SecVerifyException(ErrorCodes.C_ONE_KEY_OBTAIN_OPERATOR_ACCESS_TOKEN_ERR,
                    new Throwable("one-key login not available")));
        }
    }

    public void refreshPage() {
    }

    public void releasePage() {
    }
}
