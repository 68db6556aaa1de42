/*
 * Turns a permission key string into the Android permission names to request. It returns null when
 * the key has no Android counterpart, when the device API level is too low, or when the key is not
 * recognised. Each key yields at most two names, and some keys map to the literal string
 * "unknown". The mapping is one switch and keeps no state.
 */
package com.torsavex.beetle.mp.bsl.permission.utils;

import android.os.Build;

import com.torsavex.beetle.mp.bsl.base.Base64Decoder;

public class PermissionKeyUtil {
    /**
     * A switch on a String throws NullPointerException for a null key, so callers must pass a
     * non-null key. An unrecognised key matches no case and returns the initial null.
     */
    public static String[] getPermissionNames(String permissionKey) {
        String[] permissions = null;

        switch (permissionKey) {
            case "LOCATION_ACCURATE":
                permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
                break;
            case "LOCATION_VAGUE":
                permissions = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
                break;
            case "LOCATION_BACKGROUND":
                // Background location only exists from API 29. On an older device, for example SDK
                // 28, the result stays null for this key.
                if (Build.VERSION.SDK_INT >= 29) {
                    permissions = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};
                }
                break;
            case "CAMERA":
                permissions = new String[]{"android.permission.CAMERA"};
                break;
            case "MICROPHONE":
                permissions = new String[]{"android.permission.RECORD_AUDIO"};
                break;
            case "CALENDAR_READ":
                permissions = new String[]{"unknown"};
                break;
            case "CALENDAR_WRITE":
                permissions = new String[]{"unknown"};
                break;
            case "DISTRIBUTED_DATASYNC":
                // No Android permission backs this key, so it returns null, the same as an unknown
                // key.
                permissions = null;
                break;
            case "ACTIVITY_MOTION":
                permissions = new String[]{"android.permission.ACTIVITY_RECOGNITION"};
                break;
            case "HEALTH_DATA_READ":
                permissions = new String[]{"unknown"};
                break;
            case "MEDIA_AUDIO_READ":
            case "MEDIA_AUDIO_WRITE":
            case "MEDIA_IMAGEVIDEO_WRITE":
                // Granular media permissions only exist from API 33. Below that level, all three
                // keys in this group return null.
                if (Build.VERSION.SDK_INT >= 33) {
                    permissions = new String[]{"android.permission.READ_MEDIA_AUDIO"};
                }
                break;
            case "MEDIA_IMAGEVIDEO_READ":
                if (Build.VERSION.SDK_INT >= 33) {
                    // Two names come back, images and video, so both are requested together on API
                    // 33 and above.
                    permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
                }
                break;
            case "MEDIA_FILE_READ":
                permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                break;
            case "MEDIA_FILE_WRITE":
                permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
                break;
            case "APP_TRACKING_CONSENT":
                permissions = new String[]{"android.permission.READ_PHONE_STATE"};
                break;
            case "PASTEBOARD_READ":
                permissions = null;
                break;
            case "BLUETOOTH":
                permissions = new String[]{"android.permission.BLUETOOTH"};
                break;
            case "CONTACTS_READ":
                permissions = new String[]{"unknown"};
                break;
            case "CONTACTS_WRITE":
                permissions = new String[]{"unknown"};
                break;
            case "FLOAT_WINDOW":
                permissions = new String[]{"android.permission.SYSTEM_ALERT_WINDOW"};
                break;
            case "CONTACTS":
                // The permission name is built at run time by Base64Decoder from the encoded
                // literal. As the last case, it needs no break.
                permissions = new String[]{Base64Decoder.decode("YW5kcm9pZC5wZXJtaXNzaW9uLlJFQURfQ09OVEFDVFM=")};

        }

        return permissions;
    }
}
