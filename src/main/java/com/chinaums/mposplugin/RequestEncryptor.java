package com.chinaums.mposplugin;

import com.chinaums.mposplugin.net.MpospluginLib;

/**
 * Encrypts a request body with the work key derived from the per-request key, through the
 * plugin's native crypto library (MpospluginLib). Without that library the request fails here.
 */
public class RequestEncryptor {

    private RequestEncryptor() {
    }

    public static byte[] encrypt(byte[] data, String functionCode, String key) throws Exception {
        DebugLog.debug("encrypt request " + functionCode + ", " + data.length + " bytes");
        try {
            return MpospluginLib.encryptData(data, MpospluginLib.genWorkKey(key));
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            // UnsatisfiedLinkError / ExceptionInInitializerError: the native library is missing.
            throw new Exception("crypto library unavailable", t);
        }
    }
}
