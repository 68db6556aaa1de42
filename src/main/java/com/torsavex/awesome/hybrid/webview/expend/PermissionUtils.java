/*
 * Answers permission questions for the hybrid layer with status codes 1 (granted), 2 (not granted)
 * and 3 (no permission to check). A group name such as CAMERA is first turned into the first
 * permission of that group the app's manifest requests, and that name is then checked.
 * RECORD_AUDIO is judged by actually trying to record. Storage reads as granted from API 29 on,
 * and many public methods are plain aliases of the group lookup, status check, storage check or
 * settings launcher.
 */
package com.torsavex.awesome.hybrid.webview.expend;

import android.Manifest;
import android.app.Activity;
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

import androidx.core.content.PermissionChecker;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 权限工具类
 * 状态值：1 已授权，2 未授权，3 未声明该权限
 */
public class PermissionUtils {

    // 权限组定义
    public static final String[] storagePermissions = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Each group array is searched in order, so the first entry the manifest declares is the one
     * that gets checked.
     */
    public static final String[] callLogPermissions = {
            Manifest.permission.READ_CALL_LOG,
            Manifest.permission.WRITE_CALL_LOG,
            Manifest.permission.PROCESS_OUTGOING_CALLS
    };

    public static final String[] contactsPermissions = {
            Manifest.permission.READ_CONTACTS,
            Manifest.permission.WRITE_CONTACTS,
            Manifest.permission.GET_ACCOUNTS
    };

    public static final String[] phonePermissions = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_PHONE_NUMBERS,
            Manifest.permission.ANSWER_PHONE_CALLS,
            Manifest.permission.CALL_PHONE
    };

    public static final String[] calendarPermissions = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    public static final String[] cameraPermissions = {
            Manifest.permission.CAMERA
    };

    public static final String[] sensorPermissions = {
            Manifest.permission.BODY_SENSORS
    };

    public static final String[] locationPermissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    public static final String[] microphonePermissions = {
            Manifest.permission.RECORD_AUDIO
    };

    public static final String[] smsPermissions = {
            Manifest.permission.READ_SMS,
            Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_WAP_PUSH
    };

    /**
     * 根据权限组获取具体的权限名称
     */
    public static String getPermissionForGroup(Context context, String group) {
        // Switching on a null group throws NullPointerException. A known group yields its first
        // manifest-requested permission, or null when none is requested, and that null later gives
        // status 3. An unrecognised group yields the text "unknown".
        switch (group) {
            case "CALENDAR":
                return findGrantedPermission(context, calendarPermissions);
            case "CAMERA":
                return findGrantedPermission(context, cameraPermissions);
            case "CONTACTS":
                return findGrantedPermission(context, contactsPermissions);
            case "LOCATION":
                return findGrantedPermission(context, locationPermissions);
            case "MICROPHONE":
                return findGrantedPermission(context, microphonePermissions);
            case "PHONE":
                return findGrantedPermission(context, phonePermissions);
            case "SENSORS":
                return findGrantedPermission(context, sensorPermissions);
            case "SMS":
                return findGrantedPermission(context, smsPermissions);
            case "CALL_LOG":
                return findGrantedPermission(context, callLogPermissions);
            case "STORAGE":
            // ALBUM shares the storage permissions here. getAlbumPermissionStatus is the
            // version-aware album check.
            case "ALBUM":
                return findGrantedPermission(context, storagePermissions);
            default:
                return "unknown";
        }
    }

    /**
     * Same as getPermissionForGroup.
     */
    public static String getPermission(Context context, String group) {
        return getPermissionForGroup(context, group);
    }

    /**
     * Same as getPermissionForGroup.
     */
    public static String getPermissionName(Context context, String group) {
        return getPermissionForGroup(context, group);
    }

    /**
     * Same as checkPermissionStatus.
     */
    public static int checkPermission(Context context, String permission) {
        return checkPermissionStatus(context, permission);
    }

    /**
     * 获取存储权限状态
     */
    public static int getStorageStatus(Context context) {
        // From API 29 on, 1 is returned without any check.
        if (Build.VERSION.SDK_INT >= 29) {
            return 1;
        }
        // Before API 29 the storage group resolves to WRITE_EXTERNAL_STORAGE when declared,
        // otherwise READ_EXTERNAL_STORAGE, otherwise null, which gives status 3.
        return checkPermissionStatus(context, getPermissionForGroup(context, "STORAGE"));
    }

    /**
     * 检查权限状态
     */
    public static int checkPermissionStatus(Context context, String permission) {
        // Empty includes null, which is what the group lookup returns when the manifest requests
        // none of the group.
        if (TextUtils.isEmpty(permission)) {
            return 3;
        }

        // 特殊处理麦克风权限
        boolean isMicrophone = false;
        for (String mp : microphonePermissions) {
            if (TextUtils.equals(mp, permission)) {
                isMicrophone = true;
                break;
            }
        }
        if (isMicrophone) {
            // RECORD_AUDIO gets a live recording test instead of the permission check, so a device
            // that cannot record right now reads as 2.
            return canRecordAudio() ? 1 : 2;
        }

        // 检查权限授权状态
        boolean isAuthorized = Build.VERSION.SDK_INT < 23 ||
                (getTargetSdkVersion(context) >= 23
                        ? context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
                        : PermissionChecker.checkSelfPermission(context, permission) == PermissionChecker.PERMISSION_GRANTED);

        // Below API 23 permissions are granted at install, so the result is 1. For apps targeting
        // 23 or higher, the context check is used. For older targets, PermissionChecker also takes
        // the app-op state into account, which the plain check does not report for such apps.
        return isAuthorized ? 1 : 2;
    }

    /**
     * 测试录音权限是否真的可用
     * 通过实际尝试录音来验证权限状态
     */
    public static boolean canRecordAudio() {
        AudioRecord recorder = null;
        try {
            // 44100 Hz mono 16-bit PCM is a format the platform requires every device to support.
            int sampleRate = 44100;
            int channelConfig = AudioFormat.CHANNEL_IN_MONO;
            int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, audioFormat);

            // The buffer is 100 times the minimum size in bytes, while only minBufferSize 16-bit
            // samples are read below.
            recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                    sampleRate, channelConfig, audioFormat, minBufferSize * 100);

            short[] audioData = new short[minBufferSize];

            try {
                recorder.startRecording();
            } catch (Exception e) {
                // A start that threw leaves nothing to stop, so the recorder is only released.
                recorder.release();
                return false;
            }

            // Starting can return without an exception yet not be recording, so the state is
            // checked too. Every exit path releases the recorder.
            if (recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                recorder.stop();
                recorder.release();
                return false;
            }

            int numberRead = recorder.read(audioData, 0, audioData.length);
            // Zero samples or a negative error code both count as no working microphone.
            if (numberRead <= 0) {
                recorder.stop();
                recorder.release();
                return false;
            }

            recorder.stop();
            recorder.release();
            return true;
        } catch (Exception e) {
            // recorder stays null when the exception came before or from the constructor.
            if (recorder != null) {
                recorder.release();
            }
            return false;
        }
    }


    /**
     * -1 means not yet read. A failed lookup leaves it at -1, so the next call tries again.
     * Meanwhile -1 is below 23, which sends the status check to PermissionChecker.
     */
    private static int cachedTargetSdk = -1;

    /**
     * 获取目标SDK版本
     */
    public static int getTargetSdkVersion(Context context) {
        if (cachedTargetSdk < 0) {
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                cachedTargetSdk = packageInfo.applicationInfo.targetSdkVersion;
            } catch (PackageManager.NameNotFoundException e) {
                // Ignore
            }
        }
        return cachedTargetSdk;
    }

    /**
     * 在给定的权限列表中查找应用清单里声明了的第一个权限
     */
    public static String findGrantedPermission(Context context, String[] permissions) {
        // Only manifest declarations are consulted here, not runtime grants. The first declared
        // entry in array order is returned, or null when none is declared or the package lookup
        // failed.
        Set<String> requestedPermissions = getRequestedPermissions(context);
        if (requestedPermissions != null) {
            for (String permission : permissions) {
                if (requestedPermissions.contains(permission)) {
                    return permission;
                }
            }
        }
        return null;
    }

    /**
     * 获取应用请求的权限列表
     */
    public static Set<String> getRequestedPermissions(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // requestedPermissions is null when the manifest requests nothing, which yields an
            // empty set.
            if (packageInfo.requestedPermissions == null) {
                return new HashSet<>();
            }
            return new HashSet<>(Arrays.asList(packageInfo.requestedPermissions));
        } catch (PackageManager.NameNotFoundException ignored) {
            // Null, unlike the empty set, marks a failed package lookup.
            return null;
        }
    }

    /**
     * 打开应用设置页面
     */
    public static boolean openAppSettings(Context context, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        try {
            // An Activity gets startActivityForResult, so requestCode comes back in its
            // onActivityResult. Any other context needs FLAG_ACTIVITY_NEW_TASK to start an
            // activity, and no result is delivered.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            // true only means the settings screen was launched, not that any permission changed.
            return true;
        } catch (Exception e) {
            // A launch failure, such as no activity for the intent, is printed and reported as
            // false.
            e.printStackTrace();
        }
        return false;
    }

    /*
     * Other names callers use for the calls above.
     */

    /**
     * Same as getPermissionForGroup.
     */
    public static String resolvePermission(Context context, String group) {
        return getPermissionForGroup(context, group);
    }

    /**
     * checkPermissionStatus as text ("1", "2" or "3").
     */
    public static String describePermission(Context context, String permission) {
        return String.valueOf(checkPermissionStatus(context, permission));
    }

    /**
     * Same as checkPermissionStatus.
     */
    public static int getPermissionStatus(Context context, String permission) {
        return checkPermissionStatus(context, permission);
    }

    /**
     * Same as getPermissionForGroup.
     */
    public static String getPermissionByGroup(Context context, String group) {
        return getPermissionForGroup(context, group);
    }

    /**
     * Status of reading the photo album: READ_MEDIA_IMAGES from API 33 on, storage before.
     */
    public static int getAlbumPermissionStatus(Context context) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Passed as a literal string. It goes through the normal check, since only
            // RECORD_AUDIO is probed by recording.
            return checkPermissionStatus(context, "android.permission.READ_MEDIA_IMAGES");
        }
        // Below API 33 this is the storage status, which is 1 on API 29 to 32.
        return getStorageStatus(context);
    }

    /**
     * Same as getStorageStatus.
     */
    public static int getStoragePermissionStatus(Context context) {
        return getStorageStatus(context);
    }

    /**
     * Same as getStorageStatus.
     */
    public static int checkStoragePermission(Context context) {
        return getStorageStatus(context);
    }

    /**
     * Same as openAppSettings.
     */
    public static boolean openSettings(Context context, int requestCode) {
        return openAppSettings(context, requestCode);
    }

    /**
     * Same as openAppSettings.
     */
    public static boolean openPermissionSettings(Context context, int requestCode) {
        return openAppSettings(context, requestCode);
    }

    /**
     * Same as getPermissionForGroup.
     */
    public static String getPermissions(Context context, String group) {
        return getPermissionForGroup(context, group);
    }

    /**
     * Same as getPermissionForGroup.
     */
    public static String getPermissionGroup(Context context, String group) {
        return getPermissionForGroup(context, group);
    }

    /**
     * Same as checkPermissionStatus.
     */
    public static int checkPermissions(Context context, String permission) {
        return checkPermissionStatus(context, permission);
    }

    /**
     * Same as checkPermissionStatus.
     */
    public static int getPermissionState(Context context, String permission) {
        return checkPermissionStatus(context, permission);
    }
}
