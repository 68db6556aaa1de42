/*
 * Decodes standard Base64 text into a string: decode collects bytes from decodeInto in memory, and
 * decodeInto reads four characters per group, turning each into six bits through decodeChar and
 * writing up to three bytes.
 */
package com.torsavex.awesome.permission.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Base64Util {

    /**
     * Maps one Base64 character to its 6-bit value; '=' padding counts as 0 so it adds no bits,
     * and any other character throws.
     */
    private static int decodeChar(char input) {
        if (input >= 'A' && input <= 'Z') {
            return input - 'A';
        } else if (input >= 'a' && input <= 'z') {
            return input - 'a' + 26;
        } else if (input >= '0' && input <= '9') {
            return input - '0' + 52;
        } else if (input == '+') {
            return 62;
        } else if (input == '/') {
            return 63;
        } else if (input == '=') {
            return 0;
        } else {
            throw new RuntimeException("unexpected code: " + input);
        }
    }

    public static String decode(String encoded) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            decodeInto(encoded, out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        byte[] byteArray = out.toByteArray();
        try {
            out.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        // Bytes are turned into text with the platform default charset.
        return new String(byteArray);
    }

    private static void decodeInto(String encoded, OutputStream out) throws IOException {
        int i = 0;
        int length = encoded.length();
        while (true) {
            // skip whitespace and control characters
            if (i < length && encoded.charAt(i) <= ' ') {
                i++;
                continue;
            }
            if (i == length) {
                return;
            }
            // Whitespace is skipped only between groups, and each group needs four characters,
            // else charAt throws StringIndexOutOfBoundsException. Example: "TWE=" gives 19<<18 +
            // 22<<12 + 4<<6 + 0 = 5071104.
            int n = decodeChar(encoded.charAt(i)) << 18;
            int i2 = i + 1;
            int n2 = n + (decodeChar(encoded.charAt(i2)) << 12);
            int i3 = i2 + 1;
            int n3 = n2 + (decodeChar(encoded.charAt(i3)) << 6);
            int i4 = i3 + 1;
            int n4 = n3 + decodeChar(encoded.charAt(i4));
            // 5071104 yields byte 77 ('M') here and 97 ('a') next, and the '=' in fourth place
            // then stops before a third byte.
            out.write((n4 >> 16) & 0xFF);
            // Padding in third place means the group carries one byte; decoding ends here and
            // later characters are not read.
            if (encoded.charAt(i3) == '=') {
                return;
            }
            out.write((n4 >> 8) & 0xFF);
            if (encoded.charAt(i4) == '=') {
                return;
            }
            out.write(n4 & 0xFF);
            i = i4 + 1;
        }
    }
}
