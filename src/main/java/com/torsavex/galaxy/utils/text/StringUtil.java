package com.torsavex.galaxy.utils.text;

/**
 * String checks of the galaxy network layer.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True when text is not null and every char is ASCII (0-127); "" counts as ASCII.
     */
    public static boolean isAscii(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) > 127) {
                return false;
            }
        }
        return true;
    }
}
