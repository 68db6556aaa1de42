// Stand-in for the one-key verify SDK's device information helper, written from its caller auth.core.ParamBuilder,
// which sends these values with the SDK's requests: the app's version, package and signing-certificate MD5 (with
// the package, how the app is known to the sign-in service), the phone model, the Android API level (the caller
// turns it into text) and the network type. Local work: each value is read from the system when asked; a value that
// cannot be read is null ("none" for the network).
package sdk.verify.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.util.Locale;

public class DeviceHelper {

    private static volatile DeviceHelper instance;

    private final Context context;

    private DeviceHelper(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public static DeviceHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceHelper.class) {
                if (instance == null) {
                    instance = new DeviceHelper(context);
                }
            }
        }
        return instance;
    }

    public String getPackageName() {
        return context == null ? null : context.getPackageName();
    }

    /** The app's versionName. */
    public String getAppVersion() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable e) {
            return null;
        }
    }

    /** MD5 of the app's first signing certificate, as lowercase hex. */
    @SuppressLint("PackageManagerGetSignatures")
    @SuppressWarnings("deprecation")
    public String getMd5() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    PackageManager.GET_SIGNATURES);
            if (info.signatures == null || info.signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance("MD5").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Throwable e) {
            return null;
        }
    }

    public String getModel() {
        return Build.MODEL;
    }

    /** The Android API level (Build.VERSION.SDK_INT). */
    public int getOsVersion() {
        return Build.VERSION.SDK_INT;
    }

    /** The active network's type name in lowercase ("wifi", "mobile" ...), "none" without one or when unreadable. */
    @SuppressWarnings("deprecation")
    public String getNetworkType() {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "none";
            }
            return info.getTypeName().toLowerCase(Locale.US);
        } catch (Throwable e) {
            return "none";
        }
    }
}
