/*
 * Builds and updates the custom-view notification used for background update downloads.
 * buildNotification creates it on the update channel with a cancel button, and updateProgress
 * rewrites its progress bar and text in place. showRetryState turns it into a tap-to-retry notice.
 * The caller reposts the notification after each change. The cancel and retry actions are
 * broadcasts, and the download listener registers receivers for their action strings.
 */
package com.cylavik.android.update;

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

class NotificationUtils {

    private static Context context = Common.getInstance().getAppContext();

    public static final int NOTIFICATION_ID = 1001;

    private static final String NOTIFICATION_CHANNEL_ID = "update.NOTIFICATION_CHANNEL_ID";

    public static final String NOTIFICATION_CANCEL = "com.cylavik.android.update.NOTIFICATION_CANCEL";

    public static final String NOTIFICATION_RETRY = "com.cylavik.android.update.NOTIFICATION_RETRY";

    public static void createChannel() {
        // Channels exist only from Android O onward; earlier versions need no setup.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }

        NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                "应用升级",
                NotificationManager.IMPORTANCE_HIGH);
        channel.enableVibration(false);
        channel.enableLights(false);
        // High importance but silent, so progress reposts bring no vibration, lights or sound.
        channel.setSound(null,null);

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
    }

    public static Notification buildNotification(long totalLength) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.layout_update_notification_view);
        remoteViews.setOnClickPendingIntent(R.id.iv_cancel, cancelPendingIntent());

        int iconRes = 0;
        try {
            // The host app's icon is preferred; if reading it throws or it is 0, the bundled
            // drawable is used instead.
            iconRes = context.getApplicationInfo().icon;
        } catch (Exception e) {
            // 忽略
        }
        if (iconRes == 0) {
            iconRes = R.drawable.icon_update_app_icon;
        }

        remoteViews.setImageViewResource(R.id.icon_view, iconRes);
        remoteViews.setTextViewText(R.id.tv_name, "正在下载");

        Notification notification = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(iconRes)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setCustomContentView(remoteViews)
                .build();

        // Sets the views to 0% and 0.0MB/S against the full size.
        updateProgress(notification, false, totalLength, 0, 0f);

        return notification;
    }

    public static void showRetryState(Notification notification) {
        notification.contentView.setTextViewText(R.id.tv_name, "下载失败，请重新下载");
        // Tapping anywhere on the notification then sends the retry broadcast.
        notification.contentIntent = retryPendingIntent();
    }

    public static void updateProgress(Notification notification, boolean isPause, long totalLength, long downloadedLength, float speed) {
        // totalLength must be positive, because long division by zero throws. Example: 10,485,760
        // of 41,943,040 bytes gives 25, shown as 10.0M/40.0M and 25%. isPause is not read.
        int progress = (int) (downloadedLength * 100 / totalLength);
        notification.contentView.setProgressBar(R.id.progress_view, 100, progress, false);
        notification.contentView.setTextViewText(R.id.size_view, String.format("%.1fM/%.1fM", downloadedLength / 1048576.0f, totalLength / 1048576.0f));
        notification.contentView.setTextViewText(R.id.speed_view, String.format("%.1fMB/S", speed));
        notification.contentView.setTextViewText(R.id.percent_view, progress + "%");
    }

    private static PendingIntent cancelPendingIntent() {
        Intent intent = new Intent(NOTIFICATION_CANCEL);
        // Both pending intents use request code 0 but differ by action, so they stay distinct.
        // FLAG_UPDATE_CURRENT reuses a matching existing one.
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private static PendingIntent retryPendingIntent() {
        Intent intent = new Intent(NOTIFICATION_RETRY);
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
