/*
 * Static facade over the app's default SharedPreferences, keyed by the string constants below.
 * init must run before any getter or setter, since prefs stays null until then. Every write calls
 * commit, which saves to disk synchronously. Driver fields are stored under keys whose names
 * differ from their content: serial number under DriverName, model under DriverIdentifier, the
 * connected flag under DriverSupportPrinter, and the enabled flag under DriverSupportRFID. IMEI
 * and IMSI are cached after the first lookup and fall back to random 15-digit numbers.
 */
package com.chinaums.mposplugin;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.DriverInfo;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;

public class PrefsStore implements ModuleLifecycle {

    // 持久化到SharedPreferences的key常量
    private static String driverIdKey = "DriverId";
    /**
     * These key strings are part of the stored data. Renaming one leaves earlier values orphaned
     * under the old name.
     */
    private static String deviceIdKey = "DeviceId";
    private static String driverNameKey = "DriverName";
    private static String driverIdentifierKey = "DriverIdentifier";
    private static String driverSupportPrinterKey = "DriverSupportPrinter";
    private static String driverSupportRfidKey = "DriverSupportRFID";
    /**
     * Written as true by saveDriverInfo and never read in this class.
     */
    private static String connectedDeviceKey = "connectedDevice";
    private static String deviceImeiKey = "DeviceImei";
    private static String deviceImsiKey = "DeviceImsi";
    private static String screenWidthKey = "screenWidth";
    private static String screenHeightKey = "screenHeight";
    /**
     * The two bills keys are only written here and have no getter in this class.
     */
    private static String billsMidKey = "billsMID";
    private static String billsTidKey = "billsTID";
    private static String bindDatesKey = "Binddates";
    private static String deviceIdsKey = "DeviceIds";
    private static String statesKey = "states";
    private static String merOrderIdKey = "merOrderId";
    private static String printStatusKey = "print_status";

    // 单例
    private static PrefsStore instance;

    private SharedPreferences prefs;

    private PrefsStore() {
    }

    public static synchronized PrefsStore getInstance() {
        if (instance == null) {
            instance = new PrefsStore();
        }
        return instance;
    }

    @Override
    public void init(Context ctx) {
        prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    @Override
    public void release() {

    }

    public static String getDeviceId() {
        return getInstance().prefs.getString(deviceIdKey, "");
    }

    public static void setDeviceId(String deviceId) {
        getInstance().prefs.edit().putString(deviceIdKey, deviceId).commit();
    }

    public static String getMerOrderId() {
        return getInstance().prefs.getString(merOrderIdKey, "");
    }

    public static void setMerOrderId(String merOrderId) {
        getInstance().prefs.edit().putString(merOrderIdKey, merOrderId).commit();
    }

    public static int getScreenWidth() {
        return getInstance().prefs.getInt(screenWidthKey, 0);
    }

    public static void setScreenWidth(int screenWidth) {
        getInstance().prefs.edit().putInt(screenWidthKey, screenWidth).commit();
    }

    public static void setBillsMid(String billsMid) {
        getInstance().prefs.edit().putString(billsMidKey, billsMid).commit();
    }

    public static void setBillsTid(String billsTid) {
        getInstance().prefs.edit().putString(billsTidKey, billsTid).commit();
    }

    public static int getScreenHeight() {
        return getInstance().prefs.getInt(screenHeightKey, 0);
    }

    public static void setScreenHeight(int screenHeight) {
        getInstance().prefs.edit().putInt(screenHeightKey, screenHeight).commit();
    }

    public static DriverInfo getDriverInfo() {

        DriverInfo info = new DriverInfo();
        // An unsaved driver reads as type -1 with empty strings. The flags go through
        // Boolean.valueOf, so any stored text other than "true" (ignoring case) gives false.
        info.type = getInstance().prefs.getInt(driverIdKey, -1);
        info.serialNo = getInstance().prefs.getString(driverNameKey, "");
        info.model = getInstance().prefs.getString(driverIdentifierKey, "");
        info.connected = Boolean.valueOf(getInstance().prefs.getString(driverSupportPrinterKey, "false"));
        info.enabled = Boolean.valueOf(getInstance().prefs.getString(driverSupportRfidKey, "false"));

        return info;
    }

    public static void saveDriverInfo(int driverId, String name, String identifier, String supportP, String supportR) {

        // All six values are saved in one commit, so they are stored together. connectedDevice is
        // set to true on every save.
        getInstance().prefs.edit().putInt(driverIdKey, driverId)
                .putString(driverNameKey, name)
                .putString(driverIdentifierKey, identifier)
                .putString(driverSupportPrinterKey, supportP)
                .putString(driverSupportRfidKey, supportR)
                .putBoolean(connectedDeviceKey, true).commit();
    }


    public static String getDeviceImei() {

        // Once a value is stored, it is returned from then on, even if DeviceInfo would later
        // report a real IMEI.
        String imei = getInstance().prefs.getString(deviceImeiKey, "");
        if (StringUtils.isEmpty(imei)) {
            imei = DeviceInfo.getImei(MyApplication.getContext());
            if (StringUtils.isEmpty(imei))
                imei = RandomStringUtils.randomNumeric(15);
            getInstance().prefs.edit().putString(deviceImeiKey, imei).commit();
        }
        return imei;
    }

    public static String getDeviceImsi() {
        String imsi = getInstance().prefs.getString(deviceImsiKey, "");
        // Same caching and random 15-digit fallback as getDeviceImei, applied to the IMSI key.
        if (StringUtils.isEmpty(imsi)) {
            imsi = DeviceInfo.getImsi(MyApplication.getContext());
            if (StringUtils.isEmpty(imsi))
                imsi = RandomStringUtils.randomNumeric(15);
            getInstance().prefs.edit().putString(deviceImsiKey, imsi).commit();
        }
        return imsi;
    }

    public static String getDeviceCode() {
        // Not cached, so DeviceInfo is asked on every call.
        String macAddress = DeviceInfo.getMacAddress(MyApplication.getContext());
        return macAddress;
    }
}
