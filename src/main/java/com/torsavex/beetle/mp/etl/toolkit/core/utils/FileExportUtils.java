/*
 * Writes a text log to a timestamped file and reports the outcome through a callback, and shares
 * an existing file through a send intent. exportLog builds the path on the calling thread and
 * hands the write to ThreadManager.runOnBackground. writeLogFile then posts the result through
 * ThreadManager.runOnUi to notifyExportResult, which deletes a failed file before reporting.
 */
package com.torsavex.beetle.mp.etl.toolkit.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.torsavex.awesome.common.base.Common;
import com.torsavex.awesome.common.base.ThreadManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileExportUtils {

    public static void exportLog(String content, ExportCallback callback) {
        // Null or empty content returns without calling the callback at all.
        if (TextUtils.isEmpty(content)) return;
        // The name is the root path, a separator, the package name and an underscore, then the
        // current time in the yyyy-MM-dd-HH:mm:ss pattern plus .log; two exports within one second
        // get the same name.
        String logPath = PathUtils.getRootPath() + File.separator + Common.getInstance().getApplication().getPackageName() + "_" +
                new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss").format(new Date(System.currentTimeMillis()))
                + ".log";
        File logFile = new File(logPath);
        ThreadManager.runOnBackground(() -> {
            writeLogFile(logFile, content, callback);
        });
    }

    /**
     * callback must not be null; on failure the error code passed is always 0.
     */
    private static void notifyExportResult(boolean success, ExportCallback callback, File logFile){
        if (success) {
            callback.onSuccess(logFile);
        } else {
            if (logFile.exists()) {
                FileUtils.deleteFile(logFile);
            }
            callback.onFailure(0, "文件保存失败");
        }
    }

    private static void writeLogFile(File logFile, String content, ExportCallback callback) {
        boolean success = true;
        try {
            FileUtils.writeFile(logFile, content, true);
        } catch (Exception e) {
            e.printStackTrace();
            success = false;
        }
        // Copied into an effectively final local because the lambda below cannot capture success,
        // which is reassigned.
        boolean finalSuccess = success;
        ThreadManager.runOnUi(() -> {
            notifyExportResult(finalSuccess, callback, logFile);
        });
    }

    public static void shareFile(Context context, File logFile) throws Exception {
        if (logFile != null && logFile.exists()){
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The authority must match a FileProvider declared for this package, and the file must
            // lie under its configured paths, or getUriForFile throws to the caller.
            Uri shareUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".debugfileprovider",
                    logFile);
            shareIntent.setDataAndType(shareUri, context.getContentResolver().getType(shareUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            if (shareIntent.resolveActivity(context.getPackageManager()) == null) {
                shareIntent.setDataAndType(shareUri,"*/*");
            }
            context.startActivity(shareIntent);
        }
    }


    public interface ExportCallback {
        void onSuccess(File file);
        void onFailure(int errorCode, String errorMsg);
    }
}
