/*
 * Routes app logging into Logan. init configures Logan and installs a LogHelper printer whose
 * debug, info, warn and error calls each pass the text to writeLog and then to android.util.Log.
 * writeLog filters through shouldLog, wraps the text twice as JSON (GzLoganModel inside MsgModel)
 * and passes the result to Logan with its level. The printer shares the mutable logTag and
 * logPending fields with tag(), so tag(x) must come right before the print call it labels.
 * uploadLog sends the current day's logs with a result callback. The lifecycle hooks defer to
 * ServiceDefaults.
 */
package com.torsavex.cylavik.mp.gzlogan;

import android.content.res.Configuration;
import com.torsavex.galaxy.common.base.ServiceDefaults;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.torsavex.awesome.autoregister.annotation.AutoRegister;
import com.torsavex.awesome.autoregister.annotation.Instance;
import com.torsavex.awesome.autoregister.annotation.Target;
import com.torsavex.awesome.deviceinfo.DeviceInfoManager;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.awesome.utils.android.PackageUtil;
import com.torsavex.awesome.utils.log.LogHelper;
import com.torsavex.galaxy.common.base.Common;
import com.torsavex.galaxy.common.base.Service;
import com.torsavex.cylavik.mp.api.ABService;
import com.torsavex.cylavik.mp.api.GzLoganService;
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

@AutoRegister
@Target
public class GzLoganServiceImpl implements GzLoganService {

    /**
     * Tag for the next printer call; it starts as "GZ" and is set to "" after every print, so only
     * the first untagged call uses "GZ".
     */
    private String logTag = "GZ";
    /**
     * Passed to LogHelper's formatter and reset to false after every print.
     */
    private boolean logPending;
    private final List<HashMap<String, LocalLogModel>> localLogs = new ArrayList<>();

    private boolean shouldLog(String msg, int level) {
        // Requires non-empty text, a level above 1 and the "gz_logan_ab" flag (default true). The
        // printer's Android levels, DEBUG 3, INFO 4, ERROR 6 and ASSERT 7, all pass the level
        // test, so in practice the text and the flag decide.
        if (!TextUtils.isEmpty(msg)
                && level > 1
                && Common.getService(ABService.class).getBooleanConfig("gz_logan_ab", true)) {
            return true;
        }
        return false;
    }

    /**
     * Lazily created single instance shared by getInstance and initialize.
     */
    private static final Singleton<GzLoganServiceImpl> singleton = new Singleton<GzLoganServiceImpl>() {
        @Override
        protected GzLoganServiceImpl create() {
            return new GzLoganServiceImpl();
        }
    };

    @Instance
    public static GzLoganServiceImpl getInstance() {
        return singleton.get();
    }

    public void writeLog(String msg, int level, String tag, boolean toSend) {
        if (!shouldLog(msg, level)) {
            return;
        }
        // E.g. "hi" with tag "Net" becomes a MsgModel JSON whose tag is "Net" and whose msg holds
        // the GzLoganModel JSON string. If serialization throws, the empty catch keeps the last
        // assigned msg, so raw or singly wrapped text is written.
        try {
            //包装一层加上埋点论证栏目
            GzLoganModel model = new GzLoganModel();
            model.logMsg = msg;
            msg = JSON.toJSONString(model);
            //包装一层加上需要指定的tag
            MsgModel msgModel = new MsgModel();
            msgModel.msg = msg;
            msgModel.tag = tag;
            msg = JSON.toJSONString(msgModel);
        } catch (Exception e) {
        }
        // Logan.h receives the wrapped text and the original level; Logan.a() follows only when
        // toSend is true, which every printer method passes.
        Logan.h(msg, level);
        if (toSend) {
            Logan.a();
        }
    }


    @Override
    public void init(boolean debug) {
        // Both directories come from the application context, so Common must hold a context before
        // init runs; the second is a logan_v1 folder under the external files directory.
        Logan.b(new LoganConfig.Builder()
                .b(Common.getInstance().getContext().getFilesDir().getAbsolutePath())
                .f(Common.getInstance().getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "logan_v1")
                .c(3L)
                //加密key，16位
                .e("PLACEHOLDER_KEY1".getBytes())
                //加密iv，16位
                .d("PLACEHOLDER_IV_1".getBytes())
                .a());

        Logan.f(debug);

        // Each command and code reported by Logan is echoed to logcat through printLoganCommand.
        Logan.g((cmd, code) -> printLoganCommand(cmd, code));

        // From here on, all LogHelper output goes through writeLog before logcat. Each method uses
        // a fixed Android level, e.g. warn writes Log.ASSERT (7) to Logan while logcat gets Log.w.
        LogHelper.setPrinter(new LogHelper.Printer() {
            @Override
            public void debug(@NonNull String message, @NonNull Object... args) {
                writeLog(message, Log.DEBUG, logTag, true);
                Log.d(logTag, LogHelper.Default.Companion.format(message, logPending, args));
                logTag = "";
                logPending = false;
            }

            @NonNull
            @Override
            public LogHelper.Printer tag(@NonNull String tag) {
                // Stores the tag for the next print and returns this, so calls chain as
                // tag(t).info(...).
                logTag = tag;
                return this;
            }

            @Override
            public void info(@NonNull String message, @NonNull Object... args) {
                writeLog(message, Log.INFO, logTag, true);
                Log.i(logTag, LogHelper.Default.Companion.format(message, logPending, args));
                logTag = "";
                logPending = false;
            }

            @Override
            public void warn(@NonNull String message, @NonNull Object... args) {
                writeLog(message, Log.ASSERT, logTag, true);
                Log.w(logTag, LogHelper.Default.Companion.format(message, logPending, args));
                logTag = "";
                logPending = false;
            }

            @Override
            public void error(@NonNull String message, @NonNull Object... args) {
                writeLog(message, Log.ERROR, logTag, true);
                Log.e(logTag, LogHelper.Default.Companion.format(message, logPending, args));
                logTag = "";
                logPending = false;
            }

        });
    }

    @NonNull
    public Service initialize() {
        return singleton.get();
    }

    private static void printLoganCommand(String cmd, int code) {
        Log.e("GzLoganService", "--cmd--" + cmd + "--code--" + code);
    }

    @Override
    public void uploadLog() {
        // Formats today as yyyy-MM-dd in the default locale. This string goes to Logan.d with the
        // device id, Build codename and app version name.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        Log.e("GzLoganService", "date:" + today);
        Logan.d("https://upload.example/logan/upload.json", today, "12", "",
                DeviceInfoManager.getInstance().getDeviceId(), Build.VERSION.CODENAME, PackageUtil.getVersionName(),
                new SendLogCallback() {
                    @Override
                    public void a(int statusCode, byte[] bytes) {
                        // Logs the HTTP status and the response body as text, using an empty
                        // string when no body is returned.
                        Log.e("GzLoganService", "upload result, httpCode: " + statusCode + ", details: " + (bytes == null ? "" : new String(bytes)));
                    }
                });
    }

    /**
     * The lifecycle callbacks hold no behaviour of their own and defer to ServiceDefaults.
     */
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
}
