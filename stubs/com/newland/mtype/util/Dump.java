// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.util;

/**
 * Byte dumps for logs and error messages.
 */
public final class Dump {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private Dump() {
    }

    /** The bytes as upper-case hex pairs separated by spaces, e.g. "01 A0 FF"; "" for none. */
    public static String getHexDump(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder(data.length * 3);
        for (int i = 0; i < data.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(HEX[(data[i] >> 4) & 0x0F]).append(HEX[data[i] & 0x0F]);
        }
        return sb.toString();
    }

    /** Obfuscated name of getHexDump. */
    public static String a(byte[] data) {
        return getHexDump(data);
    }
}
