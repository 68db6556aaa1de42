// Stand-in for the one-key verify SDK's version information, written from its caller auth.core.ParamBuilder, which
// sends it as "sdkVersion" and "sdkver" with the SDK's requests. The version is the one the app's entry
// com.veldevia.proxy.yjyz.YJYZ reports for the SDK (getVersion).
package sdk.verify.api;

import com.veldevia.proxy.yjyz.YJYZ;

public final class SdkInfo {

    public static final String sdkVersion = YJYZ.getVersion();

    private SdkInfo() {
    }

    public static String getSdkVer() {
        return sdkVersion;
    }
}
