// Stand-in for AndroidUtilCode's NetworkUtils (shrunk member names as the app calls them), written from its callers:
// d() answers whether a network is connected (detail pages show the no-network state when it is false) and b() whether
// mobile data is switched on (one-key login needs it and re-initialises once it is). Reads the system services for real.
package com.blankj.utilcode.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.lang.reflect.Method;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether a network connection is up. */
    public static boolean d() {
        if (f.app() == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) f.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Whether mobile data is switched on. */
    public static boolean b() {
        if (f.app() == null) {
            return false;
        }
        TelephonyManager tm = (TelephonyManager) f.app().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        try {
            if (Build.VERSION.SDK_INT >= 26) {
                return tm.isDataEnabled();
            }
            Method m = tm.getClass().getDeclaredMethod("getDataEnabled");
            Object r = m.invoke(tm);
            return r instanceof Boolean && (Boolean) r;
        } catch (Exception e) {
            return false;
        }
    }
}
