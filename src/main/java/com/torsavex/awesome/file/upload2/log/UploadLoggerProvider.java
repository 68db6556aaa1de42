package com.torsavex.awesome.file.upload2.log;

/**
 * Hands the upload classes the logger set on UploadLoggerManager; the owner is only a key for
 * callers and does not change the logger.
 */
public class UploadLoggerProvider {

    public static IUploadLogger getLogger(Object owner) {
        return UploadLoggerManager.getInstance().getLogger();
    }

    public static IUploadLogger provide(Object owner) {
        return getLogger(owner);
    }
}
