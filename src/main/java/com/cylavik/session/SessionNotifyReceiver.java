package com.cylavik.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the tap on the "entered the call" notification (action "notification_clicked", set by
 * NotificationHelper.createNotification) and brings the app's task, with the call screen on top,
 * back to the front.
 */
public class SessionNotifyReceiver extends BroadcastReceiver {

    private static final String ACTION_CLICKED = "notification_clicked";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_CLICKED.equals(intent.getAction())) {
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null) {
            return;
        }
        // Resumes the existing task as it was left instead of starting a new launcher screen.
        launch.setPackage(null);
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(launch);
    }
}
