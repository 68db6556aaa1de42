/*
 * Keeps one live card-reader driver record in a static field and hands it out. When DeviceInfo
 * reports Upos installed, a fixed type-11 record is built once, given a driver from
 * UmsSwipeDriverFactory and saved through PrefsStore. Otherwise the record is rebuilt from
 * PrefsStore on each call and reused only if isSameDriver matches. In that case the replaced
 * driver is released before a new one is created from the stored type. setCurrentDriver swaps the
 * record directly, and init and release do nothing.
 */
package com.chinaums.mposplugin;

import android.content.Context;

import com.chinaums.mposplugin.app.MyApplication;
import com.chinaums.mposplugin.model.DriverInfo;
import com.chinaums.umsswipe.drivers.UmsSwipeDriverFactory;

public class DriverManager implements ModuleLifecycle {
    // Fields
    private static DriverManager instance;

    private static DriverInfo cachedDriver;

    // Constructors
    private DriverManager() {

    }

    public static synchronized DriverManager getInstance() {
        if (instance == null) {
            instance = new DriverManager();
        }
        return instance;
    }

    public static DriverInfo getCurrentDriver() {

        // In this branch stored settings are never read. Any record already cached, even one set
        // through setCurrentDriver or the other branch, is returned unchanged.
        if (DeviceInfo.isUposInstalled(MyApplication.getContext(), true)) {
            if (cachedDriver == null) {
                cachedDriver = new DriverInfo();
                cachedDriver.type = 11;
                cachedDriver.serialNo = "";
                cachedDriver.model = "";
                cachedDriver.swipeIcc = UmsSwipeDriverFactory.createDriver(11, MyApplication.getContext());
                // Persists type 11 with empty serial number and model, and "true" for both flag
                // strings.
                PrefsStore.saveDriverInfo(cachedDriver.type, cachedDriver.serialNo,
                        cachedDriver.model, "true","true");
            }
            return cachedDriver;
        } else {
            DriverInfo curDriverInfo = PrefsStore.getDriverInfo();

            if (cachedDriver != null
                    && cachedDriver.isSameDriver(curDriverInfo)) {

                return cachedDriver;
            }

            if (cachedDriver != null) {

                // 释放被替换的驱动
                if (cachedDriver.swipeIcc != null) {
                    cachedDriver.swipeIcc.release();
                }
            }

            cachedDriver = curDriverInfo;
            DebugLog.debug("curDriverInfo.driverId=" + cachedDriver.type);
            // The type comes straight from PrefsStore, which yields -1 when no driver was ever
            // saved.
            cachedDriver.swipeIcc = UmsSwipeDriverFactory.createDriver(cachedDriver.type, MyApplication.getContext());

            return cachedDriver;
        }

    }

    /** Makes info (with its swipe driver) the live driver; the previous one is released. */
    public static void setCurrentDriver(DriverInfo info) {
        // Releases the old driver only when the new record is a different object that does not
        // carry the same driver instance. Passing the current record, or one sharing its driver,
        // keeps the driver alive, while passing null releases it.
        if (cachedDriver != null && cachedDriver != info && cachedDriver.swipeIcc != null
                && (info == null || cachedDriver.swipeIcc != info.swipeIcc)) {
            cachedDriver.swipeIcc.release();
        }
        cachedDriver = info;
    }

    @Override
    public void init(Context ctx) {
        // do nothing
    }

    @Override
    public void release() {
        // do nothing
    }
}
