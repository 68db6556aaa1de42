/*
 * Helpers for the update flow: building the APK install intent, checking a downloaded file's MD5,
 * deciding whether to prompt for an update on devices that report the "harmony" OS brand,
 * comparing four-part version strings, and filling request parameter maps. getInstallIntent checks
 * the install-unknown-apps permission first. When that permission is missing and an activity is
 * available, it shows a settings dialog and returns null instead of an intent. The version checks
 * read the current build version from UpdateV2Manager.requestParams, so that must be set before
 * they run. Many methods catch exceptions and return a fixed fallback.
 */
package com.torsavex.cylavik.mp.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import com.torsavex.awesome.utils.android.AndroidUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.torsavex.galaxy.common.base.ThreadManager;
import com.torsavex.galaxy.common.base.function.Supplier;
import com.torsavex.cylavik.mp.api.AppUpdateService;
import com.torsavex.cylavik.mp.update.v2.UpdateV2Manager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Map;

public class Utils {
   public static int installState;

   /**
    * Holds the last path passed to getInstallIntent; it is set even when that call returns null
    * because the permission is missing.
    */
   public static String apkPath;

    /**
     * Shows a non-cancelable dialog asking the user to allow installs from unknown sources; its
     * only button opens the per-app settings page for this package.
     */
    static void showUnknownSourcesDialog(final Activity activity) {
        // Showing a dialog on a finished or destroyed activity fails, so a dead activity gets no
        // dialog at all.
        if (!AndroidUtil.isActivityAlive(activity)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle("安装应用需要打开未知来源权限，请去设置中开启权限")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                        // The package name comes from the manager's context, so the settings
                        // screen opens for this app rather than a list of all apps.
                        intent.setData(Uri.parse("package:" + UpdateV2Manager.getInstance().getContext().getPackageName()));
                        try {
                            // Request code 1313 lets the activity pick out this result in
                            // onActivityResult; if no settings screen can be started, the failure
                            // is swallowed and the dialog simply closes.
                            activity.startActivityForResult(intent, 1313);
                        } catch (Exception ignored) {
                        }
                    }
                }).show();
    }

    @SuppressLint("MissingPermission")
    public static void prepareInstall(AppUpdateService.UpdateInfo updateInfo) {
    }

    /**
     * Returns null when the install permission is missing and a dialog was shown instead; callers
     * must check for null before starting the intent.
     */
    public static Intent getInstallIntent(String apkPath) {
        Utils.apkPath = apkPath;

        // Both the device and the app's target SDK must be 26 or higher; below that the permission
        // check is skipped and an intent is always built.
        if (Build.VERSION.SDK_INT >= 26 && PackageUtil.getTargetSdkVersion() >= 26) {
            boolean hasInstallPermission = UpdateV2Manager.getInstance().getContext().getPackageManager().canRequestPackageInstalls();
            // The activity comes from the manager's reference and may be null; in that case no
            // dialog can be shown and the code falls through to build the intent anyway.
            final Activity activity = UpdateV2Manager.getInstance().activityRef.get();
            if (activity != null && !hasInstallPermission) {
                ThreadManager.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Utils.showUnknownSourcesDialog(activity);
                    }
                });
                return null;
            }
        }
        return buildInstallIntent(apkPath);
    }

    /**
     * Builds an ACTION_VIEW intent for the APK; FLAG_ACTIVITY_NEW_TASK lets it start from an
     * application context as well as from an activity.
     */
    public static Intent buildInstallIntent(String apkPath) {
        Intent install = new Intent();
        install.setAction(Intent.ACTION_VIEW);
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri apkUri;
        if (Build.VERSION.SDK_INT >= 24) {
            String packageName = UpdateV2Manager.getInstance().getContext().getPackageName();
            // The authority is the package name plus ".update.fileprovider" and must match a
            // FileProvider declared in the manifest; getUriForFile throws if the path is outside
            // that provider's configured roots.
            apkUri = FileProvider.getUriForFile(UpdateV2Manager.getInstance().getContext(), packageName + ".update.fileprovider", new File(apkPath));
            // The installer reads the file through the content URI, so it needs this temporary
            // read grant.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Before API 24 a plain file URI is used; from 24 on the FileProvider branch above is
            // taken.
            apkUri = Uri.parse("file://" + apkPath);
        }
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        return install;
    }

    /**
     * Returns true, meaning prompt, unless the device reports the "harmony" brand and is in pure
     * mode; any exception also gives true.
     */
    public static boolean shouldPromptUpdate (Activity parentActivity, AppUpdateService.UpdateInfo updateInfo) {
        try {
            if (updateInfo == null) {
                return true;
            }
            if (!Utils.isHarmonyOs()) {
                return true;
            }
            if (!Utils.isPureEnhancedMode(parentActivity)) {
                return true;
            }
            // 纯净模式下，仅当新版本更高且以6结尾时才提示更新
            boolean needForceUpdateInPureMode = compareVersions(UpdateV2Manager.requestParams.buildVersion,updateInfo.version) < 0 && hasSixSuffix(updateInfo.version) ;
            return needForceUpdateInPureMode;
        } catch (Exception ignore) {
        }
        return true;
    }

    /**
     * Returns 0 when the hashes match, -2 on a mismatch, and -1 when the file is null, missing or
     * not a regular file; the download listeners treat any non-zero value as failure.
     */
    public static int checkFileMd5(File downloadFile, String md5) {
        if (downloadFile != null && downloadFile.exists() && downloadFile.isFile()) {
            // 开始校验
            String computedMd5 = computeFileMd5(downloadFile);
            if (TextUtils.equals(computedMd5, md5)) {
                return 0;
            } else {
                return -2;
            }
        }
        return -1;
    }

    /**
     * Returns the hex MD5 of the whole file, or null when the file is missing, a read fails or the
     * buffer cannot be allocated.
     */
    public static String computeFileMd5(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        FileInputStream fileInputStream = null;
        String md5 = null;
        try {
            // The whole file is read into one array sized from its length, which is cast to int.
            byte[] buffer = new byte[Long.valueOf(file.length()).intValue()];
            fileInputStream = new FileInputStream(file);
            int offset = 0;
            int count;
            // A single read may return fewer bytes than asked, so the loop continues until the
            // buffer is full or the stream ends.
            while (offset < buffer.length && (count = fileInputStream.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += count;
            }
            md5 = HashingStringUtil.fromBytes(buffer).md5().toHex();
        } catch (IOException ignored) {
        } catch (OutOfMemoryError ignored) {
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException ignore) {
                }
            }
        }
        return md5;
    }

    /**
     * Returns -1 for a null context, a key that is not set, or any failure reading the setting.
     */
    public static int getSecureInt(Context context, String key) {
        if (context == null) {
            return -1;
        }
        try {
            return Settings.Secure.getInt(context.getContentResolver(), key, -1);
        } catch (Exception ignore) {
            return -1;
        }
    }

    /**
     * Reads the OS brand through reflection, so any Throwable, such as the class being absent,
     * yields false.
     */
    public static boolean isHarmonyOs() {
        boolean result = false;
        try {
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            Method method = cls.getMethod("getOsBrand");
            String osBrand = method.invoke(cls).toString();
            result = "harmony".equalsIgnoreCase(osBrand.toLowerCase(Locale.ROOT));
        } catch (Throwable ignore) {
        }
        return result;
    }
    /**
     * True only when the brand check passes and the secure setting equals 0; an unset setting
     * reads as -1 and so does not count as pure mode.
     */
    public static boolean isPureEnhancedMode(Context context) {
        // 纯净模式
        return isHarmonyOs() && getSecureInt(context, "pure_enhanced_mode_state") == 0;
    }

    /**
     * 鸿蒙 + 纯净模式 提示升级逻辑
     */
    public static boolean needsHarmonyUpdate(Context context, AppUpdateService.UpdateInfo updateInfo) {
        if (updateInfo == null) {
            return false;
        }

        // Same test as the pure-mode branch of shouldPromptUpdate, but null info gives false
        // instead of true. isPureEnhancedMode repeats the brand check on its own.
        boolean virtualVersionHasSixSuffix = compareVersions(UpdateV2Manager.requestParams.buildVersion,updateInfo.version) < 0 && hasSixSuffix(updateInfo.version) ;
        return isHarmonyOs() && virtualVersionHasSixSuffix && isPureEnhancedMode(context);
    }

    /**
     * Checks only the shape: exactly four dot-separated parts, each one or two characters long. A
     * null input throws inside the try and gives false.
     */
    public static boolean isValidVersionCode(String versionCode) {
        // 假设版本号格式为 xx.xx.xx.xx
        try {
            String[] parts = versionCode.split("\\.");
            if (parts.length != 4) {
                return false;
            }
            for (String part : parts) {
                if (part.length() > 2 || part.length() <= 0) {
                    return false;
                }
            }
            return true;
        } catch (Exception ignore) {
        }
        return false;
    }

    public static boolean hasSixSuffix(String virtualVersionCode) {
        // 判断版本号最后一段是否为6
        try {
            String[] parts = virtualVersionCode.split("\\.");
            return "6".equals(parts[parts.length - 1]);
        } catch (Exception ignore) {
        }
        return false;
    }

    public static int compareVersions(String versionCode, String virtualVersionCode) {
        try {
            String[] parts1 = versionCode.split("\\.");
            String[] parts2 = virtualVersionCode.split("\\.");
            StringBuilder sb1 = new StringBuilder();
            for (String part : parts1) {
                sb1.append(String.format("%02d", Integer.valueOf(part)));
            }
            StringBuilder sb2 = new StringBuilder();
            for (String part : parts2) {
                sb2.append(String.format("%02d", Integer.valueOf(part)));
            }
            // Only two strings of four parts, each 0 to 99, join to 8 characters; any other shape,
            // or a part that is not a number, returns 0, the same as equal.
            if (sb1.length() == 8 && sb2.length() == 8) {
                return sb1.toString().compareTo(sb2.toString());
            }
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * The supplier is called once on every invocation, so the value is read fresh each time a map
     * is built.
     */
    public static void putOptional(Map<String, String> target, String key, Supplier<String> supplier) {
        if (supplier != null) {
            putIfNotEmpty(target, key, supplier.get());
        }
    }

    /**
     * An empty or null key or value is skipped, so a missing value never replaces an entry already
     * in the map.
     */
    public static void putIfNotEmpty(Map<String, String> target, String key, String value) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            target.put(key, value);
        }
    }

}
