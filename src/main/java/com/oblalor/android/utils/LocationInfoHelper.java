/*
 * Caches the last known location for the whole process through a lazily created, double-checked
 * singleton. Latitude, longitude and the last location time are also written to a Bra store, so
 * their getters fall back to the stored values when the in-memory ones are empty or zero. Address
 * and last request time live in memory only. Callers use isLocationExpired with a five-minute
 * limit and isRequestThrottled with a one-second gap to decide whether to locate again.
 */
package com.oblalor.android.utils;

import android.text.TextUtils;

import com.cylavik.bra.Bra;

public class LocationInfoHelper {
    //上一次获取的定位时间
    private long lastLocationTime;
    //上一次请求定位的时间
    private long lastRequestTime;
    //纬度
    private String latitude = "";
    //经度
    private String longitude = "";
    //位置
    private String address = "";

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object.
     */
    private static volatile LocationInfoHelper instance;
    //存储对象
    private static Bra store;

    /**
     * The static store is assigned here, so it exists once getInstance has returned.
     */
    private LocationInfoHelper() {
        store = Bra.getInstance("location_info_helper");
    }

    public static LocationInfoHelper getInstance() {
        if (instance == null) {
            synchronized (LocationInfoHelper.class) {
                if (instance == null) {
                    instance = new LocationInfoHelper();
                }
            }
        }
        return instance;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(final String address) {
        this.address = address;
    }

    //获取经度
    public String getLongitude() {
        // Memory is read first, and the persisted value is used only when it is empty, with an
        // empty string when neither exists.
        String result = longitude;
        if (TextUtils.isEmpty(result)) {
            result = store.getString("longitude_key", "");
        }
        return result;
    }

    //设置经度
    public void setLongitude(final String longitude) {
        // Empty values are ignored, so a stored longitude can be replaced but never cleared
        // through this setter.
        if (TextUtils.isEmpty(longitude)) {
            return;
        }
        this.longitude = longitude;
        store.putString("longitude_key", longitude);
    }

    public String getLatitude() {
        String result = latitude;
        if (TextUtils.isEmpty(result)) {
            result = store.getString("latitude_key", "");
        }
        return result;
    }

    //设置纬度
    public void setLatitude(final String latitude) {
        if (TextUtils.isEmpty(latitude)) {
            return;
        }
        this.latitude = latitude;
        store.putString("latitude_key", latitude);
    }

    //是否已经获取到定位
    public boolean hasLocation() {
        // Checks only the in-memory fields, so it can be false even when getLatitude and
        // getLongitude return persisted values.
        return (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude));
    }

    //定位数据是否已过期（超过5分钟）
    public boolean isLocationExpired() {
        //没有获取到定位
        if (getLastLocationTime() <= 0) {
            return true;
        }
        // The limit is 5 × 60 × 1000 = 300,000 ms; a fix taken at 1,000,000 ms counts as expired
        // once the clock passes 1,300,000.
        return System.currentTimeMillis() - getLastLocationTime() > 5 * 60 * 1000;
    }

    public long getLastLocationTime() {
        long result = lastLocationTime;
        // A zero or negative memory value falls back to the stored time, which defaults to 0 and
        // so reports expired.
        if (lastLocationTime <= 0) {
            result = store.getLong("last_location_time", 0);
        }
        return result;
    }

    public void setLastLocationTime(long lastLocationTime) {
        // Non-positive times are ignored, so the saved time can only be moved to another positive
        // value.
        if (lastLocationTime <= 0) {
            return;
        }
        this.lastLocationTime = lastLocationTime;
        store.putLong("last_location_time", lastLocationTime);
    }

    //是否允许发起定位请求
    public boolean isRequestThrottled() {
        //初始未发送过请求
        if (getLastRequestTime() <= 0) {
            // Returns true when a request may be sent: none has been recorded in memory, or more
            // than 1000 ms have passed. With the last request at 10,000 ms, 10,500 gives false and
            // 11,001 gives true.
            return true;
        }
        //允许请求间隔1秒
        return System.currentTimeMillis() - getLastRequestTime() > 1000;
    }

    public long getLastRequestTime() {
        return lastRequestTime;
    }

    //设置上一次请求定位的时间
    public void setLastRequestTime(long lastRequestTime) {
        // Non-positive times are ignored, and the value is not persisted, so after a restart the
        // first check allows a request.
        if (lastRequestTime <= 0) {
            return;
        }
        this.lastRequestTime = lastRequestTime;
    }

    /**
     * 获取经纬度字符串
     */
    public String getCoordinates() {
        // Longitude comes first, so the result reads "lng,lat"; with no data at all it is just
        // ",".
        return getLongitude() + "," + getLatitude();
    }
}
