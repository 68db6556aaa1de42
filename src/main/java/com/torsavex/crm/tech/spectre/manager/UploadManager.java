/*
 * Process-wide singleton that holds upload configuration and turns caller requests into stored
 * upload tasks. addUploadTask and reUploadTask hand their work to a single-thread executor, which
 * reads or writes the task row through the Room DAO, posts onCreat to the main thread, then queues
 * an UploadTaskRequest on UploadThreadExecutor. deleteUploadedTask uses a second single-thread
 * executor to remove rows and take the request off the queue. init must run first, because the
 * three task methods return without doing anything while the thread executor is unset. The network
 * helpers send form parameters to paths under the base URL, which comes from setUploadBaseUrl or
 * from the environment chosen in init.
 */
package com.torsavex.crm.tech.spectre.manager;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.torsavex.crm.tech.network.dns.HttpDnsService;
import com.torsavex.crm.tech.spectre.database.MultiPartTask;
import com.torsavex.crm.tech.spectre.database.UploadTask;
import com.torsavex.crm.tech.spectre.database.UploadTaskDao;
import com.torsavex.crm.tech.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.crm.tech.spectre.model.BucketModel;
import com.torsavex.crm.tech.spectre.model.MultipartCreatModel;
import com.torsavex.crm.tech.spectre.network.ResponseCallback;
import com.torsavex.crm.tech.spectre.network.UploadRequest;
import com.torsavex.crm.tech.spectre.util.Constants;
import com.torsavex.crm.tech.spectre.util.FileUtils;
import com.torsavex.crm.tech.spectre.util.SignUtil;
import com.torsavex.crm.tech.spectre.util.UploadUtils;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import tech.cylavik.component.network.EnvironmentConfig;
import tech.cylavik.component.network.PhoneInfoHelper;

/**
 * UploadTask manager
 */

public class UploadManager {

    private UploadThreadExecutor mUploadThreadExecutor;
    private ExecutorService mCreateTaskExecutor;
    private ExecutorService mDeleteTaskExecutor;
    /**
     * Default block size of 5 MiB. It is copied into a task only when the task's file path
     * changes, so calling setBlockLength does not alter tasks that are resumed with the same file.
     */
    private int mBlockLength = 5 * 1024 * 1024; // 5M
    private String mUploadBaseUrl;
    /**
     * Static and volatile, so after one completed init every later call returns at once, on any
     * thread.
     */
    private static volatile boolean hasInit = false;

    public static UploadManager getInstance() {
        return UploadManagerHolder.uploadManager;
    }

    private UploadManager() {
    }

    /**
     * The JVM initialises the holder class only once, on the first getInstance call, so exactly
     * one instance is created without explicit locking.
     */
    private static class UploadManagerHolder {
        private static final UploadManager uploadManager = new UploadManager();
    }

    public void init(Application application, boolean isDebug) {
        if (hasInit) {
            return;
        }
        // hasInit is set only after every step below finishes, so if one of them throws, a later
        // init call runs the whole sequence again.
        mUploadThreadExecutor = UploadThreadExecutor.getInstance();
        UploadTaskDatabaseManager.getInstance().init(application);
        //init dns function
        PhoneInfoHelper.init(application);
        HttpDnsService.getInstance().init(application);

        // The debug flag selects the test environment, and getUploadBaseUrl uses that choice for
        // its default host when no base URL is set.
        if (isDebug) {
            EnvironmentConfig.environment = EnvironmentConfig.Environment.TEST;
        } else {
            EnvironmentConfig.environment = EnvironmentConfig.Environment.ONLINE;
        }
        hasInit = true;
    }

    public void setBlockLength(int blockLength) {
        mBlockLength = blockLength;
    }

    private void setUploadBaseUrl(String uploadBaseUrl) {
        mUploadBaseUrl = uploadBaseUrl;
        //防御性兼容用户传入的值不带协议头，统一为https
        if (!TextUtils.isEmpty(uploadBaseUrl)) {
            // At this point mUploadBaseUrl still holds the raw argument, which is why it is
            // trimmed here.
            uploadBaseUrl = mUploadBaseUrl.trim();
            if (!uploadBaseUrl.startsWith("http")) {
                uploadBaseUrl = "https://" + uploadBaseUrl;
            }
            try {
                URL url = new URL(uploadBaseUrl);
                String host = url.getHost();
                int port = url.getPort();
                mUploadBaseUrl = new URL("https", host, port, "").toString();
            } catch (MalformedURLException e) {
                //这里由于不会出现
            }

        }
    }

    private String mSecretKey;
    private String mAccessKey;

    /**
     * 设置秘钥信息
     *
     * @param secretKey
     */
    public void setSecretKey(String secretKey) {
        mSecretKey = secretKey;
    }

    /**
     * 设置秘钥信息
     *
     * @param accessKey
     */
    public void setAccessKey(String accessKey) {
        mAccessKey = accessKey;
    }

    /**
     * Returns an empty string instead of null, so string concatenation such as in
     * getSignedDownloadUrl never produces the text "null".
     */
    public String getSecretKey() {
        return mSecretKey == null ? "" : mSecretKey;
    }

    public String getAccessKey() {
        return mAccessKey == null ? "" : mAccessKey;
    }


    /**
     * @param uploadParams     上传的实体类
     * @param progressListener 上传回调的监听
     */

    public void addUploadTask(@NonNull final UploadParams uploadParams, final ProgressListener progressListener) {
        // Returns without calling the listener when init has not run.
        if (mUploadThreadExecutor == null || uploadParams == null) {
            return;
        }
        // The base URL is replaced on every call. An empty value restores the default host for all
        // later requests.
        setUploadBaseUrl(uploadParams.mUploadBaseUrl);
        // When ids are missing, the file path fills in for both. Adding the same file again
        // without ids therefore finds the same row under the composite key.
        if (TextUtils.isEmpty(uploadParams.taskId)) {
            uploadParams.taskId = uploadParams.filePath;
        }
        if (TextUtils.isEmpty(uploadParams.groupId)) {
            uploadParams.groupId = uploadParams.filePath;
        }
        if (uploadParams.fileAcl == null) {
            uploadParams.fileAcl = Constants.FileAcl.PUBLIC_ACL;
        }

        // One thread with an unbounded queue, so task creations run one at a time in the order
        // they were submitted.
        if (mCreateTaskExecutor == null) {
            mCreateTaskExecutor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingDeque<Runnable>());
        }
        mCreateTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                UploadTaskDao taskDao = UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao();
                boolean dbExist = false;
                // An existing row with this group id and task id is reused, which lets a resumed
                // upload keep its stored progress.
                List<UploadTask> list = taskDao.getTaskById(uploadParams.groupId, uploadParams.taskId);
                UploadTask uploadTask;
                if (list != null && list.size() > 0) {
                    uploadTask = list.get(0);
                    dbExist = true;

                } else {
                    uploadTask = new UploadTask();
                    dbExist = false;
                }

                // Adds a trailing slash to a non-empty prefix, so "videos" becomes "videos/". An
                // empty prefix stays empty.
                if (!uploadParams.keyPrefix.isEmpty() && !uploadParams.keyPrefix.endsWith("/")) {
                    uploadParams.keyPrefix = uploadParams.keyPrefix + "/";
                }
                // Both new and reused tasks are set to state 1 before they are queued.
                uploadTask.uploadState = 1;

                // A new task has no file path yet, so this branch always fills it in. A reused row
                // with the same path keeps its upload id, block index and percent. A different
                // path resets all of them, including an empty upload id and index 0.
                if (!uploadParams.filePath.equals(uploadTask.filePath)) {
                    long fileLength = FileUtils.getFileLength(uploadParams.filePath);
                    int blockLength = mBlockLength;
                    String fileType = FileUtils.getFileType(uploadParams.filePath);
                    int totalBlockSize = FileUtils.getTotalBlockSize(fileLength, blockLength);
                    uploadTask.filePath = uploadParams.filePath;
                    uploadTask.fileName = uploadParams.fileName;
                    uploadTask.fileSize = fileLength;
                    uploadTask.fileType = fileType;
                    // The object key is the prefix, a key from UploadUtils, a dot and the file
                    // type taken from the path.
                    uploadTask.uploadKey = uploadParams.keyPrefix + UploadUtils.getKey() + "." + fileType;
                    uploadTask.totalBlockSize = totalBlockSize;
                    uploadTask.blockLength = mBlockLength;
                    uploadTask.currentBlockIndex = 0;
                    uploadTask.taskId = uploadParams.taskId;
                    uploadTask.groupId = uploadParams.groupId;
                    uploadTask.createTime = System.currentTimeMillis();
                    uploadTask.uploadId = "";
                    uploadTask.percent = 0;
                    uploadTask.acl = uploadParams.fileAcl.getAcl();
                    uploadTask.encode = uploadParams.isEnCode ? 1 : 0;
                    uploadTask.isVideo = uploadParams.isVideo ? 1 : 0;
                    uploadTask.notifyUrl = uploadParams.notifyUrl;
                    uploadTask.newKey = uploadParams.newKey;
                }
                // The bucket is always taken from the current params, even for a resumed row.
                uploadTask.bucket = uploadParams.bucket;

                // Updates when the row was found and inserts otherwise, matching the lookup above.
                if (dbExist) {
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao()
                            .updateUploadTask(uploadTask);
                } else {
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao()
                            .saveUploadTask(uploadTask);
                }

                final UploadTask uploadTaskMain = uploadTask;
                // onCreat is posted to the main thread without waiting, so the request is queued
                // right after and does not wait for the listener to run.
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressListener != null) {
                            progressListener.onCreat(uploadTaskMain);
                        }
                    }
                });

                mUploadThreadExecutor.addMultiBlockRequest(new UploadTaskRequest(uploadTask, progressListener));
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 网络接口
    ///////////////////////////////////////////////////////////////////////////

    /**
     * 创建bucket
     *
     * @param bucketName
     * @param fileAcl
     */
    public void createBucket(String bucketName, Constants.BucketAcl fileAcl) {
        // The result is only logged, and the caller gets no callback for success or failure.
        HashMap<String, String> params = new HashMap<>();
        params.put("name", bucketName);
        params.put("acl", fileAcl.getAcl());//public or pirvate

        String url = getFullUrl("/api/buckets");
        UploadRequest.getInstance().getApiService().createBucket(url, params).enqueue(new ResponseCallback<BucketModel>() {
            @Override
            protected void onSuccess(BucketModel bucketModelResp) {
                Log.i("upload_log", bucketModelResp.mName);
            }

            @Override
            protected void onFail(int errorNo, String errorMessage) {
                Log.i("upload_log", errorMessage);
            }
        });
    }


    /**
     * 创建分块的初始化块ID
     *
     * @param bucketName
     * @param key
     * @param filename
     * @param fileAcl
     * @param callback
     */
    public void createMultipart(String bucketName, String key, String filename, String fileAcl, ResponseCallback<MultipartCreatModel> callback
    ) {
        // The caller's callback receives the created multipart result, or the failure, from the
        // ResponseCallback.
        HashMap<String, String> params = new HashMap<>();
        params.put("bucket", bucketName);
        params.put("key", key);
        params.put("filename", filename);
        params.put("acl", fileAcl);//public or pirvate

        String url = getFullUrl("/api/multipart/create");

        UploadRequest.getInstance().getApiService().createMultipart(url, params).enqueue(callback);
    }


    /**
     * 完成分块，传入分块的信息，当前块的
     *
     * @param uploadTask
     * @param completedParts
     * @param callback
     */
    public void completeMulipart(UploadTask uploadTask,
                                 String completedParts,
                                 ResponseCallback<String> callback
    ) {
        // With a null task no request is sent and the callback is never invoked.
        if (uploadTask == null) {
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("bucket", uploadTask.bucket);
        params.put("key", uploadTask.uploadKey);
        params.put("upload_id", uploadTask.uploadId);//必传项
        params.put("completed_parts", completedParts);//收集的tag

        // Video uploads add the file type. Encoding also adds the action and the notify URL, and
        // new_key falls back to the upload id when no new key was given.
        if (uploadTask.isVideo == 1) {
            params.put("filetype", "video");
            if (uploadTask.encode == 1) {
                params.put("action", "encode");
                params.put("notify_url", uploadTask.notifyUrl);
                params.put("new_key", (TextUtils.isEmpty(uploadTask.newKey)) ? uploadTask.uploadId : uploadTask.newKey);
            }
        }
        String url = getFullUrl("/api/multipart/complete");

        UploadRequest.getInstance().getApiService().completeMulipart(url, params).enqueue(callback);
    }


    /**
     * 重新上传，查询重新上传的请求对象
     *
     * @param groupId
     * @param taskId
     * @param progressListener
     */
    public void reUploadTask(final String groupId, final String taskId, final ProgressListener progressListener) {
        // Re-queues the stored row exactly as saved. If no row matches, nothing is queued and the
        // listener is not called.
        if (mUploadThreadExecutor == null) {
            return;
        }
        if (mCreateTaskExecutor == null) {
            mCreateTaskExecutor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingDeque<Runnable>());
        }
        mCreateTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<UploadTask> list = UploadTaskDatabaseManager.getInstance().getAppDatabase()
                        .uploadTaskDao().getTaskById(groupId, taskId);
                if (list != null && list.size() > 0) {
                    final UploadTask uploadTask = list.get(0);
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (progressListener != null) {
                                progressListener.onCreat(uploadTask);
                            }
                        }
                    });
                    mUploadThreadExecutor.addMultiBlockRequest(new UploadTaskRequest(uploadTask, progressListener));
                }
            }
        });
    }


    /**
     * 删除正在上传的任务信息
     *
     * @param uploadTaskRequest
     * @param partTaskList
     */
    public void deleteUploadedTask(@NonNull final UploadTaskRequest uploadTaskRequest, final List<MultiPartTask> partTaskList) {
        // With a null request or part list, nothing is deleted and the request stays queued.
        if (uploadTaskRequest == null || partTaskList == null) {
            return;
        }
        //移除正在上传的队列
        if (mUploadThreadExecutor == null) {
            return;
        }
        // A separate single-thread executor, so deletions do not wait behind task creation and run
        // in the order they were requested.
        if (mDeleteTaskExecutor == null) {
            mDeleteTaskExecutor = new ThreadPoolExecutor(1, 1,
                    0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingDeque<Runnable>());
        }

        mDeleteTaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                final UploadTask uploadTask = uploadTaskRequest.getUploadTask();
                UploadTaskDatabaseManager.getInstance().getAppDatabase()
                        .uploadTaskDao().deleteUploadTask(uploadTask);

                // The task row is deleted first, then each part row one by one, and the request is
                // taken off the upload queue only after all of these.
                for (MultiPartTask tempTask : partTaskList) {
                    UploadTaskDatabaseManager.getInstance().getAppDatabase()
                            .uploadTaskDao().deleteMultipartTask(tempTask);
                }
                mUploadThreadExecutor.removeUploadingRequest(uploadTaskRequest);
            }
        });
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部方法
    ///////////////////////////////////////////////////////////////////////////
    public int getBlockLength() {
        return mBlockLength;
    }

    public String getUploadBaseUrl() {
        // The fallback host depends on the environment chosen in init.
        if (!TextUtils.isEmpty(mUploadBaseUrl)) {
            return mUploadBaseUrl;
        } else {
            return EnvironmentConfig.environment == EnvironmentConfig.Environment.TEST ?
                    "https://upload-test.example" : "https://upload.example";
        }
    }

    public String getFullUrl(String partUrl) {
        // Plain concatenation, so partUrl must start with "/" to give a valid path.
        return getInstance().getUploadBaseUrl() + partUrl;
    }


    /**
     * 根据bucket、key以及签名密钥生成签名后的路径
     * *
     *
     * @param buckey
     * @param key
     * @param expiredTime
     * @param isOrigin    是否原图下载
     * @return
     */
    public String getSignedDownloadUrl(String buckey, String key, long expiredTime, boolean isOrigin) {
        // For example, bucket "b", key "k.jpg" and isOrigin true give the path
        // "/b/k.jpg?stream=true". An expiredTime of 90000 ms becomes 90 seconds. SignUtil signs
        // "GET", that seconds value and the path, and the URL then gets the access key, the expiry
        // and the signature appended.
        String path = "/" + buckey + "/" + key + "?" + "stream=" + isOrigin;
        long expired = expiredTime / 1000;
        String signString = SignUtil.stringToSign("GET", null, String.valueOf(expired), path, null, null, null);
        return getUploadBaseUrl() + path + "&accesskey=" + UploadManager.getInstance().getAccessKey() + "&expiredTime=" + expired + "&sign=" + signString;
    }



}
