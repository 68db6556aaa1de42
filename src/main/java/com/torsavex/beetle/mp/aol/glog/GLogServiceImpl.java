/*
 * Routes app log output into Logan and uploads it on demand. setLogEnabled initializes Logan and,
 * once the permission guide preference is true, installs a LogHelper printer. Each printer method
 * calls writeLog and then Logcat. writeLog wraps each message first in GLogModel JSON and then in
 * GUploadLogModel JSON before passing it to Logan. All printer calls share the logTag and
 * logPending fields: withTag sets the tag for the next message, and each print resets both. upload
 * passes the current date, device id and app version to Logan with a callback that logs the
 * outcome.
 */
package com.torsavex.beetle.mp.aol.glog;

import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.Service;
import com.torsavex.awesome.common.base.ServiceDefaults;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.beetle.mp.bsal.api.IGLogService;
import com.torsavex.beetle.mp.bsl.base.SharePreferenceManager;
import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.dianping.logan.SendLogCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 日志服务增强
 */
public class GLogServiceImpl implements IGLogService {

    private static final Singleton<GLogServiceImpl> INSTANCE = new Singleton<GLogServiceImpl>() {
        @Override
        protected GLogServiceImpl create() {
            return new GLogServiceImpl();
        }
    };

    /**
     * The tag for the next printer call. It starts as "GZ" and is set to empty after each printed
     * message, so later messages carry only a tag given through withTag.
     */
    private String logTag = "GZ";
    /**
     * Passed to LogHelper's buildMessage on every print and set back to false afterwards.
     */
    private boolean logPending;
    private final List<HashMap<String, LocalLogModel>> localLogs = new ArrayList<>();

    private boolean isLoggable(String msg, int level) {
        // A message is written only when it is non-empty and the level is above 1. For example, an
        // empty string or level 1 is dropped, while level 2 passes.
        return !TextUtils.isEmpty(msg) && level > 1;
    }

    private static void logCommand(String cmd, int code) {
        // For example, cmd "open" with code 1 logs "--cmd--open--code--1".
        String msg = "--cmd--" + cmd + "--code--" + code;
        Log.e("IGLogService", msg);
    }

    @Instance
    public static GLogServiceImpl getInstance() {
        return INSTANCE.get();
    }

    public boolean isPermissionGuideShown() {
        // Reads a stored boolean that defaults to false, so with no saved value this reports
        // false.
        return SharePreferenceManager.getInstance(DeviceInfoManager.getInstance().getContext()).getBooleanWithDefault("sp_key_permission_guide", false);
    }

    @NonNull
    @Override
    public Service initialize() {
        return INSTANCE.get();
    }

    @Override
    public void initializeNeedGrantPolicy() {
        ServiceDefaults.initializeNeedGrantPolicy(this);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        // Builds a new config and calls Logan.init on every invocation. It uses the app's internal
        // files path and a "logan_v1" subdirectory of the external files path, plus byte arrays
        // from two fixed strings in the platform charset.
        LoganConfig config = new LoganConfig.Builder()
                .b(Common.getInstance().getContext().getFilesDir().getAbsolutePath())
                .f(Common.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "logan_v1")
                .c(3L)
                .e("ENCRYPT_KEY_0016".getBytes())
                .d("ENCRYPT_IV_00016".getBytes())
                .a();
        Logan.init(config);

        // The enabled flag only reaches Logan.setDebug; it does not control the printer
        // installation below.
        Logan.setDebug(enabled);
        // Protocol status callbacks go to logCommand and appear in Logcat at error level.
        Logan.setOnLoganProtocolStatus((cmd, code) -> logCommand(cmd, code));

        // The printer is set only when the permission guide preference is true; otherwise this
        // method installs no printer.
        if (isPermissionGuideShown()) {
            /* 本地日志 */
            LogHelper.setPrinter(new LogHelper.Printer() {
                @Override
                public void debug(@NonNull String message, @NonNull Object... args) {
                    // Each print writes to Logan first, at level 3 here, with the current tag, and
                    // then to Logcat. Afterwards the tag and pending flag are cleared so they
                    // apply to one message only.
                    writeLog(message, 3, logTag, true);
                    Log.d(logTag, LogHelper.Default.Companion.buildMessage(message, logPending, args));
                    logTag = "";
                    logPending = false;
                }

                @Override
                public void error(@NonNull String message, @NonNull Object... args) {
                    writeLog(message, 6, logTag, true);
                    Log.e(logTag, LogHelper.Default.Companion.buildMessage(message, logPending, args));
                    logTag = "";
                    logPending = false;
                }

                @Override
                @NonNull
                public LogHelper.Printer withTag(@NonNull String tag) {
                    // Stores the tag for the next print and returns this same printer, so calls
                    // chain, as in withTag("net").debug(msg).
                    logTag = tag;
                    return this;
                }

                @Override
                public void info(@NonNull String message, @NonNull Object... args) {
                    writeLog(message, 4, logTag, true);
                    Log.i(logTag, LogHelper.Default.Companion.buildMessage(message, logPending, args));
                    logTag = "";
                    logPending = false;
                }

                @Override
                public void verbose(@NonNull String message, @NonNull Object... args) {
                    writeLog(message, 2, logTag, true);
                    Log.v(logTag, LogHelper.Default.Companion.buildMessage(message, logPending, args));
                    logTag = "";
                    logPending = false;
                }

                @Override
                public void warn(@NonNull String message, @NonNull Object... args) {
                    // Warn messages go to Logan with level 7.
                    writeLog(message, 7, logTag, true);
                    Log.w(logTag, LogHelper.Default.Companion.buildMessage(message, logPending, args));
                    logTag = "";
                    logPending = false;
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        ServiceDefaults.onConfigurationChanged(this, newConfig);
    }

    @Override
    public void onLowMemory() {
        ServiceDefaults.onLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        ServiceDefaults.onTrimMemory(this, level);
    }


    @Override
    public void upload() {
        // Formats the current date as yyyy-MM-dd using the default locale and time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Log.e("IGLogService", "date:" + date);
        // Passes a fixed upload endpoint, the date string, two fixed values, the device id, the
        // platform codename, the app version name and a result callback.
        Logan.s("https://upload.example/wxlog/logan2/upload.json",
                date,
                "12",
                "",
                DeviceInfoManager.getInstance().getDeviceId(),
                Build.VERSION.CODENAME,
                PackageUtil.getVersionName(),
                new SendLogCallback() {
                    @Override
                    public void a(int code, byte[] log) {
                        // Logs the HTTP code and the body decoded with the platform charset, or an
                        // empty string when the body is null.
                        Log.e("IGLogService", "upload result, httpCode: " + code + ", details: " + (log != null ? new String(log) : ""));
                    }
                }
        );
    }

    /**
     * Every printer call passes isDebug as true, so Logan.a runs after each of those writes.
     */
    public void writeLog(String msg, int level, String tag, boolean isDebug) {
        if (!isLoggable(msg, level)) {
            return;
        }

        // Starts as the raw message, so the text is still written when building the wrapper JSON
        // fails.
        String jsonMsg = msg;
        try {
            GLogModel logModel = new GLogModel();
            logModel.logMsg = msg;
            // fastjson serializes public fields and getters, so getParams output appears as a
            // params object beside logMsg. An exception there, such as a NullPointerException
            // inside getParams, leaves jsonMsg as the raw message.
            jsonMsg = JSON.toJSONString(logModel);

            GUploadLogModel uploadLogModel = new GUploadLogModel();
            uploadLogModel.msg = jsonMsg;
            uploadLogModel.tag = tag;
            // The first JSON becomes the msg string of the second, so the final text is JSON whose
            // msg holds escaped JSON, together with the tag.
            jsonMsg = JSON.toJSONString(uploadLogModel);
        } catch (Exception e) {
            /* 抓取获取公共参数失败 不影响正常日志写入 */
        }

        // Runs even after a wrapping failure, using whichever of the raw or once-wrapped message
        // was last assigned.
        Logan.w(jsonMsg, level);

        if (isDebug) {
            Logan.a();
        }
    }
}
