package com.cylavik.im.model.local.util;

/**
 * The key-exchange algorithm the IM client announces at login: RSA when the caller supports it,
 * none otherwise.
 */
public class RSAUtils {

    private static final String ALGORITHM_RSA = "RSA";

    private RSAUtils() {
    }

    public static RSAUtils getInstance() {
        return RSAUtilsHolder.sInstance;
    }

    private static class RSAUtilsHolder {
        private static final RSAUtils sInstance = new RSAUtils();
    }

    /**
     * @return "RSA" when supported, "" otherwise
     */
    public String getRsaAlgorithm(boolean supportRsa) {
        return supportRsa ? ALGORITHM_RSA : "";
    }
}
