package com.chinaums.mposplugin;

import android.util.Base64;

/**
 * Base64 text (no line breaks) of bytes, as the server expects it in request fields.
 */
public class Base64Encoder {

    private Base64Encoder() {
    }

    /** null for null. */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
