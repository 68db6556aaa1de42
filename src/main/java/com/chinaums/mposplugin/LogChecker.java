package com.chinaums.mposplugin;

/**
 * Classifies the lines of a crash log before it is uploaded: type 3 = the log holds an exception
 * stack, type 2 = a network failure, type 1 = a card reader failure. reset() before each log.
 */
public class LogChecker {

    private static boolean type1;
    private static boolean type2;

    private LogChecker() {
    }

    public static synchronized void reset() {
        type1 = false;
        type2 = false;
    }

    /** An exception line ("...Exception", "...Error:" or a stack frame). */
    public static boolean matchesType3(String line) {
        if (line == null) {
            return false;
        }
        String t = line.trim();
        return t.startsWith("at ") || t.contains("Exception") || t.contains("Error:");
    }

    public static synchronized void check(String line) {
        if (line == null) {
            return;
        }
        String l = line.toLowerCase();
        if (l.contains("socket") || l.contains("timeout") || l.contains("unknownhost") || line.contains("网络")) {
            type2 = true;
        }
        if (l.contains("swipe") || l.contains("driver") || l.contains("bluetooth") || line.contains("设备")) {
            type1 = true;
        }
    }

    public static synchronized boolean hasType1() {
        return type1;
    }

    public static synchronized boolean hasType2() {
        return type2;
    }
}
