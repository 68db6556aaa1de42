// Stand-in for the Effects AR SDK: its license client. The license server is not reachable here,
// so every request is refused (-1) and reported to the callback as failed; no license path is
// ever given.
package com.effectsar.labcv.licenselibrary;

import java.util.HashMap;

public class EffectsSDKLicenseWrapper {
    public static final int LICENSE_REFUSED = -1;

    public interface LicenseCallback {
        void execute(String licensePath, int status, int errorCode, String errorMessage);
    }

    private final HashMap<String, String> params;

    public EffectsSDKLicenseWrapper(HashMap<String, String> params, Object httpRequestProvider) {
        this.params = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        this.params.remove("licensePath");
    }

    public int getLicenseWithParams(HashMap<String, String> requestParams, boolean async, LicenseCallback callback) {
        return refuse(callback);
    }

    public int updateLicenseWithParams(HashMap<String, String> requestParams, boolean async, LicenseCallback callback) {
        return refuse(callback);
    }

    public String getParam(String key) {
        return params.get(key);
    }

    private static int refuse(LicenseCallback callback) {
        if (callback != null) {
            callback.execute(null, LICENSE_REFUSED, LICENSE_REFUSED, "license server not available");
        }
        return LICENSE_REFUSED;
    }
}
