// Stand-in for the Newland card-terminal SDK (the first commit holds part of it; no registry serves it), written from its callers in the app.
package com.newland.mtype.util;

import com.newland.mtype.tlv.TLVPackage;
import com.newland.mtypex.codec.tlv.mapping.TlvObjectMapper;

/**
 * Byte, BCD and hex conversions of the device messages.
 */
public final class ISOUtils {

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();
    private static final TlvObjectMapper TLV_OBJECT_MAPPER = new TlvObjectMapper();

    private ISOUtils() {
    }

    public static TlvObjectMapper getTlvObjectMapper() {
        return TLV_OBJECT_MAPPER;
    }

    public static TLVPackage newTlvPackage() {
        return new TLVPackage();
    }

    /** Upper-case hex of all bytes. */
    public static String hexString(byte[] b) {
        if (b == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(b.length * 2);
        for (byte x : b) {
            sb.append(HEX[(x >> 4) & 0x0F]).append(HEX[x & 0x0F]);
        }
        return sb.toString();
    }

    /**
     * Reads len nibbles from offset as hex digits. With padLeft and an odd len the first nibble is
     * padding and skipped.
     */
    public static String hexToString(byte[] b, int offset, int len, boolean padLeft) {
        StringBuilder sb = new StringBuilder(len);
        int start = padLeft ? len & 1 : 0;
        for (int i = start; i < len + start; i++) {
            int v = b[offset + (i >> 1)];
            sb.append(HEX[(i & 1) == 0 ? (v >> 4) & 0x0F : v & 0x0F]);
        }
        return sb.toString();
    }

    /** BCD digits are read the same way as hex nibbles. */
    public static String bcdToString(byte[] b, int offset, int len, boolean padLeft) {
        return hexToString(b, offset, len, padLeft);
    }

    /** Packs decimal digits two to a byte; an odd count is padded with a 0 nibble on one side. */
    public static byte[] stringToBcd(String s, boolean padLeft) {
        int len = s.length();
        byte[] d = new byte[(len + 1) >> 1];
        int start = (padLeft && (len & 1) == 1) ? 1 : 0;
        for (int i = start; i < len + start; i++) {
            int digit = Character.digit(s.charAt(i - start), 16) & 0x0F;
            d[i >> 1] |= (byte) ((i & 1) == 0 ? digit << 4 : digit);
        }
        return d;
    }

    public static int bytesToInt(byte[] b, int offset, int len, boolean bigEndian) {
        int v = 0;
        for (int i = 0; i < len; i++) {
            int x = b[offset + (bigEndian ? i : len - 1 - i)] & 0xFF;
            v = (v << 8) | x;
        }
        return v;
    }

    public static byte[] intToBytes(int value, int len, boolean bigEndian) {
        byte[] d = new byte[len];
        for (int i = 0; i < len; i++) {
            byte x = (byte) (value >>> (8 * i));
            d[bigEndian ? len - 1 - i : i] = x;
        }
        return d;
    }

    /** Obfuscated name of hexString. */
    public static String a(byte[] b) {
        return hexString(b);
    }

    /** Obfuscated name of hexToString. */
    public static String a(byte[] b, int offset, int len, boolean padLeft) {
        return hexToString(b, offset, len, padLeft);
    }

    /** The tag as its big-endian bytes without leading zero bytes (at least one byte). */
    public static byte[] a(int tag, boolean bigEndian) {
        int n = 1;
        while (n < 4 && (tag >>> (8 * n)) != 0) {
            n++;
        }
        return intToBytes(tag, n, bigEndian);
    }

    /** The two arrays joined. */
    public static byte[] a(byte[] first, byte[] second) {
        if (first == null) {
            return second;
        }
        if (second == null) {
            return first;
        }
        byte[] d = new byte[first.length + second.length];
        System.arraycopy(first, 0, d, 0, first.length);
        System.arraycopy(second, 0, d, first.length, second.length);
        return d;
    }

    /** The ISO helper object EmvModuleImpl keeps; it uses no member of it. */
    public static com.newland.mtypex.d.a.a.a b() {
        return new com.newland.mtypex.d.a.a.a();
    }
}
