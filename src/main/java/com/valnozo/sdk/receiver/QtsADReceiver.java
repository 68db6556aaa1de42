/*
 * Handles notification broadcasts keyed by the "action" extra, for a click or a cancel. On a click
 * it reports event 10010 and records the action. It then tries to open the "url" extra in an
 * activity. If that launch succeeds and the intent has an "id" extra, it forwards the original
 * extras with type 2 to this app's own QtsBaseReceiver. Each launch failure reports 90001, and a
 * cancel reports 90009. Every error is caught and logged, so onReceive never throws.
 */
package com.valnozo.sdk.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;

import com.valnozo.sdk.tracking.AdActionTracker;
import com.valnozo.sdk.logging.AdLogger;
import com.valnozo.sdk.reporting.AdEventReporter;

public class QtsADReceiver
        extends BroadcastReceiver {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * object to other threads.
     */
    private static volatile QtsADReceiver instance;

    public static QtsADReceiver getInstance() {
        if (instance == null) {
            synchronized (QtsADReceiver.class) {
                // Two threads that both saw null may queue at the lock, and this second check
                // stops the later one from creating another instance.
                if (instance == null) {
                    instance = new QtsADReceiver();
                }
            }
        }
        return instance;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getStringExtra("action");
        AdLogger.log("GuardAD_QtsADReceiver", "onReceive action:" + action);
        try {
            // A null or empty action stops here, since a null would make the string switch throw.
            if (TextUtils.isEmpty(action)) {
                return;
            }
            switch (action) {
                case "com.guard.action.notification.click":
                    String gdtMd5 = intent.getStringExtra("extra");
                    String url = intent.getStringExtra("url");
                    String md5Msg = intent.getStringExtra("md5msg");

                    AdLogger.log("GuardAD_QtsADReceiver", "onReceive notification click:" + gdtMd5);
                    // The click is reported and recorded before any launch attempt, so it counts
                    // even when the URL cannot be opened.
                    AdEventReporter.reportEvent(gdtMd5, "10010", "");
                    AdActionTracker.getInstance().recordAction(md5Msg, 1);
                    try {
                        Intent targetIntent = new Intent();
                        // The intent action is a Base64 string decoded at runtime.
                        String decodedAction = new String(Base64.decode("YW5kcm9pZC5pbnRlbnQuYWN0aW9uLlZJRVc=", Base64.DEFAULT));
                        targetIntent.setAction(decodedAction);
                        // NEW_TASK is needed because a receiver's context is not an activity.
                        targetIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        targetIntent.setData(Uri.parse(url));
                        // If no activity resolves for this URL with the default category, the else
                        // branch reports 90001 rather than attempting the launch.
                        if (context.getApplicationContext().getPackageManager().resolveActivity(targetIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                            try {
                                context.startActivity(targetIntent);
                                // 10040 is reported only after startActivity returns without
                                // throwing.
                                AdEventReporter.reportEvent(gdtMd5, "10040", "");
                                if (intent.hasExtra("id")) {
                                    Bundle extras = intent.getExtras();
                                    // The forwarded broadcast is limited to this package and
                                    // tagged with its name as category. It carries type 2, so
                                    // QtsBaseReceiver calls onNotificationClicked with all of the
                                    // original extras.
                                    Intent clickIntent = new Intent();
                                    clickIntent.setAction("com.valnozo.sdk.QtsReceiver");
                                    clickIntent.setPackage(context.getPackageName());
                                    clickIntent.addCategory(context.getPackageName());
                                    clickIntent.putExtra("type", 2);
                                    clickIntent.putExtras(extras);
                                    boolean receiverFlag = AdEventReporter.hasReceiver(context, QtsBaseReceiver.class);
                                    // The broadcast is sent only when AdEventReporter.hasReceiver
                                    // returns true for QtsBaseReceiver.
                                    if (receiverFlag) {
                                        AdLogger.log("GuardAD_QtsADReceiver", "send click broadcast extra:" + md5Msg);
                                        context.sendBroadcast(clickIntent);
                                    }
                                }
                            } catch (Exception e) {
                                AdLogger.log("GuardAD_QtsADReceiver", "start activity failed by error :" + e.toString());
                                AdEventReporter.reportEvent(gdtMd5, "90001", "");
                            }
                        } else {
                            AdLogger.log("GuardAD_QtsADReceiver", "start activity failed by url:" + url);
                            AdEventReporter.reportEvent(gdtMd5, "90001", "");
                        }
                    } catch (Exception e) {
                        // Catches failures while building or resolving the launch intent,
                        // reporting the same 90001 code as a failed launch.
                        AdLogger.log("GuardAD_QtsADReceiver", "execute exception = " + e.getMessage());
                        AdEventReporter.reportEvent(gdtMd5, "90001", "");
                    }
                    break;
                case "com.guard.action.notification.cancel":
                    String extra = intent.getStringExtra("extra");
                    String md5msg = intent.getStringExtra("md5msg");
                    AdLogger.log("GuardAD_QtsADReceiver", "onReceive notification cancel:" + extra);
                    AdEventReporter.reportEvent(extra, "90009", "");
                    // A cancel records code 2, where a click records 1.
                    AdActionTracker.getInstance().recordAction(md5msg, 2);
                    break;
            }
        } catch (Throwable error) {
            // Catching Throwable keeps any error from escaping the broadcast callback.
            AdLogger.log("GuardAD_QtsADReceiver", "onReceive error: " + error);
        }
    }
}
