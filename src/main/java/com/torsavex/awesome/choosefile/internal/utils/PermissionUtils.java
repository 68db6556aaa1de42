/*
 * Maps short permission aliases to the Android permission strings the app declares, and reports
 * the status of a permission. getGrantedPermission turns an alias into the first manifest-declared
 * entry of its array through getFirstGrantedPermission, which reads the list from
 * getRequestedPermissions; PUSH, FLOAT and ALARM pass through unchanged. getPermissionStatus
 * checks PUSH and ALARM through the notification and alarm services and FLOAT through
 * SettingsCompat. It tests the record-audio permission by actually trying to record and checks
 * other names with checkSelfPermission, picking the call by the app's cached target SDK.
 * openAppSettings opens the system details page for this app.
 */
package com.torsavex.awesome.choosefile.internal.utils;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.PermissionChecker;

import ezy.assist.compat.SettingsCompat;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PermissionUtils {
    public static final String PERMISSION_UNKNOWN = "unknown";
    // 自定义Alias Start
    public static final String PERMISSION_PUSH = "PUSH";
    // 自定义Alias end
    public static final String PERMISSION_ALBUM = "ALBUM";
    public static final String PERMISSION_STORAGE = "STORAGE";// android.permission.WRITE_EXTERNAL_STORAGE & android.permission.READ_EXTERNAL_STORAGE
    public static final String PERMISSION_CAMERA = "CAMERA";// android.permission.CAMERA
    public static final String PERMISSION_SENSORS = "SENSORS";
    public static final String PERMISSION_LOCATION = "LOCATION";//android.permission.ACCESS_FINE_LOCATION & android.permission.ACCESS_COARSE_LOCATION
    public static final String PERMISSION_COARSE_LOCATION = "COARSE_LOCATION";//android.permission.ACCESS_COARSE_LOCATION
    public static final String PERMISSION_FINE_LOCATION = "FINE_LOCATION";//android.permission.ACCESS_FINE_LOCATION
    public static final String PERMISSION_MICROPHONE = "MICROPHONE";//android.permission.RECORD_AUDIO
    public static final String MEDIA_VIDEO = "VIDEO";// android.permission.READ_MEDIA_VIDEO
    public static final String MEDIA_IMAGES = "IMAGES";// android.permission.READ_MEDIA_IMAGES
    public static final String PERMISSION_CALL_LOG = "CALL_LOG";
    public static final String PERMISSION_CONTACTS = "CONTACTS";
    public static final String PERMISSION_CALENDAR = "CALENDAR";
    public static final String PERMISSION_SMS = "SMS";
    public static final String PERMISSION_PHONE = "PHONE";// android.permission.READ_PHONE_STATE & android.permission.READ_PHONE_NUMBERS
    /**
     * Order matters in these arrays, because getFirstGrantedPermission returns the first entry the
     * manifest declares; here WRITE is tried before READ.
     */
    public static final String[] STORAGE = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public static final String[] ALBUM = new String[]{"android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_IMAGES"};
    public static final String[] READ_MEDIA_VIDEO = new String[]{"android.permission.READ_MEDIA_VIDEO"};
    public static final String[] READ_MEDIA_IMAGES = new String[]{"android.permission.READ_MEDIA_IMAGES"};
    /**
     * Arrays holding only PERMISSION_UNKNOWN match no real permission name. So their aliases
     * resolve to null unless the manifest lists that literal string.
     */
    public static final String[] CALL_LOG = new String[]{PERMISSION_UNKNOWN, PERMISSION_UNKNOWN, PERMISSION_UNKNOWN};
    public static final String[] CONTACTS = new String[]{PERMISSION_UNKNOWN, PERMISSION_UNKNOWN, PERMISSION_UNKNOWN};
    /**
     * The two real phone permissions are tried before the PERMISSION_UNKNOWN entries.
     */
    public static final String[] PHONE = new String[]{"android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS"
            , PERMISSION_UNKNOWN, PERMISSION_UNKNOWN};
    public static final String[] CALENDAR = new String[]{PERMISSION_UNKNOWN, PERMISSION_UNKNOWN};
    public static final String[] CAMERA = new String[]{"android.permission.CAMERA"};
    public static final String[] SENSORS = new String[]{PERMISSION_UNKNOWN};
    public static final String[] LOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] COARSE_LOCATION = new String[]{"android.permission.ACCESS_COARSE_LOCATION"};
    public static final String[] FINE_LOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] MICROPHONE = new String[]{"android.permission.RECORD_AUDIO"};
    public static final String[] SMS = new String[]{PERMISSION_UNKNOWN, PERMISSION_UNKNOWN, PERMISSION_UNKNOWN, PERMISSION_UNKNOWN, PERMISSION_UNKNOWN};

    // 权限状态: 允许
    public static final int STATUS_ALLOW = 1;
    // 权限状态: 拒绝
    public static final int STATUS_REFUSE = 2;
    // 权限状态: 无法判断状态
    public static final int STATUS_UNABLE_TO_APPLY = 3;

    /**
     * Cached in a static field shared by all callers; -1 means not read yet.
     */
    private static int targetSdkVersion = -1;

    public static int getTargetSdkVersion(Context context) {
        // A failed lookup leaves the cache at -1, so this call returns -1 and the next call tries
        // again.
        if (targetSdkVersion < 0) {
            try {
                PackageInfo packageInfo =
                        context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                targetSdkVersion = packageInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException ignore) {
            }
        }
        return targetSdkVersion;
    }

    public static Set<String> getRequestedPermissions(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // Returns null when the package is not found. requestedPermissions is null for an app
            // declaring none, which yields an empty set.
            if (packageInfo.requestedPermissions == null) {
                return new HashSet<>();
            }
            // A new set is built on every call, and nothing is cached.
            return new HashSet<>(Arrays.asList(packageInfo.requestedPermissions));
        } catch (PackageManager.NameNotFoundException ignore) {
            return null;
        }
    }

    /**
     * Returns the first entry of permissions that the manifest declares; it does not check whether
     * that entry is granted at runtime. It returns null when nothing matches or the package lookup
     * failed. For example, with only READ_MEDIA_IMAGES declared, ALBUM skips READ_MEDIA_VIDEO and
     * yields READ_MEDIA_IMAGES.
     */
    public static String getFirstGrantedPermission(Context context, String[] permissions) {
        Set<String> requestedPermissions = getRequestedPermissions(context);
        if (null != requestedPermissions) {
            for (String permission : permissions) {
                if (requestedPermissions.contains(permission)) {
                    return permission;
                }
            }
        }
        return null;
    }

    public static boolean canScheduleExactAlarms2(Context context) {
        // canScheduleExactAlarms exists only from Android 12 (S), so earlier releases return true.
        // An exception from the service query also yields true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) return true;
        try {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            return alarmManager.canScheduleExactAlarms();
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }


    // 自定义扩展Alias Start
    public static int getPermissionStatus(Context context, String permission) {
        // Null or empty input is the only case that returns STATUS_UNABLE_TO_APPLY; every other
        // path returns allow or refuse.
        if (TextUtils.isEmpty(permission)) {
            return PermissionUtils.STATUS_UNABLE_TO_APPLY;
        }
        if (PermissionUtils.PERMISSION_PUSH.equals(permission)) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(context);
            return (manager.areNotificationsEnabled() ? PermissionUtils.STATUS_ALLOW : PermissionUtils.STATUS_REFUSE);
        } else if ("FLOAT".equals(permission)) {
            return (SettingsCompat.a(context) ? PermissionUtils.STATUS_ALLOW : PermissionUtils.STATUS_REFUSE);

        } else if ("ALARM".equals(permission)) {
            return (canScheduleExactAlarms2(context) ? PermissionUtils.STATUS_ALLOW : PermissionUtils.STATUS_REFUSE);

        }

        // The loop matches the raw string held in MICROPHONE, not the MICROPHONE alias;
        // getGrantedPermission returns that raw string for the alias.
        boolean is_twins = false;
        for (String value : MICROPHONE) {
            if (TextUtils.equals(value, permission)) {
                is_twins = true;
                break;
            }
        }
        if (is_twins) {
            boolean grant = canRecordAudio();
            return (grant ? PermissionUtils.STATUS_ALLOW : PermissionUtils.STATUS_REFUSE);
        } else {
            boolean grant = false;
            // With a target SDK of M (23) or higher, the platform's checkSelfPermission is used.
            // Lower targets use PermissionChecker, and so does a target SDK that could not be read
            // (-1).
            if (getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
                grant = (context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
            } else {
                grant = (PermissionChecker.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
            }
            return (grant ? PermissionUtils.STATUS_ALLOW : PermissionUtils.STATUS_REFUSE);
        }
    }

    // 检查是否有录音权限
    public static boolean canRecordAudio() {
        AudioRecord ar = null;
        try {
            // Uses 44100 Hz mono 16-bit PCM, and the record buffer is 100 times the minimum. If
            // getMinBufferSize returns a negative error code, the constructor or the array
            // allocation throws and the outer catch turns that into false.
            int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);

            ar = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, 44100, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize * 100);

            // data holds bufferSize shorts, and the read below asks for that many.
            short[] data = new short[bufferSize];
            try {
                // A throwing startRecording counts as refused, and the recorder is released before
                // returning.
                ar.startRecording();
            } catch (Exception e) {
                ar.release();
                return false;
            }

            // check if startRecording is OK
            if (ar.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                ar.stop();
                ar.release();
                return false;
            }

            // if read doesn't work. it's no permission
            int readSize = ar.read(data, 0, bufferSize);
            // A zero or negative result, including error codes, counts as refused.
            if (readSize <= 0) {
                ar.stop();
                ar.release();
                return false;
            }

            // Each exit path releases the AudioRecord so that the audio input is not held after
            // the check.
            ar.stop();
            ar.release();
            // Yes! you have permission for record audio
            return true;
        } catch (Exception unknown) {
            // unknown error, return
            if (ar != null) {
                // ar is still null when the constructor itself threw.
                ar.release();
            }
            return false;
        }
    }

    /**
     * From an Activity, the page opens with startActivityForResult so the result comes back under
     * requestCode. Any other Context uses startActivity, and requestCode is unused. Any exception
     * while starting returns false.
     */
    public static boolean openAppSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI with this app's name picks which app the details screen shows.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        try {
            if (context instanceof Activity){
                Activity activity = (Activity) context;
                activity.startActivityForResult(intent, requestCode);
            }else {
                context.startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 自定义扩展Alias end

    // 根据传入的权限代码,以及权限列表, 找出第一个已知权限来
    public static String getGrantedPermission(Context context, String permission) {
        // permission must not be null, because a switch on a null String throws
        // NullPointerException. Values not listed hit default, which shares the PERMISSION_UNKNOWN
        // branch and returns unknown.
        switch (permission) {
            default:
            case PermissionUtils.PERMISSION_UNKNOWN:
                return PermissionUtils.PERMISSION_UNKNOWN;
            // PUSH, FLOAT and ALARM return themselves, so getPermissionStatus can reach its own
            // branches for them.
            case PermissionUtils.PERMISSION_PUSH:
                return PermissionUtils.PERMISSION_PUSH;
            case PermissionUtils.PERMISSION_ALBUM:
            case PermissionUtils.PERMISSION_STORAGE:
                // Android 13 及以上使用 READ_MEDIA_VIDEO、READ_MEDIA_IMAGES
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    return getFirstGrantedPermission(context, ALBUM);
                }
                return getFirstGrantedPermission(context, STORAGE);
            case PermissionUtils.MEDIA_VIDEO:
                return getFirstGrantedPermission(context, READ_MEDIA_VIDEO);
            case PermissionUtils.MEDIA_IMAGES:
                return getFirstGrantedPermission(context, READ_MEDIA_IMAGES);
            case PermissionUtils.PERMISSION_CAMERA:
                return getFirstGrantedPermission(context, CAMERA);
            case PermissionUtils.PERMISSION_CALL_LOG:
                return getFirstGrantedPermission(context, CALL_LOG);
            case PermissionUtils.PERMISSION_CONTACTS:
                return getFirstGrantedPermission(context, CONTACTS);
            case PermissionUtils.PERMISSION_PHONE:
                return getFirstGrantedPermission(context, PHONE);
            case PermissionUtils.PERMISSION_SENSORS:
                return getFirstGrantedPermission(context, SENSORS);
            case PermissionUtils.PERMISSION_CALENDAR:
                return getFirstGrantedPermission(context, CALENDAR);
            case PermissionUtils.PERMISSION_SMS:
                return getFirstGrantedPermission(context, SMS);
            case PermissionUtils.PERMISSION_LOCATION:
                return getFirstGrantedPermission(context, LOCATION);
            case PermissionUtils.PERMISSION_FINE_LOCATION:
                return getFirstGrantedPermission(context, FINE_LOCATION);
            case PermissionUtils.PERMISSION_COARSE_LOCATION:
                return getFirstGrantedPermission(context, COARSE_LOCATION);
            case PermissionUtils.PERMISSION_MICROPHONE:
                return getFirstGrantedPermission(context, MICROPHONE);
            case "FLOAT":
                return "FLOAT";
            case "ALARM":
                return "ALARM";
        }
    }
}
