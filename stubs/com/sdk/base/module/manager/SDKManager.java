// Stand-in for the CUCC one-key login SDK's SDKManager, written from its callers: init keeps the application context
// the managers check for ("not initialised" until then); toFailed reports a local failure (code 1 with the status).
package com.sdk.base.module.manager;

import android.content.Context;

import com.sdk.base.api.CallBack;

public class SDKManager {
    protected static Context mContext;
    private static boolean debug;
    private static boolean useCache = true;

    public static void init(Context context, String clientId, String clientSecret) {
        if (context != null) {
            mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return mContext;
    }

    public static void setDebug(boolean d) {
        debug = d;
    }

    public static void setUseCache(boolean use) {
        useCache = use;
    }

    protected static <T> void toFailed(CallBack<T> callBack, int status, String msg) {
        if (callBack != null) {
            callBack.onFailed(1, status, msg, null);
        }
    }
}
