/*
 * Null-tolerant string helpers: a case-insensitive substring test and a null-to-empty conversion.
 */
package com.torsavex.beetle.mp.etl.toolkit.terminal.util;

public class StringUtil {

    public static boolean containsIgnoreCase(String source, String target) {
        if (source != null && target != null) {
            // Number of start offsets where target still fits. For "Hello" and "LL" it is 4, and
            // the match is found at offset 2. A longer target gives zero or less, so the result is
            // false. An empty target matches at offset 0.
            int lastStart = source.length() - target.length() + 1;

            for(int start = 0; start < lastStart; ++start) {
                if (regionMatchesIgnoreCase(source, target, start)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    private static boolean regionMatchesIgnoreCase(String source, String target, int offset) {
        for(int index = 0; index < target.length(); ++index) {
            char targetChar = target.charAt(index);
            char sourceChar = source.charAt(offset + index);
            // Compares upper-cased characters one at a time.
            if (Character.toUpperCase(targetChar) != Character.toUpperCase(sourceChar)) {
                return false;
            }
        }

        return true;
    }

    public static String nullToEmpty(CharSequence value) {
        return value == null ? "" : value.toString();
    }
}
