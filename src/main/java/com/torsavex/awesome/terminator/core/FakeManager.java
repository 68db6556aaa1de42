/*
 * Mirrors Android calls that read device identifiers and network, location, telephony and package
 * data. Each takes the same arguments as the platform method but mostly returns a fixed empty
 * value (empty string, empty list, zero, null or an empty object) instead of querying the system.
 * Most methods call DPO.check() first. The few that return real-looking data get it from
 * DPO.provider, gated by the DPO.permitted and DPO.enabled flags, while getIpAddress passes
 * through its argument's own address.
 */
package com.torsavex.awesome.terminator.core;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.ServiceState;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

public class FakeManager {

    public static final Uri AUTHORITY_URI_UNKNOWN = Uri.parse("content://unknown");

    /**
     * The TelephonyManager is ignored, and callers get an empty string rather than null.
     */
    public static String getDeviceId(TelephonyManager tm) {
        DPO.check();
        return "";
    }

    public static String getSubscriberId(TelephonyManager tm) {
        DPO.check();
        return "";
    }


    public static String getIpAddress(InetAddress addr) {
        DPO.check();
        // The argument is dereferenced directly, so a null addr throws NullPointerException after
        // the check runs.
        return addr.getHostAddress();
    }

    public static List<String> queryIntentActivities(PackageManager pm, Intent filter, int flags) {
        DPO.check();
        return Collections.emptyList();
    }

    public static List<UsageStats> queryUsageStats(
            UsageStatsManager usageStatsManager, int intervalType, long beginTime, long endTime) {
        DPO.check();
        return Collections.emptyList();
    }

    /**
     * Returns "" when DPO.enabled is false, or on API 29 (Q) and later. Otherwise it runs
     * impl.get(). For example, enabled on SDK 28 yields the provider value, while SDK 30 yields ""
     * and the provider is never called.
     */
    private static String readLegacyValue(Impl impl) {
        if (!DPO.enabled) {
            return "";
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        } else {
            return impl.get();
        }
    }

    private static String loadDeviceValue() {
        return DPO.provider.getImei();
    }

    private static String loadDeviceValueAt(int slot) {
        return DPO.provider.getImeiAt(slot);
    }

    /**
     * Lets callers hand readLegacyValue a deferred lookup, with or without a captured slot, so the
     * provider runs only on the pre-Q path.
     */
    private interface Impl {
        String get();
    }

    public static String getBluetoothAddress(BluetoothAdapter adapter) {
        DPO.check();
        return "";
    }

    public static String getBssid(WifiInfo info) {
        DPO.check();
        return "";
    }
    public static String getLine1Number(TelephonyManager telephonyManager) {
        DPO.check();
        return "";
    }

    /**
     * A signal strength of 0 is returned no matter which WifiInfo is passed.
     */
    public static int getRssi(WifiInfo wifiInfo) {
        DPO.check();
        return 0;
    }

    /**
     * The checks run in order: check(), then the permitted flag, then the enabled flag, then a
     * null resolver. Any failing step yields "". The name argument is never read.
     */
    public static String getAndroidId(ContentResolver cr, String name) {
        DPO.check();
        if (!DPO.permitted) {
            return "";
        }
        if (!DPO.enabled) {
            return "";
        }
        return cr != null ? DPO.provider.getAndroidId(cr) : "";
    }

    public static List<SubscriptionInfo> getActiveSubscriptionInfoList(SubscriptionManager sm) {
        DPO.check();
        return Collections.emptyList();
    }
    public static List<CellInfo> getAllCellInfo(TelephonyManager tm) {
        DPO.check();
        return Collections.emptyList();
    }
    public static CellLocation getCellLocation(TelephonyManager tm) {
        DPO.check();
        // Returns the platform's empty CellLocation, so callers get an object rather than null.
        return CellLocation.getEmpty();
    }
    /**
     * Unlike most methods here, there is no check() call. Null is returned when not permitted, so
     * callers must handle a null WifiInfo.
     */
    public static WifiInfo getConnectionInfo(WifiManager wifiManager) {
        if (!DPO.permitted) {
            return null;
        }
        return DPO.provider.getWifiInfo();
    }
    /**
     * 0 equals TelephonyManager.NETWORK_TYPE_UNKNOWN.
     */
    public static int getNetworkType(TelephonyManager tm) {
        DPO.check();
        return 0;
    }
    /**
     * Returns null without any check, so callers must null-check before using the adapter.
     */
    public static BluetoothAdapter getDefaultBluetoothAdapter() {
        return null;
    }
    public static String getSerialNumber(TelephonyManager manager) {
        DPO.check();
        if (!DPO.permitted) {
            return "";
        }
        return readLegacyValue(FakeManager::loadDeviceValue);
    }
    public static String getSerialNumberForSlot(TelephonyManager manager, int slotIndex) {
        DPO.check();
        if (!DPO.permitted) {
            return "";
        }
        // The lambda captures slotIndex. For slot 1, provider.getImeiAt(1) runs only when enabled
        // and below Q.
        return readLegacyValue(() -> loadDeviceValueAt(slotIndex));
    }

    public static File getStorageRoot() {
        try {
            DPO.check();
            return DPO.provider.getStorageDir();
        } catch (Exception e) {
            return new File("/");
        }
    }

    /**
     * Same as getStorageRoot, under the Environment method's name.
     */
    public static File getExternalStorageDirectory() {
        return getStorageRoot();
    }

    public static byte[] getHardwareAddress(NetworkInterface netInterface) {
        DPO.check();
        // A zero-length array rather than null, so callers that iterate the bytes simply see none.
        return new byte[0];
    }
    public static String getImeiForSlot(TelephonyManager manager, int slotIndex) {
        DPO.check();
        return "";
    }
    public static List<String> getInstalledPackageNames(PackageManager pm, int flags) {
        DPO.check();
        return Collections.emptyList();
    }
    public static List<String> getPackagesHoldingPermissions(PackageManager pm, int flags) {
        DPO.check();
        return Collections.emptyList();
    }
    public static Location getLastKnownLocation(LocationManager lm, String provider) {
        DPO.check();
        // A Location with an empty provider name and default fields, never null.
        return new Location("");
    }
    public static String getSubscriberIdForSlot(TelephonyManager tm, int slotIndex) {
        DPO.check();
        return "";
    }
    public static String getOperatorName(TelephonyManager tm) {
        DPO.check();
        // Unlike getAndroidId, there is no permitted or enabled gate here; the provider value is
        // returned whenever check() returns normally.
        return DPO.provider.getOperatorName();
    }

    public static String getNetworkCountryIso(TelephonyManager tm) {
        DPO.check();
        return DPO.provider.getNetworkCountryIso();
    }

    public static int getCallState(TelephonyManager tm) {
        DPO.check();
        // Always reports idle, whatever the real call state.
        return TelephonyManager.CALL_STATE_IDLE;
    }

    public static ServiceState getServiceState(TelephonyManager tm) {
        DPO.check();
        return new ServiceState();
    }
}
