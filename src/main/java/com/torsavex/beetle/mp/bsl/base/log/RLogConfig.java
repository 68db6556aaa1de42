/*
 * Holds the settings for a daily file log in one lazily created instance: the folder to write to,
 * the file name for the current day and how many files to keep. getLogDir works out the folder on
 * its first call, creates it if it is missing and caches the path for later calls. The file name
 * is rebuilt from the current date on each call, so a new day's writes go to a new file.
 */
package com.torsavex.beetle.mp.bsl.base.log;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.terminator.core.FakeManager;
import com.torsavex.awesome.utils.Singleton;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RLogConfig {
    /**
     * Built on first getInstance call and then shared, so the cached logDir is shared by every
     * caller.
     */
    private static final Singleton<RLogConfig> INSTANCE = new Singleton<RLogConfig>() {
        @Override
        protected RLogConfig create() {
            return new RLogConfig();
        }
    };

    private String appName = "cylavik";

    private String logDirSuffix = "/cylavik/logs/";

    private String datePattern = "yyyyMMdd";

    private String fileSuffix = ".log";

    /**
     * Cap on files in the log folder, checked by the writer before each write.
     */
    private int maxLogFiles = 7;

    private String logDir;

    public static RLogConfig getInstance() {
        return INSTANCE.get();
    }

    public String getLogDir() {
        // A null or empty path sends the call through initLogDir, so the folder is resolved only
        // when first needed.
        if (TextUtils.isEmpty(logDir)) {
            initLogDir();
        }
        return logDir;
    }

    private void initLogDir() {
        // From API 30 on, logs go under the app's own external Pictures folder; older versions use
        // the storage root plus logDirSuffix, which starts and ends with a separator so the file
        // name can be appended directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            File rootDirectory = Common.getInstance().getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // The file name is appended directly, so the directory path must end with a separator
            logDir = rootDirectory.getAbsolutePath() + File.separator;
        } else {
            File storageRoot = FakeManager.getStorageRoot();
            logDir = storageRoot.getAbsolutePath() + logDirSuffix;
        }

        // Create the folder when it is missing.
        File dir = new File(logDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    private String formatDate(String pattern) {
        // A new formatter on each call uses the default locale and the current time, e.g. pattern
        // yyyyMMdd gives an eight-digit date.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date());
    }

    /**
     * One file per day, e.g. "cylavik_20240105.log" with pattern yyyyMMdd.
     */
    public String getLogFileName() {
        return appName + "_" + formatDate(datePattern) + fileSuffix;
    }

    public int getMaxLogFiles() {
        return maxLogFiles;
    }

    private RLogConfig() {
    }
}
