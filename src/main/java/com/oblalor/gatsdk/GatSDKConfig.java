package com.oblalor.gatsdk;

/**
 * Settings of the crash and usage collector. GatSDK.init fills in the app key and package; the
 * rest are the collector's defaults.
 */
public class GatSDKConfig {

    /** Key of the app that the records are sent for. */
    public static String APP_KEY = "N/A";

    /** Package of the app; "N/A" until PackageCollector has read it. */
    public static String APP_PKG = "N/A";

    /** Whether the app was in the foreground ("1") or the background ("0"). */
    public static String APP_STATE = "0";

    /** Set once the first activity sync of this run has been sent. */
    public static boolean APP_ACTIVE_COMPLETED = false;

    /** Whether a crash record carries the tail of the log. */
    public static boolean COLLECT_LOGCAT = true;

    /** Whether a crash record carries a screenshot of the current page. */
    public static boolean COLLECT_SCREENSHOT = false;

    /** Whether only the log lines of this process are kept. */
    public static boolean LOGCAT_ONLY_MYAPP = true;

    /** How many log lines a record keeps. */
    public static int LOGCAT_TAIL_COUNT = 100;

    /** How many page visits the page history keeps. */
    public static int MAX_ACTIVITY_QUEUE = 20;

    /** A page started this long (ms) after the previous one stopped counts as a new open. */
    public static long OPEN_NUM_INTERVEL = 30 * 1000;

    /** JPEG quality of the screenshot. */
    public static int PIC_COMPRESS_QUALITY = 30;
}
