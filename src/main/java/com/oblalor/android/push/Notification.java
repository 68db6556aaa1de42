/*
 * Subclass of the push component's NotificationManager whose builder hook returns null rather than
 * a custom builder.
 */
package com.oblalor.android.push;

import android.app.PendingIntent;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import tech.cylavik.component.push.NotificationManager;

public class Notification extends NotificationManager {

    @Override
    public NotificationCompat.Builder getNotificationBuilder(PendingIntent pendingIntent, Context context) {
        return null;
    }
}
