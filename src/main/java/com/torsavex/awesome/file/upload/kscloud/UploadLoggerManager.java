/*
 * Singleton that supplies the IUploadLogger for upload code, backed by android.util.Log. Nothing
 * in this class assigns another logger, so getLogger returns defaultLogger.
 */
package com.torsavex.awesome.file.upload.kscloud;

import android.util.Log;

/**
 * Description : 日志管理器
 */
public class UploadLoggerManager {

    private volatile static UploadLoggerManager instance;

    private static IUploadLogger defaultLogger = new IUploadLogger() {
        public void logInfo(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void info(String message) {
            // Info and warn messages use the fixed tag tech-upload.
            logInfo("tech-upload", message);
        }

        public void logWarn(String tag, String msg) {
            Log.w(tag, msg);
        }

        @Override
        public void warn(String message) {
            logWarn("tech-upload", message);
        }

        @Override
        public void error(String message, Throwable throwable) {
            // The message becomes the log tag and the throwable's message the log text, so
            // throwable must be non-null.
            Log.e(message, throwable.getMessage(), throwable);
        }
    };

    public static UploadLoggerManager getInstance() {
        if (instance == null) {
            // Creation locks on UploadController.class rather than on this class.
            synchronized (UploadController.class) {
                if (instance == null) {
                    instance = new UploadLoggerManager();
                }
            }
        }
        return instance;
    }

    private IUploadLogger logger = defaultLogger;

    private UploadLoggerManager() {

    }

    public IUploadLogger getLogger() {
        if (logger == null) {
            synchronized (this) {
                if (logger == null) {
                    logger = defaultLogger;
                }
            }
        }
        return logger;
    }
}
