package com.torsavex.beetle.mp.bsl.base;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 文本解码
 */
public class Base64Decoder {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * @return the UTF-8 text that the Base64 input encodes; "" for null or undecodable input
     */
    public static String decode(String encoded) {
        if (encoded == null) {
            return "";
        }
        try {
            return new String(Base64.decode(encoded, Base64.DEFAULT), UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
