/*
 * Builds and updates a custom download-progress notification on channel
 * Utils.NOTIFICATION_CHANNEL_ID. buildProgressNotification inflates the layout, wires the cancel
 * button to a broadcast carrying Utils.NOTIFICATION_CANCEL_ACTION, and fills the views at 0
 * through updateProgress. Later calls to updateProgress and showDownloadFailed rewrite the views
 * of that same Notification. On Android O and above createNotificationChannel2 must run before
 * posting, and changes appear only when the caller posts the Notification again.
 */
package com.torsavex.beetle.mp.aol.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torsavex.awesome.common.base.Common;

public class NotificationUtils {

    /**
     * Captured when the class loads, so Common must already hold its context before any method
     * here is first used.
     */
    private static Context appContext = Common.getInstance().getContext();

    public static Notification buildProgressNotification(long totalMbyte) {

        String packageName = appContext.getPackageName();
        RemoteViews remoteViews = new RemoteViews(packageName, R.layout.mp_layout_update_notification_view);
        remoteViews.setOnClickPendingIntent(R.id.iv_cancel, createCancelIntent());
        int resId = 0;
        try {
            resId = appContext.getApplicationInfo().icon;
        } catch (Exception e) {
        }
        // 0 means the app has no icon set or the lookup failed, and the bundled drawable is used
        // instead.
        if (resId == 0) {
            resId = R.drawable.icon_update_app_icon;
        }
        remoteViews.setImageViewResource(R.id.icon_view, resId);
        remoteViews.setTextViewText(R.id.tv_name, "正在下载");

        Notification notification = new NotificationCompat.Builder(appContext, Utils.NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(resId)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setCustomContentView(remoteViews)
                .build();
        // Starts the view at 0 downloaded bytes, a 0% bar, so totalMbyte must be nonzero even
        // here.
        updateProgress(notification, false, totalMbyte, 0, 0.0f);
        return notification;
    }

    /**
     * 创建取消的Intent
     */
    private static PendingIntent createCancelIntent() {
        Intent intent = new Intent(Utils.NOTIFICATION_CANCEL_ACTION);
        // Android 12 (S) and later reject a PendingIntent with no mutability flag, hence
        // FLAG_IMMUTABLE there. Request code 0 with FLAG_UPDATE_CURRENT makes every call share one
        // PendingIntent for this action.
        return Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.S ? PendingIntent.getBroadcast(appContext,
                0, intent, PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT) :
                PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * 创建下载失败通知点击的PendingIntent
     */
    private static PendingIntent createCancelPendingIntent() {
        Intent intent = new Intent(Utils.NOTIFICATION_CANCEL_ACTION);
        return Build.VERSION.SDK_INT >=
                Build.VERSION_CODES.S ? PendingIntent.getBroadcast(appContext,
                0, intent, PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_UPDATE_CURRENT) :
                PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }


    /**
     * 标记下载失败通知
     */
    public static void showDownloadFailed(Notification notification) {
        notification.contentView.setTextViewText(R.id.tv_name, "下载失败，请重新下载");
        // Taps on the notification body now send the same cancel broadcast as the cancel button.
        notification.contentIntent = createCancelPendingIntent();
    }


    /**
     * O 创建 NotificationChannel
     */
    public static void createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final NotificationChannel notificationChannel = new NotificationChannel(
                    Utils.NOTIFICATION_CHANNEL_ID, Utils.NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_HIGH);
            // Channel options are fixed on first creation; later calls with the same id do not
            // change them.
            notificationChannel.enableVibration(false);
            notificationChannel.enableLights(false);
            notificationChannel.setSound(null, null);
            NotificationManager manager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * 更新进度通知
     */
    public static void updateProgress(Notification notification, boolean monochrome, long totalMbyte, long downloadByte, float speedMbyte) {
        // Both sizes are treated as bytes; a zero total throws ArithmeticException in this long
        // division. Example: 13107200 of 52428800 bytes gives progress 25, size text 12.5M/50.0M
        // and "25%", while speedMbyte is printed as-is with one decimal.
        int progressValue = (int) (100 * downloadByte / totalMbyte);
        notification.contentView.setProgressBar(R.id.progress_view, 100, progressValue, false);
        notification.contentView.setTextViewText(R.id.size_view, String.format("%.1fM/%.1fM", 1.0f * downloadByte / (1024 * 1024), 1.0f * totalMbyte / (1024 * 1024)));
        notification.contentView.setTextViewText(R.id.speed_view, String.format("%.1fMB/S", speedMbyte));
        notification.contentView.setTextViewText(R.id.percent_view, progressValue + "%");
    }


}
