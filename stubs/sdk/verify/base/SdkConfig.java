// Stand-in for the one-key verify SDK's settings, written from its callers auth.core.VerifyImpl and
// auth.core.ParamBuilder: the context and the app key the SDK was initialised with. Both are what the app's entry
// com.veldevia.proxy.yjyz.YJYZ.init(context, key, secret) keeps: the context in sdk.verify.base.ContextHolder, the key
// in YJYZ (null until init).
package sdk.verify.base;

import android.content.Context;

import com.veldevia.proxy.yjyz.YJYZ;

public final class SdkConfig {

    private SdkConfig() {
    }

    public static Context getContext() {
        return ContextHolder.getContext();
    }

    /** The app key sent as "appkey" with the SDK's requests. */
    public static String getAppId() {
        return YJYZ.getKey();
    }
}
