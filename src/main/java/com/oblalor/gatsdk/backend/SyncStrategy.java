/*
 * Builds one statistics record per call and uploads stored statistics. sync fills a map from the
 * device, locale, package, page and channel collectors and from GatSDKConfig. It converts the map
 * to JSON and stores it with RecordStorage, then reads back the "gat_statis_temp" record file.
 * That file content is gzipped and posted through HttpSender. The work runs on the caller's
 * thread, which the call blocks through file I/O, the send and a 3 s sleep.
 */
package com.oblalor.gatsdk.backend;

import android.content.Context;
import android.os.Build;

import com.oblalor.gatsdk.GatSDKConfig;
import com.oblalor.gatsdk.collector.ActivityCollector;
import com.oblalor.gatsdk.collector.ChannelCollector;
import com.oblalor.gatsdk.collector.DeviceCollector;
import com.oblalor.gatsdk.collector.LocaleCollector;
import com.oblalor.gatsdk.collector.PackageCollector;
import com.oblalor.gatsdk.record.RecordStorage;
import com.oblalor.gatsdk.sender.HttpSender;
import com.oblalor.gatsdk.util.BLog;
import com.oblalor.gatsdk.util.CommonUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class SyncStrategy {
    private static long lastSyncTime = 0;
    /**
     * Replaced at the start of every sync, so it only ever holds the most recent record.
     */
    private static Map<String, Object> mMapSign;
    
    public static void sync(Context context) {
        mMapSign = new HashMap<String, Object>();
        // Each call draws a new random UUID, so every stored record carries its own syncid.
        mMapSign.put("syncid", UUID.randomUUID().toString());
        BLog.v("ACTIVE COUNT.....");
        mMapSign.put("deviceId", DeviceCollector.getDeviceID(context));
        // Epoch milliseconds at the moment the record is built.
        mMapSign.put("date", System.currentTimeMillis());//当前系统时间
        mMapSign.put("sdkVN", "1.0.4");
        mMapSign.put("appKey", GatSDKConfig.APP_KEY);//appkey
        mMapSign.put("appState", GatSDKConfig.APP_STATE);
        BLog.i("active  appState=" + GatSDKConfig.APP_STATE);
        mMapSign.put("brand", Build.BRAND);//品牌
        mMapSign.put("osVN", Build.VERSION.RELEASE);//操作系统版本

        mMapSign.put("locale", LocaleCollector.getLanguageAndCountry());
        mMapSign.put("model", Build.MODEL);//手机的型号
        mMapSign.put("osVc", CommonUtil.getAPILevel());//操作系统的版本号
        mMapSign.put("pkgName", PackageCollector.getPkgName());//客户自己的包名
        mMapSign.put("curPage", ActivityCollector.getCurPage());//当前打开的页面名称
        mMapSign.put("appVn", PackageCollector.getVN());//客户自己应用的版本号

        // Read without resetting it; only ActivityCollector.clearOpenNum sets it back to zero.
        mMapSign.put("openNum", ActivityCollector.getOpenNum());//在本次统计中应用的打开次数

        mMapSign.put("channel", ChannelCollector.getChannel(context));
        BLog.i("mMapSign = " + mMapSign.toString());
        try {
            // The payload sent is what readSyncRecordFile returns for "gat_statis_temp", not this
            // map alone.
            RecordStorage.storeStatisRecord(context, RecordStorage.mapRecord2JSON(mMapSign));
            String json = RecordStorage.readSyncRecordFile(context, "gat_statis_temp");
            // A successful send only logs here; this method neither deletes the record file nor
            // reacts to a failed send.
            if (HttpSender.sendSyncRecord(BackendThread.gzip(json))) {
                BLog.i("sync success.");
            }
            try {
				// Holds the calling thread for 3 seconds after each attempt. An interrupt only
				// prints its stack trace, and the interrupt flag is not restored.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
