// Stand-in for the Volcengine TTSDK licence manager: no licence is ever loaded (see Env.init).
package com.prirovio.ttlicense2;

public class LicenseManager {
    private static volatile boolean sLogcat;

    public static void turnOnLogcat(boolean on) {
        sLogcat = on;
    }

    public interface Callback {
        void onLicenseLoadSuccess(String licenseUri, String licenseId);

        void onLicenseLoadError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseLoadRetry(String licenseUri);

        void onLicenseUpdateSuccess(String licenseUri, String licenseId);

        void onLicenseUpdateError(String licenseUri, Exception e, boolean retryAble);

        void onLicenseUpdateRetry(String licenseUri);
    }
}
