/*
 * Singleton that turns an UploadParams into a stored UploadTask and hands it to
 * UploadThreadExecutor. It also builds the create and complete multipart requests, signed stream
 * urls, and the removal of a finished task. init must run before upload, which otherwise throws.
 * upload runs its database work on one single-thread executor and deleteTask on another; listener
 * calls are posted to the main thread. The base url from the latest upload call decides the host
 * for every later request through getHost.
 */
package com.torsavex.awesome.file.upload.spectre.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.torsavex.awesome.file.upload.spectre.database.MultiPartTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTask;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDao;
import com.torsavex.awesome.file.upload.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.awesome.file.upload.spectre.network.ResponseCallback;
import com.torsavex.awesome.file.upload.spectre.network.UploadRequest;
import com.torsavex.awesome.file.upload.spectre.util.Constants;
import com.torsavex.awesome.file.upload.spectre.util.FileUtils;
import com.torsavex.awesome.file.upload.spectre.util.SignUtil;
import com.torsavex.awesome.file.upload.spectre.util.UploadUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * GZ云上传管理: keeps the upload keys, stores each upload as a task in the database and hands it to
 * UploadThreadExecutor, which uploads it block by block.
 */
public class UploadManager {

    /**
     * getHost falls back to one of these two only when no base url is set; isDebug picks which.
     */
    private static final String HOST_ONLINE = "https://upload.example";
    private static final String HOST_TEST = "https://upload-test.example";

    /**
     * Default block size, 5 MB.
     */
    private int blockLength = 5 * 1024 * 1024;

    /**
     * Volatile so that upload, which is not synchronized, sees the flag that the synchronized init
     * sets.
     */
    private volatile boolean hasInit = false;
    private boolean isDebug;
    /**
     * Every upload call rewrites this through setBaseUrl, so a call with an empty baseUrl sends
     * later requests back to the environment host.
     */
    private String baseUrl = "";

    /**
     * Keys set by the upload engine (from a token or the engine's config).
     */
    private String accessKey = "";
    private String secretKey = "";

    /**
     * Keys of the task being uploaded; they win over the default keys when signing.
     */
    private String accessKeyOverride = "";
    private String secretKeyOverride = "";

    private String bucket = "";

    /**
     * Each executor runs one job at a time in submit order, so two upload calls for the same file
     * path look up and write their row one after the other.
     */
    private final ExecutorService createTaskExecutor = Executors.newSingleThreadExecutor();
    private final ExecutorService deleteTaskExecutor = Executors.newSingleThreadExecutor();
    /**
     * Listener callbacks are posted here so they run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The JVM initialises Holder once, on the first getInstance call, so every caller gets the
     * same instance.
     */
    private static class Holder {
        private static final UploadManager INSTANCE = new UploadManager();
    }

    public static UploadManager getInstance() {
        return Holder.INSTANCE;
    }

    private UploadManager() {
    }

    /**
     * Only the first call counts; a later call with another isDebug value is ignored.
     */
    public synchronized void init(Application application, boolean isDebug) {
        if (hasInit) {
            return;
        }
        this.isDebug = isDebug;
        UploadTaskDatabaseManager.getInstance().init(application);
        hasInit = true;
    }

    public void setAccessKey(String accessKey) {
        // null is stored as "" so readers of these fields get a string.
        this.accessKey = accessKey == null ? "" : accessKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey == null ? "" : secretKey;
    }

    /**
     * The keys the engine set last; "" when none.
     */
    public String getDefaultAccessKey() {
        return accessKey;
    }

    public String getDefaultSecretKey() {
        return secretKey;
    }

    public void setAccessKeyOverride(String accessKey) {
        accessKeyOverride = accessKey == null ? "" : accessKey;
    }

    public void setSecretKeyOverride(String secretKey) {
        secretKeyOverride = secretKey == null ? "" : secretKey;
    }

    public String getAccessKeyOverride() {
        return accessKeyOverride;
    }

    public String getSecretKeyOverride() {
        return secretKeyOverride;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket == null ? "" : bucket;
    }

    /**
     * Bucket used when the upload config names none.
     */
    public String getBucket() {
        return bucket;
    }

    public int getBlockLength() {
        return blockLength;
    }

    /**
     * Affects only tasks created after the call; a resumed task keeps the blockLength stored in
     * its row.
     */
    public void setBlockLength(int blockLength) {
        this.blockLength = blockLength;
    }

    /**
     * Upload host: the base url of the last upload, else the host of the environment.
     */
    public String getHost() {
        if (!TextUtils.isEmpty(baseUrl)) {
            return baseUrl;
        }
        return isDebug ? HOST_TEST : HOST_ONLINE;
    }

    public String buildUrl(String partUrl) {
        return getHost() + partUrl;
    }

    /**
     * A base url without scheme gets https; any base url is reduced to https://host[:port].
     */
    private void setBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            baseUrl = "";
            return;
        }
        url = url.trim();
        if (!url.startsWith("http")) {
            url = "https://" + url;
        }
        try {
            URL parsed = new URL(url);
            baseUrl = new URL("https", parsed.getHost(), parsed.getPort(), "").toString();
        } catch (MalformedURLException e) {
            // A malformed url clears the base url, so getHost falls back to the environment host.
            baseUrl = "";
        }
    }

    /**
     * Stores the file as an upload task (a stored task of the same path is resumed) and queues it.
     *
     * @throws IllegalStateException when init was not called
     */
    public void upload(final UploadParams params, final ProgressListener listener) {
        if (!hasInit) {
            throw new IllegalStateException("UploadManager is not initialized, call init() first");
        }
        // A null params or empty path returns without any callback and leaves the base url
        // unchanged.
        if (params == null || TextUtils.isEmpty(params.filePath)) {
            return;
        }
        setBaseUrl(params.baseUrl);
        // The default keys are read here on the caller's thread, so a key set after this call does
        // not change this task.
        final String taskAccessKey = accessKey;
        final String taskSecretKey = secretKey;
        createTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UploadTaskDao taskDao = UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao();
                // The file path serves as both group id and task id, which together form the
                // table's primary key, so a path has at most one stored row; finding it means
                // resuming.
                List<UploadTask> list = taskDao.getTaskById(params.filePath, params.filePath);
                boolean exists = list != null && !list.isEmpty();
                final UploadTask task = exists ? list.get(0) : new UploadTask();
                if (!exists) {
                    String prefix = params.path == null ? "" : params.path;
                    // A path of "docs" and a file ending in pdf give a key like "docs/" plus 32
                    // hex characters plus ".pdf"; an empty path gives no folder.
                    if (!prefix.isEmpty() && !prefix.endsWith("/")) {
                        prefix = prefix + "/";
                    }
                    long fileLength = FileUtils.getFileLength(params.filePath);
                    String extension = FileUtils.getExtension(params.filePath);
                    task.taskId = params.filePath;
                    task.groupId = params.filePath;
                    task.filePath = params.filePath;
                    task.fileName = params.fileName;
                    task.fileSize = fileLength;
                    task.fileType = extension;
                    task.uploadKey = prefix + UploadUtils.getKey() + (TextUtils.isEmpty(extension) ? "" : "." + extension);
                    task.key = task.uploadKey;
                    task.blockLength = blockLength;
                    // The block count is fixed when the task is created, from the file length and
                    // the block length of that moment.
                    task.totalBlockSize = FileUtils.getPartCount(fileLength, blockLength);
                    task.currentBlockIndex = 0;
                    task.uploadId = "";
                    task.percent = 0;
                    task.createTime = System.currentTimeMillis();
                }
                // A resumed task still has its acl, bucket and keys rewritten from this call,
                // replacing what its row stored.
                Constants.FileAcl acl = params.acl == null ? Constants.FileAcl.PUBLIC_ACL : params.acl;
                task.acl = acl.getAcl();
                task.bucket = params.bucket;
                task.accessKey = taskAccessKey;
                task.secretKey = taskSecretKey;
                task.uploadState = 1;
                // An existing row is updated, because saving a second row with the same key pair
                // would conflict.
                if (exists) {
                    taskDao.updateUploadTask(task);
                } else {
                    taskDao.saveUploadTask(task);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTaskAdded(task);
                        }
                    }
                });
                // The task is queued only after its row is written and onTaskAdded is posted.
                UploadThreadExecutor.getInstance().submit(new UploadTaskRequest(task, listener));
            }
        });
    }

    /**
     * 创建分块上传, answering the upload id.
     */
    public void createMultipart2(String bucket, String key, String fileName, String acl, ResponseCallback callback) {
        // The callback receives the server's answer, which carries the upload id that
        // completeMultipart needs later.
        HashMap<String, String> params = new HashMap<>();
        params.put("bucket", bucket);
        params.put("key", key);
        params.put("filename", fileName);
        params.put("acl", acl);
        UploadRequest.getInstance().getApiService().createMultipart(buildUrl("/api/multipart/create"), params).enqueue(callback);
    }

    /**
     * 完成分块上传: sends the etags of all uploaded parts.
     */
    public void completeMultipart(UploadTask task, String completedParts, ResponseCallback callback) {
        if (task == null) {
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("bucket", task.bucket);
        params.put("key", task.uploadKey);
        params.put("upload_id", task.uploadId);
        params.put("completed_parts", completedParts);
        // Video fields are sent only for video tasks, and encode fields only when encoding is also
        // set; an empty newKey falls back to the upload id.
        if (task.isVideo == UploadTask.type_video) {
            params.put("filetype", "video");
            if (task.encode == UploadTask.shoud_encode) {
                params.put("action", "encode");
                params.put("notify_url", task.notifyUrl);
                params.put("new_key", TextUtils.isEmpty(task.newKey) ? task.uploadId : task.newKey);
            }
        }
        UploadRequest.getInstance().getApiService().completeMulipart(buildUrl("/api/multipart/complete"), params).enqueue(callback);
    }

    /**
     * Signed download url of bucket/key, valid until expires (milliseconds).
     */
    public String getStreamUrl(String bucket, String key, String accessKey, String secretKey, long expires, boolean isStream) {
        // With bucket b, key k and isStream true, the path is /b/k?stream=true. Integer division
        // turns expires 1700000000500 ms into 1700000000 seconds, and the HMAC-SHA1 covers
        // "GET\n1700000000\n/b/k?stream=true".
        String path = "/" + bucket + "/" + key + "?stream=" + isStream;
        long expired = expires / 1000;
        String stringToSign = "GET\n" + expired + "\n" + path;
        String sign = SignUtil.signHmacSha1(secretKey, stringToSign);
        return getHost() + path + "&accesskey=" + accessKey + "&expiredTime=" + expired + "&sign=" + sign;
    }

    /**
     * Removes a finished task and its parts from the database, frees its slot and reports it.
     */
    public void deleteTask(final UploadTaskRequest request, final List<MultiPartTask> parts, final ProgressListener listener) {
        if (request == null) {
            return;
        }
        deleteTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final UploadTask task = request.getUploadTask();
                UploadTaskDao taskDao = UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao();
                // Deleting the task row leaves its parts in place, so each MultiPartTask is
                // deleted separately.
                taskDao.deleteUploadTask(task);
                if (parts != null) {
                    for (MultiPartTask part : parts) {
                        taskDao.deleteMultipartTask(part);
                    }
                }
                // The executor slot is freed after the rows are gone and before the listener hears
                // of the removal.
                UploadThreadExecutor.getInstance().release(request);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTaskRemoved(task);
                        }
                    }
                });
            }
        });
    }
}
