/*
 * Uploads a list of local files in order with GZ cloud credentials, first making sure an access
 * key, secret key and expiry are loaded from memory or preferences. If the token has expired or a
 * key is missing, it asks the server for a new token. If that request fails, it falls back to
 * UploadManager's default keys, so the upload goes ahead either way. Files are submitted one at a
 * time: each success adds its task and starts the next file. The first error reports that file and
 * stops the batch.
 */
package com.torsavex.awesome.file.upload.spectre;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.awesome.file.storage.PreferenceStorge;
import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.file.upload.UploadEngine;
import com.torsavex.awesome.file.upload.UploadFileModel;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.manager.ProgressListener;
import com.torsavex.awesome.file.upload.spectre.manager.UploadManager;
import com.torsavex.awesome.file.upload.spectre.manager.UploadParams;
import com.torsavex.awesome.file.upload.spectre.model.UploadTokenModel;
import com.torsavex.awesome.file.upload.spectre.network.UploadRequest;
import com.torsavex.awesome.file.upload.spectre.util.FileUtils;
import com.torsavex.awesome.utils.concurrent.ThreadManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * GZ云上传引擎
 */
public class GZCloudUploadEngine extends UploadEngine {
    private static final String LOG_TAG = GZCloudUploadEngine.class.getSimpleName();

    /**
     * Expiry of the current token, shared by upload() and the token callback; it is refreshed from
     * preferences only while it is not positive and is replaced when a new token arrives.
     */
    private long expireTime;

    @Override
    public void upload(Context context, List<String> imagePaths, final OnUploadCallback callBack, Object... args) {
        // Delegates with resultId 0.
        upload(context, imagePaths, 0, callBack, args);
    }

    public void upload(final Context context, final List<String> imagePaths, long resultId, final OnUploadCallback callBack, Object... args) {
        // Caching the expiry on the instance means preferences are read only on the first call, or
        // again while no positive expiry is known.
        if (expireTime <= 0) {
            expireTime = PreferenceStorge.getInstance().getLong2(context, "uploadExpireTime");
        }

        // Both keys are reloaded together if either one is empty, so a half-set pair is replaced
        // from storage.
        if (TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)) {
            accessKey = PreferenceStorge.getInstance().getString2(context, "uploadAccessKey");
            secretKey = PreferenceStorge.getInstance().getString2(context, "uploadSecretKey");
        }

        // 令牌过期或缺少密钥时重新申请
        if (System.currentTimeMillis() > expireTime && !TextUtils.isEmpty(accessKey)
                || TextUtils.isEmpty(accessKey) || TextUtils.isEmpty(secretKey)) {
            // Because && binds tighter than ||, a token is requested when the expiry has passed
            // and an access key exists, or when either key is empty; with both keys present and
            // expireTime still ahead, the files are uploaded directly.
            requestUploadToken(context, imagePaths, callBack);
        } else {
            // This branch skips the setters below, so the cached keys are pushed to UploadManager
            // here before any file is sent.
            UploadManager.getInstance().setAccessKey(accessKey);
            UploadManager.getInstance().setSecretKey(secretKey);

            // A fresh list per batch collects the tasks passed to onUploadFinished.
            List<UploadTask> uploadTaskList = new ArrayList<>();
            uploadFileAt(0, imagePaths, uploadTaskList, callBack);
        }
    }

    private void requestUploadToken(final Context context, final List<String> imagePaths, final OnUploadCallback callBack) {
        // The requested expiry is the current time in whole seconds plus keyExpireTime; for
        // example, at 5,000 ms it is 5 + keyExpireTime.
        long expireAt = System.currentTimeMillis() / 1000 + keyExpireTime;
        // enqueue is asynchronous, so upload() returns before any file is sent, and the batch
        // continues from whichever callback runs.
        UploadRequest.getInstance().getApiService().postTokenCreate(expireAt).enqueue(new Callback<UploadTokenModel>() {
            @Override
            public void onFailure(Call<UploadTokenModel> call, Throwable t) {
                t.printStackTrace();
                // On a network failure the default keys are used and the upload still proceeds
                // instead of being reported as failed.
                setAccessKey(UploadManager.getInstance().getDefaultAccessKey());
                setSecretKey(UploadManager.getInstance().getDefaultSecretKey());

                List<UploadTask> uploadTaskList = new ArrayList<>();
                uploadFileAt(0, imagePaths, uploadTaskList, callBack);
            }

            @Override
            public void onResponse(Call<UploadTokenModel> call, Response<UploadTokenModel> response) {
                Log.i(LOG_TAG, "The response : " + response + ", body : " + (response != null ? response.body() : ""));

                // A missing response or body is treated like a failure: default keys are used and
                // uploading continues.
                if (response == null || response.body() == null) {
                    setAccessKey(UploadManager.getInstance().getDefaultAccessKey());
                    setSecretKey(UploadManager.getInstance().getDefaultSecretKey());

                    List<UploadTask> uploadTaskList = new ArrayList<>();
                    uploadFileAt(0, imagePaths, uploadTaskList, callBack);

                } else {
                    UploadTokenModel uploadTokenModel = response.body();
                    Log.d(LOG_TAG, "The uploadTokenModel : " + uploadTokenModel);

                    if (uploadTokenModel != null) {
                        // Updating the in-memory expiry lets the next upload() call compare
                        // against the new token without reading preferences again.
                        expireTime = uploadTokenModel.mExpiredAt;
                        setAccessKey(uploadTokenModel.mAccessKey);
                        setSecretKey(uploadTokenModel.mSecretKey);
                        // The keys are already set in memory, so uploading starts without waiting
                        // for the background write.
                        saveTokenInBackground(context, uploadTokenModel);
                    } else {
                        setAccessKey(UploadManager.getInstance().getDefaultAccessKey());
                        setSecretKey(UploadManager.getInstance().getDefaultSecretKey());
                    }

                    // Both outcomes of the token check lead to the same sequential upload from the
                    // first file.
                    List<UploadTask> uploadTaskList = new ArrayList<>();
                    uploadFileAt(0, imagePaths, uploadTaskList, callBack);
                }
            }
        });
    }

    /**
     * Keeps the instance field and UploadManager's copy of the key in step; the secret key setter
     * below does the same.
     */
    private void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
        UploadManager.getInstance().setAccessKey(this.accessKey);
    }

    private void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
        UploadManager.getInstance().setSecretKey(this.secretKey);
    }

    private void saveTokenInBackground(final Context context, final UploadTokenModel uploadTokenModel) {
        ThreadManager.postToBackgroundThread(() -> persistToken(context, uploadTokenModel));
    }

    /**
     * Writes under the same preference keys that upload() reads, so a later engine instance can
     * reuse the token until it expires.
     */
    private static void persistToken(Context context, UploadTokenModel uploadTokenModel) {
        PreferenceStorge.getInstance().putString2(context, "uploadAccessKey", uploadTokenModel.mAccessKey);
        PreferenceStorge.getInstance().putString2(context, "uploadSecretKey", uploadTokenModel.mSecretKey);
        PreferenceStorge.getInstance().putLong2(context, "uploadExpireTime", uploadTokenModel.mExpiredAt);
    }

    /**
     * Recursive chain: the file at index is submitted only after the previous one reports success,
     * and an index past the end reports all collected tasks; an empty list reports an empty result
     * at once.
     */
    private void uploadFileAt(final int index, final List<String> imagePaths, final List<UploadTask> tasks, final OnUploadCallback callBack) {
        if (index >= imagePaths.size()) {
            callBack.onUploadFinished(UploadFileModel.fromTasks(tasks));
            return;
        }

        String filePath = imagePaths.get(index);
        String fileName = FileUtils.getFileName(filePath);

        // Every file in the batch uses the engine's bucket, acl, path and baseUrl, and the file
        // name comes from its path.
        UploadParams uploadParams = new UploadParams(filePath, fileName, bucket, acl);
        uploadParams.path = path;
        uploadParams.baseUrl = baseUrl;

        try {
            UploadManager.getInstance().upload(uploadParams, new ProgressListener() {
                @Override
                public void onTaskAdded(UploadTask task) {
                    Log.d(LOG_TAG, "onCreate()");
                }

                @Override
                public void onTaskStarted(UploadTask task) {
                    Log.d(LOG_TAG, "onStart()");
                }

                @Override
                public void onProgress(UploadTask task, int percent, long speedKBPerSecond) {
                    Log.d(LOG_TAG, String.format(Locale.US, "onProgress(), percent: %d, speedBytes: %d", percent, speedKBPerSecond));
                }

                @Override
                public void onTaskRemoved(UploadTask task) {
                    Log.d(LOG_TAG, "onUploadSuccess()");
                    // onTaskRemoved is the success signal: the finished task is kept, and the next
                    // index is uploaded from inside this callback.
                    tasks.add(task);
                    uploadFileAt(index + 1, imagePaths, tasks, callBack);
                }

                @Override
                public void onUploadError(UploadTask task, String msg, int errorCode) {
                    String replacedMsg = "";
                    if (!TextUtils.isEmpty(msg)) {
                        // Doubled quotes are removed first, then single ones; for example a""b"
                        // becomes ab" and then ab.
                        replacedMsg = msg.replace("\"\"", "").replace("\"", "");
                    }
                    Log.e(LOG_TAG, String.format(Locale.US, "onUploadFail(), errorCode: %d, errorMsg: %s", errorCode,
                            replacedMsg));

                    // No further files are submitted after an error, so onUploadFinished is never
                    // called for this batch.
                    callBack.onUploadResult(UploadFileModel.fromTask(task), errorCode, replacedMsg);
                }
            });
        } catch (IllegalStateException e) {
            // Exceptions thrown while submitting are printed and reported as a failure, which
            // ends the batch as an upload error does.
            e.printStackTrace();
            callBack.onUploadResult(null, -1, e.getMessage());
        } catch (Exception e) {
            // Any other exception is handled like an upload error, with a null model and code -1.
            e.printStackTrace();
            callBack.onUploadResult(null, -1, e.getMessage());
        }
    }
}
