/*
 * Result of one upload: the file identifier, whether it succeeded, and the file with its name and
 * absolute path. All fields are public and mutable.
 */
package com.torsavex.awesome.file.upload2.model;

import android.util.Log;

import com.torsavex.awesome.file.upload2.log.IUploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLogger;
import com.torsavex.awesome.file.upload2.log.UploadLoggerProvider;

import java.io.File;

public class GzUploadResultModel implements UploadLogger {
    //文件标识符
    public String fileIdentifier;
    //文件名
    public String fileName;
    //文件本地路径
    public String localPath;
    //是否成功
    public boolean isUploadSuccess;

    public File file;

    /**
     * A null file is accepted and leaves fileName and localPath null. If reading the name or path
     * throws, the stack trace is logged and the remaining fields stay unset, while fileIdentifier
     * and isUploadSuccess are already assigned.
     */
    public GzUploadResultModel(String fileIdentifier, boolean isUploadSuccess, File file) {
        this.fileIdentifier = fileIdentifier;
        this.isUploadSuccess = isUploadSuccess;
        try {
            this.file = file;
            this.fileName = file == null ? null : file.getName();
            this.localPath = file == null ? null : file.getAbsolutePath();
        } catch (Exception e) {
            getUploadLogger().error(String.format("GzUploadResultModel constructor error:%s", Log.getStackTraceString(e)));
        }
    }

    /**
     * Looked up from UploadLoggerProvider on each call.
     */
    public IUploadLogger getUploadLogger() {
        return UploadLoggerProvider.getLogger(this);
    }

    @Override
    public String toString() {
        return "GzUploadResultModel{" +
                "file=" + file +
                ", fileIdentifier='" + fileIdentifier + '\'' +
                ", fileName='" + fileName + '\'' +
                ", localPath='" + localPath + '\'' +
                ", isUploadSuccess=" + isUploadSuccess +
                '}';
    }
}
