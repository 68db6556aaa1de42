/*
 * Reads the device's IMEI, IMSI and Android ID and caches each one in the private "identification"
 * preferences, so later calls return the stored value instead of asking the system again. The
 * constructor obtains the preferences and the TelephonyManager that the getters depend on. IMEI
 * and IMSI are read only when the phone-state permission check passes, which it never does on
 * Android 10 and above. In that case they return an empty string without touching the cache. When
 * the system yields an empty value, a fixed fallback string is stored instead, so the lookup is
 * not repeated.
 */
package com.cylavik.framework.core.track;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torsavex.awesome.terminator.annotation.Keep;
import com.torsavex.awesome.utils.android.PermissionUtil;

public class PhoneStateHelper {

    private SharedPreferences preferences;

    private Context context;

    private TelephonyManager telephonyManager;

    public PhoneStateHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences("identification", Context.MODE_PRIVATE);
        this.telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Keep
    public String getImei() {
        if (!checkPhoneStatePermission()) {
            return "";
        }
        String IMEI = preferences.getString("IMEI", "");
        if (TextUtils.isEmpty(IMEI)) {
            // Reached only on a cache miss; the stored fallback keeps later calls from landing
            // here again.
            IMEI = telephonyManager.getDeviceId();
            if (TextUtils.isEmpty(IMEI)) {
                IMEI = "A-B-C-D-E";
            }
            // commit() writes synchronously and returns only after the value is persisted, so the
            // next call finds it even if the process dies soon after.
            preferences.edit().putString("IMEI", IMEI).commit();
        }
        return IMEI;
    }

    public String getImsi() {
        if (!checkPhoneStatePermission()) {
            return "";
        }
        String IMSI = preferences.getString("IMSI", "");
        if (TextUtils.isEmpty(IMSI)) {
            IMSI = telephonyManager.getSubscriberId();
            if (TextUtils.isEmpty(IMSI)) {
                IMSI = "A-B-C-D-E";
            }
            preferences.edit().putString("IMSI", IMSI).commit();
        }
        return IMSI;
    }

    public String getAndroidId() {
        String androidId = preferences.getString("ANDROID_ID", "");
        if (TextUtils.isEmpty(androidId)) {
            ContentResolver cr = context.getContentResolver();
            // A null ContentResolver skips the settings lookup, and the fixed fallback below is
            // stored in its place.
            if (cr != null) {
                androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(androidId)) {
                androidId = "9774d56d682e549c";
            }
            preferences.edit().putString("ANDROID_ID", androidId).commit();
        }
        return androidId;
    }

    /**
     * 检测 READ_PHONE_STATE 权限
     * Android 10以后返回 false
     */
    private boolean checkPhoneStatePermission() {
        // The version check comes first, so on Android 10 and above the permission utility is
        // never consulted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false;
        }
        // A non-empty denied list means READ_PHONE_STATE has not been granted.
        if (!PermissionUtil.getDeniedPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}).isEmpty()) {
            return false;
        }
        return true;
    }

}
