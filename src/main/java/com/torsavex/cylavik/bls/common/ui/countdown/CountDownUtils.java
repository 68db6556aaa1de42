package com.torsavex.cylavik.bls.common.ui.countdown;

/**
 * Text forms of the countdown units.
 */
final class CountDownUtils {

    private CountDownUtils() {
    }

    /**
     * Two digits at least, e.g. 5 -> "05", 12 -> "12", 120 -> "120".
     */
    public static String formatTime(int time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }

    /**
     * Milliseconds shown as two digits of hundredths, e.g. 987 -> "98", 50 -> "05".
     */
    public static String formatMillisecond(int millisecond) {
        return formatTime(millisecond / 10 % 100);
    }
}
