package tech.cylavik.component.network;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

/**
 * Device and app facts sent with requests and reports, read once by init. IMEI holds the
 * device's Android id, since the IMEI itself is not readable by apps on current systems.
 */
public class PhoneInfoHelper {

    public static Context appContext;
    public static String IMEI = "";
    public static String versionName = "";
    public static String osv = Build.VERSION.RELEASE;
    public static String model = Build.MODEL;
    public static int screenWidth;
    public static int screenHeight;
    public static float density;
    /**
     * The signed-in customer's id, set by the app after login; "" while signed out.
     */
    public static String customerId = "";

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        appContext = context.getApplicationContext();
        try {
            PackageInfo info = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            versionName = "";
        }
        try {
            String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            IMEI = androidId == null ? "" : androidId;
        } catch (Exception e) {
            IMEI = "";
        }
        DisplayMetrics dm = appContext.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        density = dm.density;
    }

    /**
     * Whether the active network is connected; false before init or when it cannot be read.
     */
    public static boolean isNetworkConnected() {
        if (appContext == null) {
            return false;
        }
        try {
            android.net.ConnectivityManager cm = (android.net.ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo net = cm == null ? null : cm.getActiveNetworkInfo();
            return net != null && net.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}
