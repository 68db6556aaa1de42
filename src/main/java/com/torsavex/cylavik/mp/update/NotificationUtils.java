/*
 * Builds and updates the custom download-progress notification for app updates. appContext is read
 * from Common when the class first loads, so the application must already be set by then. On API
 * 26 and later, createChannel must run before the notification is posted, because
 * createNotification targets the channel id it registers. updateProgress and markDownloadFailed
 * only change the Notification object, so the caller must post it again to show the change.
 */
package com.torsavex.cylavik.mp.update;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torsavex.galaxy.common.base.Common;

public class NotificationUtils {
    private static Context appContext = Common.getInstance().getApplication();

    public static Notification createNotification(long contentLength) {
        RemoteViews content = new RemoteViews(appContext.getPackageName(), R.layout.update_layout_notification);
        content.setOnClickPendingIntent(R.id.update_layout_notification_id_close, createCancelPendingIntent());
        // Falls back to the bundled update_icon when the app icon is 0 or cannot be read.
        int iconRes = 0;
        try {
            iconRes = appContext.getApplicationInfo().icon;
        } catch (Exception ignore) {
        }
        if (iconRes == 0) {
            iconRes = R.drawable.update_icon;
        }
        content.setImageViewResource(R.id.update_layout_notification_id_imageview, iconRes);
        content.setTextViewText(R.id.update_layout_notification_id_textview_status, "正在下载");
        Notification notification = new NotificationCompat.Builder(appContext, "update.NOTIFICATION_CHANNEL_ID")
                .setSmallIcon(iconRes)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setCustomContentView(content)
                .build();
        // Fills in the initial 0% state; contentLength must be non-zero, since updateProgress
        // divides by it.
        updateProgress(notification, false, contentLength, 0, 0);
        return notification;
    }


    private static PendingIntent createCancelPendingIntent() {
        int action = 0;
        Intent intent = new Intent("com.torsavex.cylavik.update.NOTIFICATION_CANCEL");
        // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added.
        // Request code 0 and the same action mean repeated calls update one shared PendingIntent.
        if (Build.VERSION.SDK_INT >= 31) {
            action = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            return PendingIntent.getBroadcast(appContext, 0, intent, action);
        }
        return PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Builds the same cancel broadcast as createCancelPendingIntent; here it serves as the tap
     * action of a failed notification.
     */
    private static PendingIntent createCancelAction() {
        int action = 0;
        Intent intent = new Intent("com.torsavex.cylavik.update.NOTIFICATION_CANCEL");
        if (Build.VERSION.SDK_INT >= 31) {
            action = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
            return PendingIntent.getBroadcast(appContext, 0, intent, action);
        }
        return PendingIntent.getBroadcast(appContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Switches the status to the failure message and makes tapping the notification send the
     * cancel broadcast.
     */
    public static void markDownloadFailed(Notification notification) {
        (notification.contentView).setTextViewText(R.id.update_layout_notification_id_textview_status, "下载失败，请重新下载");
        notification.contentIntent = createCancelAction();
    }

    public static void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // High importance with vibration, lights and sound off. Below API 26 channels do not
            // exist and nothing is done.
            NotificationChannel channel = new NotificationChannel("update.NOTIFICATION_CHANNEL_ID", "应用升级", NotificationManager.IMPORTANCE_HIGH);
            channel.enableVibration(false);
            channel.enableLights(false);
            channel.setSound(null, null);
            NotificationManager mNotificationManager = (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.createNotificationChannel(channel);
        }
    }

    public static void updateProgress(Notification notification, boolean autoCancel, long contentLength, long downloadedLength, float speed) {
        // Integer percent via long arithmetic: 5,242,880 of 20,971,520 bytes gives 524,288,000 /
        // 20,971,520 = 25, shown as "25%" and "5.0M/20.0M". A contentLength of 0 throws
        // ArithmeticException.
        int progress = (int) (downloadedLength * 100l / contentLength);
        notification.contentView.setProgressBar(R.id.update_layout_notification_id_progress, 100, progress, false);
        notification.contentView.setTextViewText(R.id.update_layout_notification_id_textview_filesize, String.format("%.1fM/%.1fM", downloadedLength / 1048576f, contentLength / 1048576f));
        // Speed is printed with one decimal and the unit MB/S, so callers pass megabytes per
        // second.
        notification.contentView.setTextViewText(R.id.update_layout_notification_id_textview_speed, String.format("%.1fMB/S", speed));
        notification.contentView.setTextViewText(R.id.update_layout_notification_id_textview_percent, progress + "%");
    }
}
