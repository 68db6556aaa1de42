/*
 * Converts between byte arrays and hex strings, which the wrapper uses to turn spaced hex text
 * into driver commands.
 */
package com.chinaums.umsswipe.utils;

public class ByteUtils {
    // bytes convert to hex string
    public static String bytesToHex(byte[] data) {
        StringBuilder sb = new StringBuilder();

        for (byte aData : data) {
            // Masking with 0xFF maps the signed byte to 0–255, so -1 gives "ff"; 0x0A gives "a",
            // padded below to "0a". Output is lowercase.
            String hex = Integer.toHexString(aData & 0xFF);
            if (hex.length() < 2) {
                sb.append(0);
            }
            sb.append(hex);
        }

        return sb.toString();
    }

    public static byte hexCharToByte(char c) {
        if (c >= '0' && c <= '9')
            return (byte)(c - '0');

        if (c >= 'a' && c <= 'f')
            return (byte)(c - 'a' + 10);

        if (c >= 'A' && c <= 'F')
            return (byte)(c - 'A' + 10);

        // -1 marks a non-hex character; hexToBytes treats it as failure.
        return -1;
    }

    // hex string to bytes
    public static byte[] hexToBytes(String hex) {
        if (hex == null)
            return null;

        // Spaces go first, so "e0 03" becomes "e003"; null, odd length or any non-hex character
        // yields null.
        String str = hex.replaceAll(" ","");

        if (str.length() % 2 != 0)
            return null;

        byte[] data = new byte[str.length()/2];

        char v1, v2;
        byte b1, b2;

        for (int i = 0; i < str.length()/2; i++) {
            v1 = str.charAt(i*2);
            v2 = str.charAt(i*2+1);

            b1 = hexCharToByte(v1);
            b2 = hexCharToByte(v2);

            if (b1 < 0 || b2 < 0)
                return null;

            // High nibble shifted by four plus low nibble: 'e','0' gives 14<<4 + 0 = 224, stored
            // as byte -32.
            data[i] = (byte) ((b1 << 4) + b2);
        }

        return data;
    }
}
