/*
 * Process-wide holder for the upload logger, defaulting to one that writes info and error messages
 * to Android's Log under a fixed tag. getInstance uses double-checked locking on a volatile field,
 * so only one instance is created. getLogger falls back to the default whenever the logger field
 * is null.
 */
package com.torsavex.awesome.file.upload2.log;

import android.util.Log;

public class UploadLoggerManager {
    private volatile static UploadLoggerManager instance;
    private static final IUploadLogger defaultLogger = new IUploadLogger() {
        @Override
        public void info(String message) {
            Log.i("tech-upload", message);
        }

        @Override
        public void error(String message) {
            Log.e("tech-upload", message);
        }
    };
    private volatile IUploadLogger logger = defaultLogger;

    private UploadLoggerManager() {
    }

    public static UploadLoggerManager getInstance() {
        if (instance == null) {
            synchronized (UploadLoggerManager.class) {
                if (instance == null) {
                    instance = new UploadLoggerManager();
                }
            }
        }
        return instance;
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
