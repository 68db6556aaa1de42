// Stand-in for the ad/notification SDK: event reporting; nothing is sent. hasReceiver checks,
// locally, whether the app declares the given receiver.
package com.valnozo.sdk.reporting;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

public class AdEventReporter {
    public static void reportEvent(String id, String eventCode, String extra) {
    }

    public static boolean hasReceiver(Context context, Class<?> receiver) {
        try {
            context.getPackageManager().getReceiverInfo(new ComponentName(context, receiver), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
