/*
 * Reads device identifiers and caches them in the private "identification" SharedPreferences, so
 * each is looked up on the device only once. The IMEI and IMSI getters act only when
 * canReadPhoneState() allows and otherwise return an empty string. The Android ID needs no
 * permission. When the system returns nothing, a fixed fallback is stored, and because the cache
 * is then non-empty the real value is not queried again.
 */
package com.oblalor.android.statistic.track.app;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.torsavex.awesome.terminator.annotation.Keep;

import java.util.Set;

import common.utils.PermissionUtils;

public class PhoneStateHelper {
    private Context context;
    private SharedPreferences prefs;
    private TelephonyManager telephonyManager;

    public PhoneStateHelper(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("identification", Context.MODE_PRIVATE);
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    @Keep
    public String getImei() {
        // Returns "" without touching the cache when phone state can't be read.
        String imei = "";
        if (canReadPhoneState()) {
            imei = prefs.getString("IMEI", "");
            if (TextUtils.isEmpty(imei)) {
                imei = telephonyManager.getDeviceId();
                if (TextUtils.isEmpty(imei)) {
                    imei = "A-B-C-D-E";
                }
                // commit() writes synchronously, so the value is saved before the method returns.
                prefs.edit().putString("IMEI", imei).commit();
            }
        }
        return imei;
    }

    public String getImsi() {
        String imsi = "";
        if (canReadPhoneState()) {
            imsi = prefs.getString("IMSI", "");
            if (TextUtils.isEmpty(imsi)) {
                imsi = telephonyManager.getSubscriberId();
                if (TextUtils.isEmpty(imsi)) {
                    imsi = "A-B-C-D-E";
                }
                prefs.edit().putString("IMSI", imsi).commit();
            }
        }
        return imsi;
    }

    public String getAndroidId() {
        String androidId = prefs.getString("ANDROID_ID", "");
        if (TextUtils.isEmpty(androidId)) {
            ContentResolver cr = context.getContentResolver();
            if (cr != null) {
                androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(androidId)) {
                // Fixed fallback used when the resolver is null or the secure setting is empty.
                androidId = "9774d56d682e549c";
            }
            prefs.edit().putString("ANDROID_ID", androidId).commit();
        }
        return androidId;
    }

    private boolean canReadPhoneState() {
        // From Android 10 (Q) on, the lookup is never attempted, whatever permissions are held.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return false;
        }
        Set deniedPermissions = PermissionUtils.getDeniedPermissions(new String[] {Manifest.permission.READ_PHONE_STATE});
        if (!deniedPermissions.isEmpty()) {
            return false;
        }
        return true;
    }
}
