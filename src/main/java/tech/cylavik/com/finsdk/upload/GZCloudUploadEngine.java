/*
 * Uploads a list of local files one at a time through the UploadManager singleton and shows a
 * progress dialog until the chain ends. doUpload sets the access and secret keys and opens the
 * dialog, then upload recurses by index. Each success callback adds the finished task and starts
 * the next file, so only one file is in flight at a time and results keep list order. The first
 * failure closes the dialog, reports that task and stops. The bucket, ACL, prefix and base URL
 * come from fields that unpackParams fills, so it has to run before doUpload.
 */
package tech.cylavik.com.finsdk.upload;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.galaxy.spectre.manager.ProgressListener;
import com.torsavex.galaxy.spectre.manager.UploadManager;
import com.torsavex.galaxy.spectre.manager.UploadParams;
import com.torsavex.galaxy.spectre.util.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GZCloudUploadEngine extends UploadEngine {

    private static final String TAG = "GZCloudUploadEngine";

    /**
     * Shared by doUpload and every listener callback of the current chain; each doUpload call
     * replaces it.
     */
    private ProgressDialog mProgressDialog;

    @Override
    public void doUpload(Context context, List<String> srcList, boolean needCompress,
            OnUploadCallback callback, GZCloudUploadFileType uploadFileType) {
        UploadManager.getInstance().setAccessKey(mAccessKey);
        UploadManager.getInstance().setSecretKey(mSecretKey);
        mProgressDialog = ProgressDialog.show(context, "上传任务", "上传中...");
        // Starts the chain at index 0 with an empty result list that all later steps append to.
        upload(0, srcList, new ArrayList<UploadTask>(), callback, uploadFileType);
    }

    /**
     * Each call handles one index, and the next call runs from inside the success callback. With
     * three paths, the index goes 0, 1, 2 and then 3; since 3 >= size, the dialog closes and
     * onSuccess gets three tasks. An empty list finishes at once with an empty result.
     */
    private void upload(final int index, final List<String> srcList,
            final List<UploadTask> successTasks, final OnUploadCallback callback,
            final GZCloudUploadFileType uploadFileType) {
        if (index >= srcList.size()) {
            mProgressDialog.dismiss();
            callback.onSuccess(successTasks);
            return;
        }

        String filePath = srcList.get(index);
        String filePathName = FileUtils.getFileName(filePath);
        UploadParams uploadParams =
                new UploadParams(filePath, filePathName, mBucket, mFileAcl);
        uploadParams.keyPrefix = mKeyPrefix;
        uploadParams.mUploadBaseUrl = mBaseUrl;
        // Only VIDEO sets the flag; IMAGE and OTHER upload as non-video.
        uploadParams.isVideo = uploadFileType == GZCloudUploadFileType.VIDEO;
        UploadManager.getInstance().addUploadTask(uploadParams, new ProgressListener() {
            @Override
            public void onCreat(UploadTask uploadTask) {
                Log.d(TAG, "onCreate()");
            }

            @Override
            public void onStart(UploadTask uploadTask) {
                Log.d(TAG, "onStart()");
            }

            @Override
            public void onProgress(UploadTask uploadTask, int progress, long speedBytes) {
                String progressInfo =
                        String.format(Locale.US, "onProgress(), percent: %d, " +
                                "speedBytes: %d", progress, speedBytes);
                Log.d(TAG, progressInfo);

                // Shows the number of finished files, the total and the current file's percent.
                // For example, the second of three files at 40% reads 1, 3 and 40; %% prints a
                // literal percent sign.
                mProgressDialog.setMessage(String.format(Locale.CHINESE,
                        "已上传 %1$d，总共%2$d，上传进度 %3$d%%",
                        successTasks.size(), srcList.size(), progress));
            }

            @Override
            public void onUploadSuccess(UploadTask uploadTask) {
                Log.d(TAG, "onUploadSuccess()");
                successTasks.add(uploadTask);
                upload(index + 1, srcList, successTasks, callback, uploadFileType);
            }

            @Override
            public void onUploadFail(UploadTask uploadTask, String message, int errorCode) {
                String errorInfo =
                        String.format(Locale.US, "onUploadFail(), errorCode: %d, " +
                                "errorMsg: %s", errorCode, message);
                Log.d(TAG, errorInfo);
                // Ending here means later indexes are never uploaded, and tasks already collected
                // in successTasks are not passed to the callback.
                mProgressDialog.dismiss();
                callback.onFailure(uploadTask, errorCode, errorInfo);
            }
        });
    }

}
