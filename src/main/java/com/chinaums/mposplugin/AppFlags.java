package com.chinaums.mposplugin;

/**
 * Run-time switches of the pay plugin, set from the host's arguments and the build: server
 * environment (a Const.Environment value), channel and flag, layout (pad, landscape) and location
 * handling.
 */
public class AppFlags {

    public static String environment = Const.Environment.CURRENT;
    public static String channel = Const.Channel.RELEASE;
    public static String currentFlag;
    public static String pluginPackage;
    public static boolean debug;
    public static boolean isPad;
    public static boolean isLandscape;
    /** A transaction may go on without a location fix. */
    public static boolean isAllowLocNull;
    /** The location line is not shown. */
    public static boolean hideLocation;
    /** The saved GPS position is dropped. */
    public static boolean delGps;
}
