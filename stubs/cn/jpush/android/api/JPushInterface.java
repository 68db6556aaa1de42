// Stand-in for the JPush push SDK's entry point, written from its callers
// (InstrumentedActivity, PushController). The SDK reports page visits to and registers the
// device with JPush's servers, which this app does not reach: the reports go nowhere and the
// device has no registration id.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** The device's push registration id; empty, since it is never registered. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
