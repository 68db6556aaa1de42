/*
 * Caches device and permission readings for three seconds each, so repeated calls in quick
 * succession do not query the platform again. Each public getter follows the same path:
 * isCacheFresh decides whether the stored entry may be reused, getCachedString or getCachedBoolean
 * reads it, and otherwise a live read is stored through saveString or saveBoolean with the current
 * time. All entries live in one static map keyed by field name, so every instance shares them.
 */
package com.torsavex.beetle.mp.bsl.base.sensitive;

import androidx.core.app.NotificationManagerCompat;

import com.torsavex.awesome.common.base.Singleton;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;

import java.util.HashMap;
import java.util.Map;

public class SensitiveDataGetter {

    /**
     * An entry older than this is dropped on its next read; an entry exactly 3000 ms old still
     * counts as fresh.
     */
    public static final int MIN_INTERVAL_TIME = 3000; // 同一字段间隔时间不能小于3000毫秒（3s）

    // 允许缓存的敏感字段 - 统一在这里管理
    public static final String SENSITIVE_FIELD_PERMISSION_PHONE = "phone_permission";
    public static final String SENSITIVE_FIELD_PERMISSION_NOTIFICATION = "notification_permission";
    public static final String SENSITIVE_FIELD_PERMISSION_GPS = "gps_permission";
    public static final String SENSITIVE_FIELD_PERMISSION_STORAGE = "storage_permission";
    public static final String SENSITIVE_FIELD_DEVICE_ID = "device_id";
    public static final String SENSITIVE_FIELD_SERIAL_NUMBER = "serial_number";
    public static final String SENSITIVE_FIELD_LAT_LNG_CITY_NAME = "lat_lng_city_name";
    public static final String SENSITIVE_FIELD_LAT_LNG = "lat_lng";
    public static final String SENSITIVE_FIELD_NETWORK_TYPE = "network_type";
    public static final String SENSITIVE_FIELD_NETWORK_IP = "network_ip";
    public static final String SENSITIVE_FIELD_SIM_SERIAL_NUMBER = "sim_serial_number";
    public static final String SENSITIVE_FIELD_CARRIER_TYPE = "carrier_type";
    // 字段名 -> 缓存的值及读取时间
    private static final Map<String, FieldModel> fieldCache = new HashMap<>(20);
    /**
     * create() builds the object that getInstance hands out; because fieldCache is static, cached
     * values are shared no matter which instance reads them.
     */
    private static final Singleton<SensitiveDataGetter> instance = new Singleton<SensitiveDataGetter>() {
        @Override
        protected SensitiveDataGetter create() {
            return new SensitiveDataGetter();
        }
    };

    /**
     * Booleans are stored as the text "true" or "false"; a null Boolean becomes "null", which
     * getCachedBoolean later reads back as false.
     */
    private void saveBoolean(String fieldName, Boolean bValue) {
        fieldCache.put(fieldName, new FieldModel(String.valueOf(bValue), System.currentTimeMillis()));
    }

    private void saveString(String fieldName, String value) {
        fieldCache.put(fieldName, new FieldModel(value, System.currentTimeMillis()));
    }

    /**
     * Boolean.parseBoolean matches "true" ignoring case, so any other stored text yields false, as
     * does a missing entry.
     */
    private Boolean getCachedBoolean(String fieldName) {
        if (hasCachedValue(fieldName)) {
            return Boolean.parseBoolean(FieldModel.getValue(SensitiveDataGetter.fieldCache.get(fieldName)));
        } else {
            return false;
        }
    }

    public static SensitiveDataGetter getInstance() {
        return instance.get();
    }

    /**
     * A missing entry yields the empty string, but a stored null value is returned as null.
     */
    private String getCachedString(String fieldName) {
        if (hasCachedValue(fieldName)) {
            return FieldModel.getValue(SensitiveDataGetter.fieldCache.get(fieldName));
        } else {
            return "";
        }
    }

    /**
     * Returns true only for an entry no more than MIN_INTERVAL_TIME old. Example: saved at 10000
     * ms and read at 12500 ms gives an age of 2500, so the entry is kept; read at 13001 ms gives
     * 3001, so it is removed and false is returned.
     */
    private boolean isCacheFresh(String fieldName) {
        if (hasCachedValue(fieldName)) {
            FieldModel cacheModel = SensitiveDataGetter.fieldCache.get(fieldName);
            if (cacheModel != null && (System.currentTimeMillis() - FieldModel.getTimestamp(cacheModel)) > MIN_INTERVAL_TIME) {
                // Removing the stale entry makes hasCachedValue false until the caller saves a new
                // reading.
                SensitiveDataGetter.fieldCache.remove(fieldName);
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean hasCachedValue(String fieldName) {
        return SensitiveDataGetter.fieldCache.containsKey(fieldName);
    }

    /**
     * Not cached: each call asks NotificationManagerCompat, using the context held by
     * DeviceInfoManager.
     */
    public static boolean isNotificationEnabled() {
        return NotificationManagerCompat.from(DeviceInfoManager.getInstance().getContext()).areNotificationsEnabled();
    }

    /**
     * The value cached under "carrier_type" is whatever DeviceInfoManager.getNetworkType returns;
     * each live read also restarts that field's three-second window.
     */
    public String getCarrierType() {
        String result;
        if (this.isCacheFresh("carrier_type")) {
            result = this.getCachedString("carrier_type");
        } else {
            String value = DeviceInfoManager.getInstance().getNetworkType();
            this.saveString("carrier_type", value);
            result = value;
        }

        return result;
    }

    public String getNetworkIp() {
        String result;
        if (this.isCacheFresh("network_ip")) {
            result = this.getCachedString("network_ip");
        } else {
            String value = NetworkUtil.getIpAddress();
            this.saveString("network_ip", value);
            result = value;
        }

        return result;
    }

    /**
     * Reads DeviceInfoManager.getNetType, which is a different call from the one getCarrierType
     * uses.
     */
    public String getNetworkType() {
        String result;
        if (this.isCacheFresh("network_type")) {
            result = this.getCachedString("network_type");
        } else {
            String value = DeviceInfoManager.getInstance().getNetType();
            this.saveString("network_type", value);
            result = value;
        }

        return result;
    }

    public boolean hasGpsPermission() {
        Boolean result;
        if (this.isCacheFresh("gps_permission")) {
            result = this.getCachedBoolean("gps_permission");
        } else {
            // Both the fine and the coarse location permission must be held for the result to be
            // true.
            boolean value = PermissionUtil.hasPermission("android.permission.ACCESS_FINE_LOCATION") && PermissionUtil.hasPermission("android.permission.ACCESS_COARSE_LOCATION");
            this.saveBoolean("gps_permission", value);
            result = value;
        }

        return result;
    }

    public boolean hasNotificationPermission() {
        Boolean result;
        if (this.isCacheFresh("notification_permission")) {
            result = this.getCachedBoolean("notification_permission");
        } else {
            // Caches the result of the uncached isNotificationEnabled for the same three-second
            // window as the other fields.
            boolean value = isNotificationEnabled();
            this.saveBoolean("notification_permission", value);
            result = value;
        }

        return result;
    }

    public boolean hasPhonePermission() {
        Boolean result;
        if (this.isCacheFresh("phone_permission")) {
            result = this.getCachedBoolean("phone_permission");
        } else {
            boolean value = PermissionUtil.hasPermission("android.permission.READ_PHONE_STATE");
            this.saveBoolean("phone_permission", value);
            result = value;
        }

        return result;
    }

    public boolean hasStoragePermission() {
        Boolean result;
        if (this.isCacheFresh("storage_permission")) {
            result = this.getCachedBoolean("storage_permission");
        } else {
            boolean value = PermissionUtil.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
            this.saveBoolean("storage_permission", value);
            result = value;
        }

        return result;
    }

    /**
     * Holds one cached reading as text, together with its System.currentTimeMillis() timestamp,
     * which isCacheFresh compares against MIN_INTERVAL_TIME.
     */
    static class FieldModel {
        private long timestamp;
        private String value;

        public FieldModel(String value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }

        static long getTimestamp(FieldModel model) {
            return model.timestamp;
        }

        static String getValue(FieldModel model) {
            return model.value;
        }
    }
}
