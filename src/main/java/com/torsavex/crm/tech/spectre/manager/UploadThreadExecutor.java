/*
 * Schedules multipart uploads as a process-wide singleton. New requests either take one of
 * mUploadingSizeAtTheSameTime slots in the uploading queue or go to the waiting queue, with tasks
 * matched by groupId and taskId. A request without an uploadId first asks UploadManager to create
 * the multipart upload; either way its UploadRunnable runs on the thread pool. When a request
 * finishes or fails it leaves the uploading queue, and loopNextRequest moves the head of the
 * waiting queue into the free slot. completeMulipart sends the stored part list as JSON and fills
 * in the result URLs.
 */
package com.torsavex.crm.tech.spectre.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.torsavex.crm.tech.spectre.database.MultiPartTask;
import com.torsavex.crm.tech.spectre.database.UploadTask;
import com.torsavex.crm.tech.spectre.database.UploadTaskDatabaseManager;
import com.torsavex.crm.tech.spectre.model.MultipartCreatModel;
import com.torsavex.crm.tech.spectre.network.ResponseCallback;

import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class UploadThreadExecutor {

    /**
     * 正在上传的请求列表
     */
    private BlockingQueue<UploadTaskRequest> mUploadingRequestList;
    /**
     * 等待上传的任务列表
     */
    private BlockingQueue<UploadTaskRequest> mWaitingRequestList;


    private ThreadPoolExecutor mMultiPartThreadPool;

    /**
     * Slot limit for the uploading queue; with the default of 1, uploads run one at a time and the
     * rest wait.
     */
    private int mUploadingSizeAtTheSameTime = 1;

    private static class UploadManagerHolder {
        private static final UploadThreadExecutor uploadManager = new UploadThreadExecutor();
    }

    private UploadThreadExecutor() {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        mUploadingRequestList = new LinkedBlockingQueue<>();
        mWaitingRequestList = new LinkedBlockingQueue<>();

        BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

        // With 8 processors this gives 3 core and 8 maximum threads, with 2 processors 2 and 2.
        // Because the task queue is unbounded, the pool queues work beyond the core threads rather
        // than adding threads.
        mMultiPartThreadPool = new ThreadPoolExecutor(cpuCount > 3 ? 3 : cpuCount, cpuCount, 1, TimeUnit.SECONDS, queue);
    }

    public static UploadThreadExecutor getInstance() {
        return UploadManagerHolder.uploadManager;
    }

    /**
     * A request whose task is already uploading is dropped. Otherwise it starts if a slot is free,
     * or goes to the waiting queue, where a matching entry is updated in place.
     */
    public synchronized void addMultiBlockRequest(UploadTaskRequest uploadTaskRequest) {
        if (null == uploadTaskRequest) {
            return;
        }
        for (UploadTaskRequest request : mUploadingRequestList) {
            if (compareUploadTask(request.getUploadTask(), uploadTaskRequest.getUploadTask())) {
                return;
            }
        }
        if (mUploadingRequestList.size() < mUploadingSizeAtTheSameTime) {
            mUploadingRequestList.add(uploadTaskRequest);
            creatUploadTask(uploadTaskRequest);
        } else {
            addToWaitingRequest(uploadTaskRequest);
        }
    }


    /**
     * A null first task never matches, and a null second task matches anything. Otherwise both
     * groupId and taskId must be equal, and any exception during the comparison counts as no
     * match.
     */
    private boolean compareUploadTask(UploadTask uploadTask1, UploadTask uploadTask2) {
        if (null == uploadTask1) {
            return false;
        }
        if (null == uploadTask2) {
            return true;
        }
        try {
            if (uploadTask1.groupId.equals(uploadTask2.groupId) && uploadTask1.taskId.equals(uploadTask2.taskId)) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void addToWaitingRequest(UploadTaskRequest multiBlockRequest) {
        for (UploadTaskRequest request : mWaitingRequestList) {
            if (compareUploadTask(request.getUploadTask(), multiBlockRequest.getUploadTask())) {
                //update waitingtask and progress listener
                request.setUploadTask(multiBlockRequest.getUploadTask());
                request.setProgressListener(multiBlockRequest.getProgressListener());
                return;
            }
        }
        mWaitingRequestList.add(multiBlockRequest);
    }

    /**
     * TextUtils.isEmpty treats a null uploadId like an empty one, so both go through
     * createMultipart before any block is sent.
     */
    private void creatUploadTask(UploadTaskRequest multiBlockRequest) {
        UploadTask uploadTask = multiBlockRequest.getUploadTask();
        String uploadId = "";
        if (uploadTask != null) {
            uploadId = uploadTask.uploadId;
        }
        if (TextUtils.isEmpty(uploadId)) {
            //分块上传任务未创建,先创建分块上传任务
            createMultipart(multiBlockRequest);
            return;
        }

        ProgressListener progressListener = multiBlockRequest.getProgressListener();
        if (progressListener != null) {
            progressListener.onStart(uploadTask);
        }
        mMultiPartThreadPool.execute(new UploadRunnable(multiBlockRequest));
    }

    /**
     * The UPLOADING state set here is only in memory until the UploadRunnable constructor persists
     * the task after creation succeeds.
     */
    private void createMultipart(final UploadTaskRequest multiBlockRequest) {
        final UploadTask uploadTask = multiBlockRequest.getUploadTask();
        ProgressListener progressListener = multiBlockRequest.getProgressListener();
        uploadTask.uploadState = UploadState.UPLOAD_STATUS_UPLOADING;
        if (progressListener != null) {
            progressListener.onStart(uploadTask);
        }
        UploadManager.getInstance().createMultipart(uploadTask.bucket, uploadTask.uploadKey, uploadTask.fileName, uploadTask.acl,
                new ResponseCallback<MultipartCreatModel>() {
                    @Override
                    protected void onFail(int errorCode, String message) {
                        createMultipartFail(multiBlockRequest, message, errorCode);
                    }

                    @Override
                    protected void onSuccess(MultipartCreatModel response) {
                        if (null == response) {
                            createMultipartFail(multiBlockRequest, "创建分片上传任务失败", -1);
                            return;
                        }
                        uploadTask.uploadId = response.mUploadId;
                        //更新任务状态
                        mMultiPartThreadPool.execute(new UploadRunnable(multiBlockRequest));
                    }
                });
    }

    /**
     * Frees the slot directly and promotes the next waiting request, the same effect
     * removeUploadingRequest has.
     */
    private void createMultipartFail(UploadTaskRequest multiBlockRequest, final String message, final int errorCode) {
        UploadTask uploadTask = multiBlockRequest.getUploadTask();
        ProgressListener progressListener = multiBlockRequest.getProgressListener();
        uploadTask.uploadState = UploadState.UPLOAD_STATUS_ERROR;
        if (progressListener != null) {
            progressListener.onUploadFail(uploadTask, message, errorCode);
        }
        UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(uploadTask);

        mUploadingRequestList.remove(multiBlockRequest);
        loopNextRequest();
    }


    public void completeMulipart(final UploadTaskRequest multiBlockRequest) {
        final UploadTask uploadTask = multiBlockRequest.getUploadTask();
        final ProgressListener listener = multiBlockRequest.getProgressListener();

        // Reads every part record saved under this uploadId by UploadRunnable and serializes the
        // list as JSON for the completion call.
        List<MultiPartTask> multiPartTasks = UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().getTaskAllMultiPart(uploadTask.uploadId);

        String tasks = JSON.toJSONString(multiPartTasks);

        UploadManager.getInstance().completeMulipart(uploadTask, tasks, new ResponseCallback<String>() {
            @Override
            protected void onSuccess(String response) {
                //解json获取封面参数
                try {
                    JSONObject json = new JSONObject(response);
                    String coverKey = json.optString("cover_key");
                    int width = json.optInt("width");
                    int height = json.optInt("height");
                    // A response that cannot be parsed skips only the cover fields; success is
                    // still reported below.
                    uploadTask.thumbnail = getDownloadUrl(coverKey, uploadTask.bucket);
                    uploadTask.thumbnailCoverKey = coverKey;
                    uploadTask.thumbnailHeight = height;
                    uploadTask.thumbnailWidth = width;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Built as base URL, '/', bucket, '/', key, e.g. bucket "media" and key "a/b.mp4"
                // give "<base>/media/a/b.mp4".
                uploadTask.mDownloadUrl = getDownloadUrl(uploadTask.uploadKey, uploadTask.bucket);
                if (listener != null) {
                    listener.onUploadSuccess(uploadTask);
                }
                UploadManager.getInstance().deleteUploadedTask(multiBlockRequest, multiPartTasks);
            }

            @Override
            protected void onFail(int errorCode, String message) {

                // A pause only records the paused state; the error branch alone frees the
                // uploading slot and calls the listener.
                if (multiBlockRequest.isPause()) {
                    uploadTask.uploadState = UploadState.UPLOAD_STATUS_PAUSE;
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(uploadTask);
                } else {
                    uploadTask.uploadState = UploadState.UPLOAD_STATUS_ERROR;
                    UploadTaskDatabaseManager.getInstance().getAppDatabase().uploadTaskDao().updateUploadTask(uploadTask);
                    UploadThreadExecutor.getInstance().removeUploadingRequest(multiBlockRequest);
                    if (listener != null) {
                        listener.onUploadFail(uploadTask, message, errorCode);
                    }
                }
            }
        });
    }

    public String getDownloadUrl(String uploadKey, String bucket) {
        return UploadManager.getInstance().getUploadBaseUrl() + '/' + bucket + '/' + uploadKey;
    }

    public int getUploadingAtTheSameTime() {
        return mUploadingSizeAtTheSameTime;
    }

    /**
     * Synchronized with addMultiBlockRequest, so only one caller can fill a free slot at a time.
     * The emptiness check before take() keeps take() from waiting on an empty queue.
     */
    public synchronized void loopNextRequest() {
        if (mUploadingRequestList == null || mUploadingRequestList.size() >= mUploadingSizeAtTheSameTime) {
            //正在上传队列已满，无法添加新的待上传任务
            return;
        }
        if (mWaitingRequestList == null || mWaitingRequestList.isEmpty()) {
            return;
        }
        try {
            UploadTaskRequest request = mWaitingRequestList.take();
            mUploadingRequestList.add(request);
            creatUploadTask(request);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from UploadRunnable on pause or error and from completeMulipart on error; removing
     * the request then immediately tries to start the next waiting one.
     */
    public void removeUploadingRequest(UploadTaskRequest request) {
        if (mUploadingRequestList != null) {
            mUploadingRequestList.remove(request);
        }
        //待上传任务去执行上传
        loopNextRequest();
    }

    /**
     * Only changes the limit; waiting requests start under a raised limit on the next
     * loopNextRequest call.
     */
    public void setUploadingAtTheSameTime(int uploadingAtTheSameTime) {
        mUploadingSizeAtTheSameTime = uploadingAtTheSameTime;
    }

}
