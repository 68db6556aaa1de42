// Stand-in for the Tencent HTTPDNS (MSDK DNS) SDK: Base64 without line breaks.
package com.tencent.msdk.dns.core.rest.share;

import android.util.Base64;

public class Base64Codec {
    public static String encode(byte[] data) {
        return data == null ? "" : Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return text == null ? new byte[0] : Base64.decode(text, Base64.NO_WRAP);
    }
}
