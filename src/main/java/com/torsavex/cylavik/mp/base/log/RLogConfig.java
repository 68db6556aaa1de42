/*
 * Holds the settings RLogRunnable reads when writing daily log files: the file name for the
 * current date, the cap on files kept, and the log directory. The directory is resolved and
 * created on the first getLogDir call and reused after that.
 */
package com.torsavex.cylavik.mp.base.log;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.Singleton;
import com.torsavex.galaxy.common.base.Common;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Log files are named like cylavik_20240101.log, one per day, and at most seven are kept.
 */
public class RLogConfig {
    private String prefix = "cylavik";
    private String datePattern = "yyyyMMdd";
    private String extension = ".log";
    private String relativeLogDir = "/cylavik/logs/";
    /**
     * RLogRunnable deletes the oldest file once the directory holds this many entries.
     */
    private int maxLogFiles = 7;

    /**
     * Empty until getLogDir calls ensureLogDir; cached afterwards.
     */
    private String logDir;
    private static final Singleton<RLogConfig> singleton = new Singleton<RLogConfig>() {
        @Override
        protected RLogConfig create() {
            return new RLogConfig();
        }
    };

    private RLogConfig() {

    }

    public static RLogConfig getInstance() {
        return singleton.get();
    }

    private void ensureLogDir() {
        // From Android 11 logs go in the app's external Pictures folder; earlier versions use the
        // "/cylavik/logs/" folder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            logDir = (Common.getInstance().getAppContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath());
        } else {
            logDir = (FakeManager.getExternalStorageDirectory().getAbsolutePath() + relativeLogDir);
        }

        File file = new File(logDir);
        // Create the folder when it is missing.
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    private String formatDate(String datePattern) {
        // A new formatter on each call keeps SimpleDateFormat, which is not thread-safe, from
        // being shared; the date uses the default time zone.
        SimpleDateFormat format = new SimpleDateFormat(datePattern);
        return format.format(new Date());
    }

    public String getLogFileName() {
        // The name changes at midnight, so writes after that go to a new file.
        return prefix + "_" + formatDate(datePattern) + extension;
    }

    public int getMaxLogFiles() {
        return maxLogFiles;
    }

    public String getLogDir() {
        if (TextUtils.isEmpty(logDir)) {
            ensureLogDir();
        }
        return logDir;
    }

}
