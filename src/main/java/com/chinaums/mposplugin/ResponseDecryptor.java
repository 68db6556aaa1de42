package com.chinaums.mposplugin;

import com.chinaums.mposplugin.net.MpospluginLib;

/**
 * Decrypts a response body with the work key of the key its request was encrypted with (see
 * RequestEncryptor), through the native crypto library.
 */
public class ResponseDecryptor {

    private ResponseDecryptor() {
    }

    public static byte[] decrypt(byte[] data, String key) throws Exception {
        try {
            return MpospluginLib.decryptData(data, MpospluginLib.genWorkKey(key));
        } catch (Exception e) {
            throw e;
        } catch (Throwable t) {
            throw new Exception("crypto library unavailable", t);
        }
    }
}
