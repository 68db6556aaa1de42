// Stand-in for the one-key login SDK's proxy (the first commit holds part of it), written from its callers in the app.
package com.veldevia.proxy.yjyz;

import com.veldevia.proxy.yjyz.entity.UiConfig;
import com.veldevia.proxy.yjyz.entity.UiConfigHzt;
import com.veldevia.proxy.yjyz.exception.YJYZErr;

import sdk.verify.core.entity.AuthParams;

/**
 * Carries values from the proxy's types over to the verify SDK's: error codes and the auth page
 * settings.
 */
public final class Transfer {
    private Transfer() {
    }

    /**
     * The SDK's codes that YJYZErr also lists keep their value; any other code gives 0.
     */
    public static int transferCode(int code) {
        return YJYZErr.valueOf(code) != null ? code : 0;
    }

    /** Portrait settings; null gives null. */
    public static AuthParams transferUisettings(UiConfig uiConfig) {
        return uiConfig == null ? null : new AuthParams(uiConfig.getValues());
    }

    /** Landscape settings; null gives null. */
    public static AuthParams transferLandUisettings(UiConfigHzt uiConfigHzt) {
        return uiConfigHzt == null ? null : new AuthParams(uiConfigHzt.getValues());
    }
}
