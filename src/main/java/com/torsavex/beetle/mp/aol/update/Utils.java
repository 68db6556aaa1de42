/*
 * Shared helpers and constants for the update flow. A downloaded APK is checked by reading the
 * whole file into memory and comparing its MD5 hex with the expected value. Install intents go
 * through a FileProvider content URI after an unknown-sources permission check. A silent
 * OkDownload task fetches the APK into the .update directory. HarmonyOS is detected through
 * reflection, and its pure and pure enhanced modes are read from Settings.Secure. Static state
 * shared with UpdateV2Manager includes sLocalUri, the manager's mInSilenceDownload flag and the
 * UpdateInfo fields written when a download ends.
 */
package com.torsavex.beetle.mp.aol.update;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torsavex.awesome.common.base.ThreadManager;
import com.torsavex.awesome.common.base.function.Supplier;
import com.torsavex.awesome.utils.android.AndroidUtil;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.android.SDCardUtil;
import com.torsavex.awesome.utils.text.HashingStringUtil;
import com.torsavex.beetle.mp.aol.update.v2.UpdateV2Manager;
import com.torsavex.beetle.mp.bsal.api.IAppUpdateService;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;

/**
 * 工具类
 */
public class Utils {
    public static final String NAME_SP = "canary_update";

    public static final String KEY_REPORT = "92150313";

    /**
     * Results of verifyFileMd5: 0 for a matching file, -1 when the file is missing or not a
     * regular file, -2 on an MD5 mismatch.
     */
    public static final int STATUS_FILE_BAD = -1;

    public static final int STATUS_FILE_OK = 0;

    public static final int STATUS_FILE_MD5_ERROR = -2;

    public static final String PURE_MODE_STATE = "pure_mode_state";

    public static final String PURE_ENHANCED_MODE_STATE = "pure_enhanced_mode_state";

    // 检查成功
    public static final String STEP_CODE_CHECK_OK = "10000";
    // 检查失败
    public static final String STEP_CODE_CHECK_FAILURE = "10001";
    // 对话框显示
    public static final String STEP_CODE_DIALOG_SHOW = "20000";
    // 确定
    public static final String STEP_CODE_DIALOG_OK = "20001";
    // 取消
    public static final String STEP_CODE_DIALOG_CANCEL = "20002";
    // 点击确定
    public static final String STEP_CODE_DIALOG_CLICK_OK = "20003";
    // 下载成功
    public static final String STEP_CODE_DOWNLOAD_OK = "30000";
    // 下载失败
    public static final String STEP_CODE_DOWNLOAD_FAILURE = "30001";

    // 通知的渠道ID
    public static final String NOTIFICATION_CHANNEL_ID = "update.NOTIFICATION_CHANNEL_ID";

    public static final String NOTIFICATION_CHANNEL_NAME = "应用升级";

    // 通知取消的Action
    public static final String NOTIFICATION_CANCEL_ACTION = "com.torsavex.cylavik.update.NOTIFICATION_CANCEL";
    // 通知重试的Action
    public static final String NOTIFICATION_RETRY_ACTION = "com.torsavex.cylavik.update.NOTIFICATION_RETRY";
    // 通知的ID
    public static final int NOTIFICATION_ID = 1001;

    // 升级V2的SP名称
    public static final String NAME_SP_V2 = "canary_updateV2";

    /**
     * Written by getInstallIntent on every call, before the permission check, so it holds the last
     * path requested even when that call returned null.
     */
    public static String sLocalUri;

    public static int sTitleColor;

    public static final String TRACK_UPDATE_TYPE_KEY = "update_type";

    public static final String TRACK_UPDATE_TYPE_VALUE = "v2";
    public static final String UPDATE_V2_STRATEGY_INFO = "strategyInfo";

    public static boolean shouldUpdate(Activity activity, IAppUpdateService.UpdateInfo updateInfo) {
        try {
            if (updateInfo == null) {
                return true;
            }
            if (!isHarmonyOs()) {
                return true;
            }
            if (isPureEnhancedMode(activity)) {
                boolean isNewVersionValid = Utils.compareVersions(UpdateV2Manager.REQUEST_PARAMS.oriVersion, updateInfo.mUpdateVersion) < 0
                        && Utils.isSixVersion(updateInfo.mUpdateVersion);
                return isNewVersionValid;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /**
     * 检查md5是否跟文件相符
     *
     * @return STATUS_FILE_OK: 文件OK
     */
    public static int verifyFileMd5(File apk, String md5) {
        if (apk == null || !apk.exists() || !apk.isFile()) {
            return STATUS_FILE_BAD;
        }
        final String fileMd5 = computeFileMd5(apk);
        // TextUtils.equals is null-safe and case-sensitive, so the expected md5 must use the same
        // letter case as the computed hex. A null digest matches only a null md5.
        boolean md5Match = TextUtils.equals(fileMd5, md5);
        return md5Match ? STATUS_FILE_OK : STATUS_FILE_MD5_ERROR;
    }

    /**
     * 生成文件的Md5
     */
    public static String computeFileMd5(File apk) {
        // Returns null for a missing file, on an IOException, or when the whole file does not fit
        // in memory. The whole file is held in memory.
        if (apk == null || !apk.exists()) {
            return null;
        }
        FileInputStream fis = null;
        try {
            byte[] buffer = new byte[Long.valueOf(apk.length()).intValue()];
            fis = new FileInputStream(apk);
            int offset = 0;
            int count;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full or EOF is reached; bytes never filled stay zero and are still hashed.
            while (offset < buffer.length && (count = fis.read(buffer, offset, buffer.length - offset)) != -1) {
                offset += count;
            }
            return HashingStringUtil.ofBytes(buffer).md5().hex();
        } catch (IOException e) {
            return null;
        } catch (OutOfMemoryError e) {
            return null;
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * 获取安装Intent，无安装未知来源应用权限时弹窗并返回null
     */
    public static Intent getInstallIntent(String localUri) {
        sLocalUri = localUri;
        // On Android O and above, with target SDK O or higher, installing needs the per-app
        // unknown-sources grant, which canRequestPackageInstalls reports.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                PackageUtil.getTargetSdkVersion() >= Build.VERSION_CODES.O) {
            final PackageManager pm = UpdateV2Manager.getInstance().getContext().getPackageManager();
            final boolean canInstallApplication = pm.canRequestPackageInstalls();
            final Activity activity = UpdateV2Manager.getInstance().mActivity.get();
            // If the manager holds no activity, no dialog can be shown and the intent is built
            // anyway.
            if (activity != null && !canInstallApplication) {
                // The dialog must be built on the main thread, so it is posted through
                // ThreadManager.runOnUi.
                ThreadManager.runOnUi(new Runnable() {
                    @Override
                    public void run() {
                        showUnknownSourcesDialog(activity);
                    }
                });
                return null;
            }
        }
        return buildApkInstallIntent(localUri);
    }

    /**
     * 构建安装Apk文件的意图
     */
    public static Intent buildApkInstallIntent(String localUri) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        final Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            String authority = UpdateV2Manager.getInstance().getContext().getPackageName() + ".update.fileprovider";
            uri = FileProvider.getUriForFile(UpdateV2Manager.getInstance().getContext(), authority,
                    new File(localUri));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.parse("file://" + localUri);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        return intent;
    }


    /**
     * 读取 Settings.Secure 中的整型值
     *
     * @return 读取失败或不存在时为 -1
     */
    public static int getSecureSettingInt(Context context, String name) {
        try {
            if (context != null) {
                // Callers here compare the result with 0, so a missing or unreadable setting
                // counts as off.
                return Settings.Secure.getInt(context.getContentResolver(), name, -1);
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * 是否鸿蒙系统
     */
    public static boolean isHarmonyOs() {
        try {
            // Where this class is absent, forName throws and the Throwable catch returns false; a
            // null brand from getOsBrand also lands there.
            Class<?> cls = Class.forName("com.huawei.system.BuildEx");
            Object invoke = cls.getMethod("getOsBrand").invoke(cls);
            return "harmony".equalsIgnoreCase(invoke.toString().toLowerCase(Locale.ROOT));
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * 鸿蒙纯净增强模式下是否有可用的新版本
     */
    public static boolean isForcedPureUpdate(Context context, IAppUpdateService.UpdateInfo vueResponse) {
        if (vueResponse == null) {
            return false;
        }
        // Same version test as shouldUpdate, but here a null response gives false rather than
        // true, and all three conditions must hold.
        boolean isNewVersionValid = Utils.compareVersions(UpdateV2Manager.REQUEST_PARAMS.oriVersion, vueResponse.mUpdateVersion) < 0
                && Utils.isSixVersion(vueResponse.mUpdateVersion);
        return isHarmonyOs() && isNewVersionValid && isPureEnhancedMode(context);
    }

    @SuppressLint("MissingPermission")
    public static void reportUpdate(IAppUpdateService.UpdateInfo response) {

    }

    public static void putIfSupplied(Map<String, String> data, String key, Supplier<String> value) {
        // The supplier is queried once; a null supplier, or a null or empty supplied value, leaves
        // data unchanged.
        if (value != null) {
            putIfNotEmpty(data, key, value.get());
        }
    }

    public static void putIfNotEmpty(Map<String, String> data, String key, String value) {
        // Null or empty keys and values are skipped, so an existing entry is never overwritten
        // with an empty value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            data.put(key, value);
        }
    }

    /**
     * 鸿蒙纯净模式是否开启；只有值 0 算开启
     */
    public static boolean isPureMode() {
        if (!Utils.isHarmonyOs()) {
            return false;
        }
        // Reads through UpdateV2Manager's context, unlike isPureEnhancedMode, which uses the
        // caller's.
        return getSecureSettingInt(UpdateV2Manager.getInstance().getContext(), Utils.PURE_MODE_STATE) == 0;
    }

    /**
     * 本次升级能否走应用商店：非内部升级，且本机品牌的应用商店已安装
     */
    public static boolean canOpenStore(Context context, IAppUpdateService.UpdateInfo updateInfo) {
        if (context == null || updateInfo == null || updateInfo.isInnerUpdate) {
            return false;
        }
        // Build.MANUFACTURER serves as the brand and is lowercased in hasAppStore, so "Xiaomi"
        // checks com.xiaomi.market. The store is only looked up here, not opened.
        return OpenAppStoreUtils.hasAppStore(context, Build.MANUFACTURER);
    }

    /**
     * 静默下载安装包（不弹框、不通知）；下载完成并校验 md5 后记入 updateInfo，安装留给下次提示
     */
    public static void downloadSilently(final IAppUpdateService.UpdateInfo updateInfo) {
        if (updateInfo == null || TextUtils.isEmpty(updateInfo.mDownloadUrl)) {
            return;
        }
        final UpdateV2Manager manager = UpdateV2Manager.getInstance();
        // Set before enqueue and cleared in taskEnd whatever the end cause, so the flag covers the
        // whole download.
        manager.mInSilenceDownload = true;
        // Same target file as the prompted download, so a finished silent download is reused.
        DownloadTask task = new DownloadTask.Builder(updateInfo.mDownloadUrl, SDCardUtil.getDir(".update"))
                .setFilename(updateInfo.mMd5 + ".apk")
                .setConnectionCount(1)
                .setPassIfAlreadyCompleted(true)
                .build();
        task.enqueue(new DownloadListener2() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                manager.mInSilenceDownload = false;
                File file = task.getFile();
                // A missing file or an md5 mismatch after completion is recorded as
                // mDownloadError, just like a failed transfer.
                if (cause == EndCause.COMPLETED && file != null
                        && verifyFileMd5(file, updateInfo.mMd5) == STATUS_FILE_OK) {
                    updateInfo.mFilePath = file.getAbsolutePath();
                    updateInfo.mDownloadFinish = true;
                } else {
                    updateInfo.mDownloadError = true;
                }
            }
        });
    }

    /**
     * Same rule as isPureMode, but it reads pure_enhanced_mode_state with the caller's context:
     * false off HarmonyOS, otherwise true only when the setting reads 0.
     */
    public static boolean isPureEnhancedMode(Context context) {
        if (!Utils.isHarmonyOs()) {
            return false;
        }
        int state = getSecureSettingInt(context, Utils.PURE_ENHANCED_MODE_STATE);
        return state == 0;
    }

    public static boolean isValidVersionFormat(String version) {
        try {
            String[] segments = version.split("\\.");
            if (segments.length != 4) {
                return false;
            }
            for (String segment : segments) {
                if (segment.length() > 2 || segment.length() <= 0) {
                    return false;
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isSixVersion(String vueVersion) {
        try {
            String[] vueVersionSegments = vueVersion.split("\\.");
            return "6".equals(vueVersionSegments[vueVersionSegments.length - 1]);
        } catch (Exception e) {
            return false;
        }
    }

    public static int compareVersions(String version1, String version2) {
        String versionFormat = "%02d";
        try {
            String[] version1Segments = version1.split("\\.");
            String[] version2Segments = version2.split("\\.");
            StringBuilder version1SegmentsBuilder = new StringBuilder();
            for (String segment : version1Segments) {
                version1SegmentsBuilder.append(String.format(versionFormat, Integer.parseInt(segment)));
            }
            StringBuilder version2SegmentsBuilder = new StringBuilder();
            for (String segment : version2Segments) {
                version2SegmentsBuilder.append(String.format(versionFormat, Integer.parseInt(segment)));
            }
            if (version1SegmentsBuilder.length() != 8 || version2SegmentsBuilder.length() != 8) {
                return 0;
            }
            String newVersion1 = version1SegmentsBuilder.toString();
            String newVersion2 = version2SegmentsBuilder.toString();
            return newVersion1.compareTo(newVersion2);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns early when AndroidUtil.isActivityAlive reports the activity is not alive. Otherwise
     * it shows a non-cancelable prompt whose only button opens the system unknown-sources page for
     * this package.
     */
    static void showUnknownSourcesDialog(final Activity activity) {
        if (!AndroidUtil.isActivityAlive(activity)) {
            return;
        }

        new AlertDialog.Builder(activity).setCancelable(false).
                setTitle("安装应用需要打开未知来源权限，请去设置中开启权限").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                intent.setData(Uri.parse("package:" +
                        UpdateV2Manager.getInstance().getContext().getPackageName
                                ()));
                try {

                    // The settings result returns to this activity's onActivityResult with request
                    // code 1313. If no activity handles the intent, the exception is ignored and
                    // the dialog simply closes.
                    activity.startActivityForResult(intent, 1313);
                } catch (Exception ignore) {
                }
            }
        }).show();
    }
}
