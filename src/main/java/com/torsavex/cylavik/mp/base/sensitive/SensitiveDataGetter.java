/*
 * Reads device values (carrier name, IP address, network type) and permission states, keeping each
 * answer in a static map for 3 seconds so calls close together reuse it. Every public getter
 * follows one path: checkCacheFresh decides whether a stored entry can be used; on a hit the
 * cached value is returned, otherwise the value is fetched, stored with the current time, and
 * returned. Boolean answers are stored as the strings "true" or "false" and parsed back on read.
 * The map is static, so every caller shares the same entries.
 */
package com.torsavex.cylavik.mp.base.sensitive;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Singleton;

import java.util.HashMap;
import java.util.Map;

public class SensitiveDataGetter {
    /**
     * Keyed by field names such as "network_ip"; each value pairs the answer with the time it was
     * fetched.
     */
    private static final Map<String, FieldModel> cache = new HashMap<>(20);

    private static final Singleton<SensitiveDataGetter> singleton = new Singleton<SensitiveDataGetter>() {
        @Override
        protected SensitiveDataGetter create() {
            return new SensitiveDataGetter();
        }
    };

    public static SensitiveDataGetter getInstance() {
        return singleton.get();
    }

    public String getCarrierType() {
        if (checkCacheFresh("carrier_type")) {
            // Returns whatever was stored, including null if the earlier fetch returned null.
            return getStringValue("carrier_type");
        }
        String carrierType = DeviceInfoManager.getInstance().getOperatorName();
        putStringValue("carrier_type", carrierType);
        return carrierType;
    }

    public String getNetworkIp() {
        if (checkCacheFresh("network_ip")) {
            return getStringValue("network_ip");
        }
        String ip = NetworkUtil.getIpAddress();
        putStringValue("network_ip", ip);
        return ip;
    }

    public String getNetworkType() {
        if (checkCacheFresh("network_type")) {
            return getStringValue("network_type");
        }
        String networkType = DeviceInfoManager.getInstance().getNetType();
        putStringValue("network_type", networkType);
        return networkType;
    }

    public boolean hasGpsPermission() {
        if (checkCacheFresh("gps_permission")) {
            return getBooleanValue("gps_permission");
        }
        // Both fine and coarse location are needed; missing either gives false.
        boolean hasGpsPermission = PermissionUtil.hasPermission("android.permission.ACCESS_FINE_LOCATION") && PermissionUtil.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
        putBooleanValue("gps_permission", hasGpsPermission);
        return hasGpsPermission;
    }

    public boolean hasNotificationPermission() {
        if (checkCacheFresh("notification_permission")) {
            return getBooleanValue("notification_permission");
        }
        // Calls the system check below; only this getter's cached result is reused.
        boolean hasNotificationPermission = areNotificationsEnabled2();
        putBooleanValue("notification_permission", hasNotificationPermission);
        return hasNotificationPermission;
    }

    public boolean hasPhonePermission() {
        if (checkCacheFresh("phone_permission")) {
            return getBooleanValue("phone_permission");
        }
        boolean hasPhonePermission = PermissionUtil.hasPermission("android.permission.READ_PHONE_STATE");
        putBooleanValue("phone_permission", hasPhonePermission);
        return hasPhonePermission;
    }

    public boolean hasStoragePermission() {
        if (checkCacheFresh("storage_permission")) {
            return getBooleanValue("storage_permission");
        }
        boolean hasStoragePermission = PermissionUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        putBooleanValue("storage_permission", hasStoragePermission);
        return hasStoragePermission;
    }

    private boolean checkCacheFresh(String fieldName) {
        if (containsKey(fieldName)) {
            FieldModel model = cache.get(fieldName);
            // Example: an entry stored at 10000 ms is fresh at 12500 (2500 elapsed) and at exactly
            // 13000, but at 13001 the 3001 ms gap exceeds 3000.
            if ((model != null) && System.currentTimeMillis() - FieldModel.getTimestamp(model) > 3000) {
                // entries older than 3 seconds are dropped and fetched again
                cache.remove(fieldName);
                // Returning false makes the caller fetch again and overwrite the entry.
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean containsKey(String fieldName) {
        return cache.containsKey(fieldName);
    }

    private void putStringValue(String fieldName, String fieldValue) {
        cache.put(fieldName, new FieldModel(fieldValue, System.currentTimeMillis()));
    }

    private String getStringValue(String fieldName) {
        if (containsKey(fieldName)) {
            return FieldModel.getValue(cache.get(fieldName));
        }
        // Reached only when the key is absent.
        return "";
    }

    private void putBooleanValue(String fieldName, Boolean fieldValue) {
        // The value is stored as the text "true" or "false".
        cache.put(fieldName, new FieldModel(String.valueOf(fieldValue), System.currentTimeMillis()));
    }

    private Boolean getBooleanValue(String fieldName) {
        if (containsKey(fieldName)) {
            // parseBoolean is case-insensitive and returns false for anything other than "true".
            return Boolean.parseBoolean(FieldModel.getValue(cache.get(fieldName)));
        }
        return false;
    }

    /**
     * Value and fetch time of one cached entry, fixed at construction.
     */
    static class FieldModel {
        public FieldModel(String value, long lastModTime) {
            this.value = value;
            this.timestamp = lastModTime;
        }

        private String value;
        private long timestamp;

        static long getTimestamp(FieldModel value) {
            return value.timestamp;
        }

        static String getValue(FieldModel value) {
            return value.value;
        }
    }

    public static boolean areNotificationsEnabled2() {
        // Asks the system whether this app's notifications are enabled, using the context held by
        // DeviceInfoManager; this call itself is not cached.
        return NotificationManagerCompat.from(DeviceInfoManager.getInstance().getContext()).areNotificationsEnabled();
    }
}
