/*
 * Encodes bytes to standard Base64 text and decodes it back. encode packs three bytes per step and
 * pads a final one or two bytes with '='. decode skips whitespace, reads four characters per group
 * and stops at the first '='.
 */
package com.torsavex.crm.tech.utils.encrypt;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Base64，二进制转文本工具类
 *
 */
public final class Base64Util {

    /**
     * legal chars to base64.
     */
    private static final char[] legalChars =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * 禁止实例化
     */
    private Base64Util() {
        throw new AssertionError();
    }

    /**
     * @param c
     * @term 单个Base64字符解码
     */
    private static int decode(char c) {
        // 'A'..'Z' map to 0..25, 'a'..'z' to 26..51, '0'..'9' to 52..61, '+' to 62 and '/' to 63.
        if (c >= 'A' && c <= 'Z') {
            return c - 65;// 'A';
        } else if (c >= 'a' && c <= 'z') {
            return (26 + c) - 97;// 26 + c - 'a';
        } else if (c >= '0' && c <= '9') {
            return 52 + c - 48;// (52 + c) - '0';
        } else if (c == '+') {
            return 62;
        } else if (c == '/') {
            return 63;
        } else if (c != '=') {
            // Any other character, such as '-' or '_', throws.
            throw new RuntimeException("unexpected code: " + c);
        } else {
            // '=' counts as 0 so a padded group can still be combined. The caller stops before
            // writing the bytes that padding stands for.
            return 0;
        }
    }

    /**
     * @param dataint
     * @term 编码
     */
    public static String encode(byte dataint[]) {
        int size = dataint.length;
        // Only the initial capacity; the result is about 4/3 of the input length.
        StringBuffer ar = new StringBuffer((size * 3) / 2);
        // While i <= limit, at least three bytes remain. Empty input returns "" on the first pass.
        int limit = size - 3;
        int i = 0;
        int groups = 0;
        int bits;
        do {
            if (i > limit) {
                // With two bytes left, 16 bits give three characters plus one '='. With one byte
                // left, two characters plus "==".
                if (i == size - 2) {
                    bits = (dataint[i] & 0xff) << 16 | (dataint[i + 1] & 0xff) << 8;
                    ar.append(legalChars[bits >> 18 & 0x3f]);
                    ar.append(legalChars[bits >> 12 & 0x3f]);
                    ar.append(legalChars[bits >> 6 & 0x3f]);
                    ar.append("=");
                } else if (i == size - 1) {
                    bits = (dataint[i] & 0xff) << 16;
                    ar.append(legalChars[bits >> 18 & 0x3f]);
                    ar.append(legalChars[bits >> 12 & 0x3f]);
                    ar.append("==");
                }
                // Also reached when the length is a multiple of three, with nothing appended.
                return ar.toString();
            }
            // Packs three bytes into 24 bits, then emits four 6-bit indexes, high bits first.
            int b = (dataint[i + 2] & 0xff) | (dataint[i + 1] & 0xff) << 8
                    | (dataint[i] & 0xff) << 16;
            ar.append(legalChars[b >> 18 & 0x3f]);
            ar.append(legalChars[b >> 12 & 0x3f]);
            ar.append(legalChars[b >> 6 & 0x3f]);
            ar.append(legalChars[b & 0x3f]);
            i += 3;
            // 每输出60个字符加一空格
            if (groups++ >= 14) {
                groups = 0;
                ar.append(" ");
            }
        } while (true);
    }

    /**
     * @param s
     * @term 解码
     */
    public static byte[] decode(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decode(s, bos);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            throw new RuntimeException(ex);
        }
        return decodedBytes;
    }

    private static void decode(String s, OutputStream os) throws IOException {
        int i = 0;
        int len = s.length();
        do {
            // Skips spaces, newlines and any character at or below ' '.
            while (i < len && s.charAt(i) <= ' ') {
                i++;
            }

            if (i == len) {
                break;
            }
            // Expects four characters per group, and a short final group makes charAt throw.
            // Example: "TWE=" gives 19, 22, 4 and 0, so tri is 5071104, which writes bytes 77 and
            // 97 before the '=' ends decoding.
            int tri =
                    (decode(s.charAt(i)) << 18) + (decode(s.charAt(i + 1)) << 12)
                            + (decode(s.charAt(i + 2)) << 6) + decode(s.charAt(i + 3));

            os.write((tri >> 16) & 255);
            // '=' in third place means the group holds one data byte; in fourth place, two.
            if (s.charAt(i + 2) == '=') {
                break;
            }
            os.write((tri >> 8) & 255);
            if (s.charAt(i + 3) == '=') {
                break;
            }
            os.write(tri & 255);
            i += 4;
        } while (true);
    }

}
