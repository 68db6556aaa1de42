package com.chinaums.mposplugin;

import com.chinaums.mposplugin.model.DriverInfo;

/**
 * The pages' access to the stored screen size (PrefsStore, written when the plugin screen opens),
 * the card reader in use and the ids saved with it.
 */
public class ScreenUtil2 {

    private ScreenUtil2() {
    }

    public static int getScreenWidth() {
        return PrefsStore.getScreenWidth();
    }

    public static int getScreenHeight() {
        return PrefsStore.getScreenHeight();
    }

    public static int getWidth() {
        return PrefsStore.getScreenWidth();
    }

    public static int getHeight() {
        return PrefsStore.getScreenHeight();
    }

    /** The stored reader settings (type, name, address, printer and contactless support). */
    public static DriverInfo getDeviceInfo() {
        return PrefsStore.getDriverInfo();
    }

    /** The live reader with its swipe driver. */
    public static DriverInfo getCurrentDriver() {
        return DriverManager.getCurrentDriver();
    }

    /** Chip cards can be read when a reader is configured (stored type not negative). */
    public static boolean isIccSupported() {
        return PrefsStore.getDriverInfo().type >= 0;
    }

    public static void saveDriverInfo(int driverId, String name, String identifier, String supportPrinter, String supportRfid) {
        PrefsStore.saveDriverInfo(driverId, name, identifier, supportPrinter, supportRfid);
    }

    public static String getDeviceId() {
        return PrefsStore.getDeviceId();
    }

    public static void saveDeviceId(String deviceId) {
        PrefsStore.setDeviceId(deviceId);
    }

    public static void setMerOrderId(String merOrderId) {
        PrefsStore.setMerOrderId(merOrderId);
    }
}
