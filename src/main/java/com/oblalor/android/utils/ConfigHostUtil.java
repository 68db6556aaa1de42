package com.oblalor.android.utils;

import android.text.TextUtils;

import tech.cylavik.component.internetenvsetting.HostChangedManager;

/**
 * Which server environment the app talks to, read from the host chosen in the debug settings
 * (HostChangedManager). Without a chosen host the app is online and every test flag is false.
 */
public class ConfigHostUtil {

    public static boolean isOnline = true;
    public static boolean isTestHost = false;
    public static boolean isTestEnv = false;
    public static boolean isTestEnvironment = false;

    private static String sHost;

    /**
     * Reads the selected environment; call after HostChangedManager.init.
     */
    public static void init() {
        HostChangedManager manager = HostChangedManager.getInstance();
        sHost = manager.getHost();
        apply(manager.getEnvironmentName());
    }

    /**
     * Called after the user picked another host; the flags follow the environment now selected.
     */
    public static void setHost(String host) {
        sHost = host;
        apply(HostChangedManager.getInstance().getEnvironmentName());
    }

    public static String getHost() {
        return sHost;
    }

    private static void apply(String environment) {
        boolean online = TextUtils.isEmpty(environment) || HostChangedManager.ENV_ONLINE.equals(environment);
        isOnline = online;
        isTestHost = !online;
        isTestEnv = HostChangedManager.ENV_TEST.equals(environment);
        isTestEnvironment = isTestEnv;
    }

    /**
     * True when a non-online host is in use, which is when debug tools are shown.
     */
    public static boolean isDebugHost() {
        return isTestHost;
    }

    public static boolean isDebug() {
        return isTestHost;
    }
}
