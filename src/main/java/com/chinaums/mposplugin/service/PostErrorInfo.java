/*
 * Uploads stored crash reports in the background. Each run lists the .cr files in the app files
 * directory, sorts them by name, reads each one as a Properties file and sends its values in a
 * PostErrorInfoRequest. A file is deleted only in the success callback, so a report that fails,
 * times out or throws stays on disk and is tried again on a later run.
 */
package com.chinaums.mposplugin.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.chinaums.dnyfrgm.base.BaseActivity;
import com.chinaums.mposplugin.RequestHelper2;
import com.chinaums.mposplugin.DeviceInfo;
import com.chinaums.mposplugin.DebugLog;
import com.chinaums.mposplugin.app.NetManager;
import com.chinaums.mposplugin.net.action.PostErrorInfoAction;
import com.chinaums.mposplugin.net.base.BaseResponse;
import com.chinaums.mposplugin.NetCallback2;
import com.chinaums.mposplugin.util.MySlf4jLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Properties;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 错误日志上传类
 */
public class PostErrorInfo extends IntentService {

    protected final static Logger logger = LoggerFactory
            .getLogger(BaseActivity.class);

    public PostErrorInfo() {
        super("PostErrorInfo");
    }

    /**
     * IntentService runs this on its worker thread, one intent at a time.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        uploadErrorFiles(getApplicationContext());
    }

    /**
     * 上传所有的错误日志
     */
    private void uploadErrorFiles(Context ctx) {
        String[] files = listErrorFiles(ctx);

        // File.list returns null when the directory cannot be read; both null and an empty list
        // end here with nothing sent.
        if (files == null || files.length <= 0) {
            return;
        }
        // 利用TreeSet按文件名顺序上传
        TreeSet<String> fileNames = new TreeSet<String>();
        // For example, "b.cr" and "a.cr" upload as a.cr first, then b.cr.
        fileNames.addAll(Arrays.asList(files));

        for (String fileName : fileNames) {
            File file = new File(ctx.getFilesDir(), fileName);
            uploadErrorFile(file);
        }
    }

    /**
     * 获得所有.cr文件列表
     */
    private String[] listErrorFiles(Context context) {
        return context.getFilesDir().list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String fileName) {
                // The match is case-sensitive, so a file named "log.CR" is skipped.
                if (fileName.endsWith(".cr")) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    /**
     * 上传单个.cr文件
     */
    private void uploadErrorFile(final File file) {
        // Any exception for this file, such as an unreadable file or bad properties, is logged,
        // and the loop moves on to the next file.
        try {
            PostErrorInfoAction.PostErrorInfoRequest request = new PostErrorInfoAction.PostErrorInfoRequest();
            Properties crashProperties = new Properties();

            FileInputStream stream = new FileInputStream(file);
            crashProperties.load(stream);

            // Missing keys give "" rather than null. Properties go into the request as written
            // here: MODEL into errorCode, MANUFACTURER into errorMessage, versionName into
            // merchantId, FINGERPRINT into termId and STACK_TRACE into appVersion.
            request.errorCode = crashProperties.getProperty("MODEL", "");
            request.errorMessage = crashProperties.getProperty("MANUFACTURER", "");
            request.merchantId = crashProperties.getProperty("versionName", "");
            request.termId = crashProperties.getProperty("FINGERPRINT", "");
            request.deviceId3 = DeviceInfo.getImei(getApplicationContext());
            request.appVersion = crashProperties.getProperty("STACK_TRACE", "");
            // Newlines are removed first, then each "\tat", so "X\n\tat a.b(C.java:1)" becomes "X
            // a.b(C.java:1)" on one line.
            request.appVersion = request.appVersion.replace("\n", "");
            request.appVersion = request.appVersion.replace("\tat", "");

            stream.close();

            // Captured by the callbacks so that each log line can report the time since sending
            // began.
            final long start = System.currentTimeMillis();
            NetManager.sendWithDialog(getApplicationContext(), request, NetManager.TIMEOUT.NORMAL,
                    PostErrorInfoAction.PostErrorInfoResponse.class, false,
                    new NetCallback2() {
                        @Override
                        public void onSuccess(Context context, BaseResponse response) {
                            MySlf4jLog.debug(logger, "错误日志上传Service->发送错误报告到服务器：成功。"
                                    + RequestHelper2.elapsedSince(start));
                            file.delete();
                        }

                        @Override
                        public void onError(Context context, String errorCode, String errorMsg, BaseResponse response) {
                            MySlf4jLog.debug(logger, "错误日志上传Service->发送错误报告到服务器：失败。"
                                    + " errorCode=" + errorCode
                                    + " errorMsg=" + errorMsg
                                    + RequestHelper2.elapsedSince(start));
                        }

                        @Override
                        public void onTimeout(Context context) {
                            MySlf4jLog.debug(logger, "错误日志上传Service->发送错误报告到服务器：超时。"
                                    + RequestHelper2.elapsedSince(start));
                        }
                    });
        } catch (Exception e) {
            DebugLog.print(e.getLocalizedMessage());
        }
    }
}
