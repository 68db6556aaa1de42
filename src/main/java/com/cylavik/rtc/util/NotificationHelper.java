/*
 * Builds high-priority video-call notifications and registers their channel. Tapping a built
 * notification sends a "notification_click" broadcast to NotificationBroadcastReceiver. On O and
 * later the builder uses channel id "video_call", which only createNotificationChannel3 registers,
 * so it has to run before such a notification is posted or the system will not show it.
 */
package com.cylavik.rtc.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.videocall.NotificationBroadcastReceiver;
import com.cylavik.videocall.R;

/**
 * 视频看车辅助工具类
 */

public class NotificationHelper {
    /**
     * 创建Notification
     */
    public static NotificationCompat.Builder buildNotification(String title, String des) {
        //创建打开Intent
        Intent clickIntent = new Intent(Common.getInstance().getAppContext(), NotificationBroadcastReceiver.class);
        // Because request code 0 and the same intent are used every time, all built notifications
        // share one PendingIntent, which FLAG_UPDATE_CURRENT refreshes in place.
        clickIntent.setAction("notification_click");
        // 更新 PendingIntent
        PendingIntent pendingIntentNotification = PendingIntent.getBroadcast(Common.getInstance().getAppContext(), 0, clickIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder mBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder = new NotificationCompat.Builder(Common.getInstance().getAppContext(), "video_call");
        } else {
            // Before O channels do not exist, so the builder is created without a channel id.
            mBuilder = new NotificationCompat.Builder(Common.getInstance().getAppContext());
        }
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(des);
        mBuilder.setSmallIcon(R.drawable.cylavik_icon);
        // The notification is removed once the user taps it.
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(NotificationCompat.PRIORITY_HIGH); // 设置为高优先级
        mBuilder.setDefaults(NotificationCompat.DEFAULT_ALL); // 设置震动、音乐、默认灯光
        mBuilder.setContentIntent(pendingIntentNotification);
        return mBuilder;
    }

    /**
     * 创建消息通道
     */
    public static void createNotificationChannel3() {
        // NotificationChannel exists only on O and later and nothing here checks the version, so
        // callers must guard the call. The id must match the one used in buildNotification.
        NotificationChannel channelHigh = new NotificationChannel("video_call", "视频看车", NotificationManager.IMPORTANCE_HIGH);
        // 开启震动
        channelHigh.enableVibration(true);
        // 设置震动模式
        channelHigh.setVibrationPattern(new long[]{1000, 500, 1000});
        // 设置锁屏是否可见通知，
        channelHigh.setLockscreenVisibility(NotificationCompat.VISIBILITY_SECRET);
        // Creating a channel with an id that already exists does not fail, so repeated calls are
        // allowed.
        getNotificationManager().createNotificationChannel(channelHigh);
    }


    /**
     * 获取消息管理
     */
    public static NotificationManager getNotificationManager() {
        return (NotificationManager) Common.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
