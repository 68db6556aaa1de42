/*
 * Limits how often device and network facts (network type, carrier, IP) and permission states are
 * read by caching each result under a string key for three seconds. Every public getter takes the
 * same path: isCacheFresh checks the entry and drops it once older than 3000 ms, a fresh entry is
 * returned through getCachedString or getCachedBoolean, and otherwise the source is read, stored
 * with the current time and returned. Booleans are stored as strings and parsed back. The cache is
 * a static HashMap shared by every instance, with no synchronisation, and getInstance returns the
 * instance held by a Singleton holder.
 */
package com.torsavex.cylavik.mp.monitor;

import android.Manifest;

import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.android.PermissionUtil;
import com.torsavex.awesome.utils.network.NetworkUtil;
import com.torsavex.galaxy.common.base.Singleton;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 控制敏感数据的获取频率（注：对于监控数据要么实时获取，要么上一次获取后，三秒钟之内不得二次请求）
 */

public class SensitiveDataGetter {

    /**
     * Keys are the constants below; each holds one FieldModel, replaced on every store and removed
     * only when isCacheFresh finds it stale.
     */
    private final static Map<String,FieldModel> cache = new HashMap<>(20);

    private final static Singleton<SensitiveDataGetter> instance = new Singleton<SensitiveDataGetter>() {
        @Override
        protected SensitiveDataGetter create() {
            return new SensitiveDataGetter();
        }
    };

    /**
     * Cache keys; each getter uses exactly one of them, so getters never share entries.
     */
    private static final String NETWORK_TYPE = "network_type";
    private static final String CARRIER_TYPE = "carrier_type"; //运营商
    private static final String NETWORK_IP = "network_ip";  //IP
    private static final String GPS_PERMISSION = "gps_permission";
    private static final String PHONE_PERMISSION = "phone_permission";
    private static final String STORAGE_PERMISSION = "storage_permission";
    private static final String NOTIFICATION_ENABLED = "notification_permission";

    /**
     * Example: a read at t=0 stores the value, a call at t=2000 ms returns it from cache, and a
     * call at t=3500 ms drops the entry and reads the source again.
     */
    public String getNetworkType(){
        final String cacheType = NETWORK_TYPE;
        if (isCacheFresh(cacheType)){
            return getCachedString(cacheType);
        }
        String networkType = DeviceInfoManager.getInstance().getNetworkType();
        // A null from the source is stored as is, so later calls return null from cache until the
        // entry expires.
        putCachedString(cacheType,networkType);
        return  networkType;
    }

    public String getCarrierType(){
        final String cacheType = CARRIER_TYPE;
        if (isCacheFresh(cacheType)){
            return getCachedString(cacheType);
        }
        String operatorName = DeviceInfoManager.getInstance().getOperatorName();
        putCachedString(cacheType,operatorName);
        return  operatorName;
    }

    public String getNetworkIp(){
        final String cacheType = NETWORK_IP;
        if (isCacheFresh(cacheType)){
            return getCachedString(cacheType);
        }
        String ip = NetworkUtil.getIpAddress();
        putCachedString(cacheType,ip);
        return  ip;
    }

    /**
     * Caches the combined result, not each permission separately.
     */
    public boolean hasGpsPermission(){
        final String cacheType = GPS_PERMISSION;
        if (isCacheFresh(cacheType)){
            return getCachedBoolean(cacheType);
        }
        // True only when both fine and coarse location are granted; && skips the coarse check when
        // fine is missing.
        boolean hasPermission = PermissionUtil.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) &&
                PermissionUtil.hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        putCachedBoolean(cacheType,hasPermission);
        return  hasPermission;
    }

    public boolean hasPhonePermission(){
        final String cacheType = PHONE_PERMISSION;
        if (isCacheFresh(cacheType)){
            return getCachedBoolean(cacheType);
        }
        boolean hasPermission = PermissionUtil.hasPermission(Manifest.permission.READ_PHONE_STATE);
        putCachedBoolean(cacheType,hasPermission);
        return  hasPermission;
    }

    public boolean hasStoragePermission(){
        final String cacheType = STORAGE_PERMISSION;
        if (isCacheFresh(cacheType)){
            return getCachedBoolean(cacheType);
        }
        boolean hasPermission = PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        putCachedBoolean(cacheType,hasPermission);
        return  hasPermission;
    }

    public boolean hasNotificationPermission(){
        final String cacheType = NOTIFICATION_ENABLED;
        if (isCacheFresh(cacheType)){
            return getCachedBoolean(cacheType);
        }
        boolean hasPermission = TrackingMonitorUtil.isNotificationEnabled();
        putCachedBoolean(cacheType,hasPermission);
        return  hasPermission;
    }



    /**
     * Falls back to false when the key is absent; Boolean.parseBoolean yields true only for a
     * case-insensitive "true".
     */
    private Boolean getCachedBoolean(String key){
        return hasCached(key) ? Boolean.parseBoolean(cache.get(key).value) : false;
    }

    /**
     * Returns an empty string when the key is absent, and otherwise the stored value, which may be
     * null.
     */
    private String getCachedString(String key){
        return hasCached(key) ? cache.get(key).value : "";
    }

    /**
     * Stamps with wall-clock milliseconds, the same clock isCacheFresh compares against.
     */
    private void putCachedString(String key,String value){
        cache.put(key,new FieldModel(value, System.currentTimeMillis()));
    }

    private void putCachedBoolean(String key,Boolean value){
        cache.put(key,new FieldModel(String.valueOf(value), System.currentTimeMillis()));
    }

    /**
     * 判断缓存是否有效，过期（超过三秒）的缓存会被移除
     * @param key 缓存字段
     * @return 是否可以使用缓存值
     */
    private boolean isCacheFresh(String key){
        // An entry exactly 3000 ms old still counts as fresh; only a strictly greater age removes
        // it and forces a new read.
        if (hasCached(key)){
            FieldModel fieldModel = cache.get(key);
            if (null != fieldModel && System.currentTimeMillis() - fieldModel.timestamp > 3000){
                cache.remove(key);
                return false;
            }
            return true;
        }
        return false;
    }

    private boolean hasCached(String key){
       return cache.containsKey(key);
    }

    public static SensitiveDataGetter getInstance(){
        return instance.get();
    }


     /**
      * Holds a value in string form and the millisecond time it was stored; the outer class reads
      * both fields directly.
      */
     static class FieldModel{
        /**
         * 字段值
         */
        private String value;

        /**
         * 缓存时间戳
         */
        private long timestamp;

        public FieldModel(String value, long timestamp) {
            this.value = value;
            this.timestamp = timestamp;
        }

    }
}
