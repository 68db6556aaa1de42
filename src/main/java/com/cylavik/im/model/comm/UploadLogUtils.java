/*
 * On each uploadLogFile call the listener is told the upload has started, then findNewestLog picks
 * the most recently modified .xlog file. If no file is found, the failure is reported locally and
 * no request is made. Otherwise the method builds a multipart request, with the current uid as a
 * text part and the log as a file part, and hands it to the remote data source. The callback
 * relays success or failure to the listener and logs either outcome.
 */
package com.cylavik.im.model.comm;

import android.text.TextUtils;

import com.cylavik.im.imhttplib.callback.RemoteApiCallback;
import com.cylavik.im.model.comm.account.IMLibManager;
import com.cylavik.im.model.remote.RemoteDataSourceManager;
import com.tencent.mars.xlog.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads the newest xlog file of the IM log folder (ConfigInfo.externalRootPath + "/log", set up
 * by CommonUtils.getLogPath) through the upload-log service, when the server asks for it at login.
 */
public class UploadLogUtils {

    private static final String TAG = "UploadLogUtils";

    private UploadLogUtils() {
    }

    /**
     * The holder class defers creating the instance until the first call and relies on class
     * initialisation for a single, thread-safe creation.
     */
    public static UploadLogUtils getInstance() {
        return UploadLogUtilsHolder.sInstance;
    }

    private static class UploadLogUtilsHolder {
        private static final UploadLogUtils sInstance = new UploadLogUtils();
    }

    /**
     * @param listener told of start and outcome; may be null
     */
    public void uploadLogFile(final IUploadListener listener) {
        if (listener != null) {
            listener.onStart();
        }
        File logFile = findNewestLog();
        // Reports error code -1 before any request is built, so listeners can tell this case apart
        // from server error codes.
        if (logFile == null) {
            Log.i(TAG, "no log file to upload");
            if (listener != null) {
                listener.onUploadFail(-1, "no log file");
            }
            return;
        }
        Map<String, RequestBody> params = new HashMap<>();
        String uid = IMLibManager.getInstance().getUid();
        // A null uid is sent as an empty text part rather than leaving the field out.
        params.put("uid", RequestBody.create(MediaType.parse("text/plain"), uid == null ? "" : uid));
        // The log goes in the form field "file" under its own file name, as raw octet-stream
        // bytes.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", logFile.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), logFile));
        RemoteDataSourceManager.getInstance().uploadLog(params, part, new RemoteApiCallback<Object>() {
            @Override
            public void onSuccess(Object data) {
                Log.i(TAG, "log uploaded");
                if (listener != null) {
                    listener.onUploadSuccess();
                }
            }

            @Override
            public void onFailure(int errorCode, String message) {
                Log.i(TAG, "log upload failed: " + errorCode + " " + message);
                if (listener != null) {
                    listener.onUploadFail(errorCode, message);
                }
            }
        });
    }

    /**
     * Returns null when the root path is empty, when the log folder cannot be listed, or when it
     * holds no .xlog files.
     */
    private File findNewestLog() {
        if (TextUtils.isEmpty(ConfigInfo.externalRootPath)) {
            return null;
        }
        File[] files = new File(ConfigInfo.externalRootPath + "/log").listFiles();
        if (files == null) {
            return null;
        }
        File newest = null;
        for (File file : files) {
            // Skips directories and other extensions, and keeps the first file on a timestamp tie
            // because the comparison is strict: with a.xlog at 100 and b.xlog at 200, b.xlog wins.
            if (file.isFile() && file.getName().endsWith(".xlog")
                    && (newest == null || file.lastModified() > newest.lastModified())) {
                newest = file;
            }
        }
        return newest;
    }
}
