package com.torsavex.awesome.utils.regex;

import java.util.regex.Pattern;

/**
 * Format checks on plain text: mainland mobile numbers and digit strings.
 */
public final class RegexUtil {

    /** 11 digits: 1, a second digit 3-9, then 9 more digits. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern NUMERIC = Pattern.compile("^\\d+$");

    private RegexUtil() {
    }

    /**
     * Whether the text is a plain mainland mobile number (no country prefix, no spaces).
     */
    public static boolean isMobile(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    /**
     * Same check as isMobile: a masked or encrypted number does not match.
     */
    public static boolean isPhoneNumber(String text) {
        return isMobile(text);
    }

    /**
     * Whether the text is one or more digits only.
     */
    public static boolean isNumeric(String text) {
        return text != null && NUMERIC.matcher(text).matches();
    }
}
