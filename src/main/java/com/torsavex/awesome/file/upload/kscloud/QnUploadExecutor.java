/*
 * Uploads each file through the imported UploadManager with a blocking syncPut, pairing file i
 * with signs[i] and its token. Files that succeed map to the URL from buildUrl, while failures are
 * logged and recorded in errors. An incomplete batch is retried recursively every two seconds
 * while retryCount allows.
 */
package com.torsavex.awesome.file.upload.kscloud;

import androidx.collection.ArrayMap;

import com.torsavex.awesome.file.upload.OnUploadCallback;
import com.torsavex.awesome.utils.CollectionUtil;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 七牛云上传执行器
 */
class QnUploadExecutor implements UploadExecutor {

    private final UploadManager uploadManager = new UploadManager();
    /**
     * Decremented on every retry check: a start of 5 allows four retries, five attempts in all,
     * and it is never reset on this instance.
     */
    private volatile int retryCount = 5;

    @Override
    public Map<File, String> upload(final List<File> localFile, final UploadTokenEntity tokenEntity, Map<Integer, String> errors, final OnUploadCallback onUploadCallback) {
        Map<File, String> result = new ArrayMap<>();
        // A missing or mismatched sign list fails at once with -4000005 and is not retried.
        if (tokenEntity.signs == null || localFile.size() != tokenEntity.signs.size()) {
            if (errors != null) {
                errors.put(-4000005, "[QnUploadExecutor.upload()] mSigns is null or localFile size and mSigns are not empty.");
            }
            return result;
        }
        for (int i = 0; i < tokenEntity.signs.size(); i++) {
            UploadTokenEntity.SignsEntity signsEntity = tokenEntity.signs.get(i);
            // A null sign, like a null ResponseInfo below, skips the file without any error entry,
            // leaving only the generic message if nothing else failed.
            if (signsEntity == null) {
                continue;
            }
            File file = localFile.get(i);
            if (!file.exists() || !file.canRead()) {
                String errorMessage = "[QnUploadExecutor.upload()] <Warning! read file exception.> {path=" + file.getAbsolutePath() + ", exists=" + file.exists() + ", canRead=" + file.canRead() + ", length=" + file.length() + "}";
                logger().warn(errorMessage);
                if (errors != null) {
                    errors.put(-4000000, errorMessage);
                }
                continue;
            }
            // Blocks this thread until the upload ends, so files go up one after another.
            ResponseInfo info = uploadManager.syncPut(file, signsEntity.key, signsEntity.token, null);

            if (info == null) {
                continue;
            }
            if (info.response == null) {
                logger().warn("[QnUploadExecutor.upload()] <Warning! yun service exception.> { file=" + file.getAbsolutePath() + ", key=" + signsEntity.key + "} " + info.toString());
            }
            logger().info("[QnUploadExecutor.upload()] {" + (info.response == null ? "info.response == null" : info.response.toString()) + "}");
            // Only this branch records the URL and reports progress by position; otherwise the
            // response text is filed under -4000007, replacing any earlier message with that code.
            if (info.c()) {
                result.put(file, signsEntity.buildUrl(tokenEntity));
                if (onUploadCallback != null) {
                    onUploadCallback.onProgress(i + 1, localFile.size());
                }
            } else if (errors != null) {
                errors.put(-4000007, info.response == null ? "info.response == null" : info.response.toString());
            }

        }
        // Each retry starts with a fresh result and uploads every file again, including those that
        // already succeeded.
        if (CollectionUtil.isEmpty(result) || result.size() < localFile.size()) {
            if (retryCount-- > 1) {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                }
                return upload(localFile, tokenEntity, errors, onUploadCallback);
            }
        }
        return result;
    }

    private IUploadLogger logger() {
        UploadLoggerManager manager = UploadLoggerManager.getInstance();
        return manager.getLogger();
    }
}
