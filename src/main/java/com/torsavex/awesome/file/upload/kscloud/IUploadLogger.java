/*
 * Logging contract for upload steps, with info, warning and error levels.
 */
package com.torsavex.awesome.file.upload.kscloud;

/**
 * 定义技术上传日志记录的接口
 */
public interface IUploadLogger {

    void info(String message);

    void error(String message, Throwable throwable);

    void warn(String message);
}
