/*
 * Builds high-priority notifications and registers the channel they use, both through the
 * application context from Common. createNotification returns a builder that is not yet posted,
 * and tapping the notification sends a broadcast to the given class. On Android O and later the
 * builder is tied to the channel id that createNotificationChannel4 creates, so that channel must
 * be registered before the notification is posted.
 */
package com.cylavik.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.torsavex.galaxy.common.base.Common;
import com.cylavik.videocall.R;

/**
 * @Description: Notification management
 */
public class NotificationHelper {

    public static NotificationCompat.Builder createNotification(String title, String content, Class<?> clazz) {
        Intent notificationIntent = new Intent(Common.getInstance().getAppContext(), clazz);
        notificationIntent.setAction("notification_clicked");

        // The request code is fixed and the action is the same on every call, so calls for the
        // same clazz get one shared PendingIntent, and FLAG_UPDATE_CURRENT updates it in place.
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(Common.getInstance().getAppContext(),
                700005002, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder notificationBuilder;
        // This channel id must equal the one given to NotificationChannel in
        // createNotificationChannel4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Create notification.
            notificationBuilder = new NotificationCompat.Builder(Common.getInstance().getAppContext(), "session_talk_channel");
        } else {
            notificationBuilder = new NotificationCompat.Builder(Common.getInstance().getAppContext());
        }

        //set header
        notificationBuilder.setContentTitle(title);

        //set text
        notificationBuilder.setContentText(content);

        //set the small icon
        notificationBuilder.setSmallIcon(R.drawable.cylavik_icon);

        //close notification on clicked
        notificationBuilder.setAutoCancel(true);

        //high priority
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);

        //default sound, vibration and light
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);

        //set action
        notificationBuilder.setContentIntent(pendingIntent);

        return notificationBuilder;
    }

    /**
     * Create notification channel 4
     */
    public static void createNotificationChannel4() {
        // NotificationChannel exists only from API 26 and there is no version check here, so call
        // this only on Android O or later.
        NotificationChannel channel4 = new NotificationChannel("session_talk_channel", "视频看车", NotificationManager.IMPORTANCE_HIGH);
        channel4.enableVibration(true);
        // Values alternate off and on times in milliseconds: wait 1000, vibrate 500, wait 1000.
        channel4.setVibrationPattern(new long[]{1000, 500, 1000});
        channel4.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        getNotificationManager().createNotificationChannel(channel4);
    }

    public static NotificationManager getNotificationManager() {
        return (NotificationManager) Common.getInstance().getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
